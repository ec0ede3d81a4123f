/*
 * Lists repair shops from the "/Repair/Alldata" gateway in a pull-to-refresh list, two rows per
 * page, filtered by three popup menus. initData sends the first request with no filter;
 * getCarMaintainInfo runs each request on its own thread and posts the result to myHandle. On the
 * main thread, myHandle stores the page, builds the menus from the first reply that has data, then
 * replaces or appends listData for MyAdapter to draw. The pull handlers, the menu listeners and
 * the handler share page, isLoadMore, listData and the selected options space, sort and area. The
 * filter keys are read only after initSelect has set them.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCarBeautyRequest;
import com.zalnolia.enjoy.http.models.GetCarBeautyResponse;
import com.zalnolia.enjoy.http.models.entity.CarBeautyInfo;
import com.zalnolia.enjoy.http.models.entity.CarItemInfo;
import com.zalnolia.enjoy.http.models.entity.MaintainCompanyInfo;
import com.zalnolia.enjoy.popupbutton.PopupAdapter;
import com.zalnolia.enjoy.popupbutton.PopupButton;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 维修公司列表
 */
public class MaintainCompanyActivity extends Activity implements View.OnClickListener{

	private PullToRefreshListView car_listview;
	private ArrayList<MaintainCompanyInfo> list = null;
	private MaintainCompanyInfo info = null;
	private TextView tv_bule_title;
	private ImageButton ib_arrow_back,ib_home;
	private List<Map<String, Object>> mData;
	private ListView lv_maintain_company;
	private MyAdapter listadapter;
	private PopupButton btn, btn2 ,btn3;
	private List<CarItemInfo> listData = new ArrayList<CarItemInfo>();
	private CarBeautyInfo data;
	private GetCarBeautyResponse resp;
	private CarBeautyInfo.option space, sort,area;
	private Map<String, List<CarBeautyInfo.option>> selects;//列表数据
	private Map<String, String[]> selectName;
	/**
	 * Last page the server answered with code 1; myHandle sets it from the reply, not when a
	 * request is sent.
	 */
	private int page = 1;
	/**
	 * Sent as pageSize with every request, whether from the first load, a pull, or a menu pick.
	 */
	private final int pageSize = 2;
	/**
	 * 1 while a pull-up request is outstanding, so myHandle appends instead of replacing; the
	 * handler resets it to 0 for a data-less code-1 reply, for code 3 and for code 4, and a
	 * pull-up reply with data clears it after appending.
	 */
	private int isLoadMore = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maintain_first);
		initView();
		initData();
	}

	
	private void initData(){
		list = new ArrayList<MaintainCompanyInfo>();
		for (int i = 1; i <= 5; i++) {
			info = new MaintainCompanyInfo();
			info.setAddress("示例市示例区示例路"+i+"号");
			info.setName("示例汽车维修有限公司");
			info.setPhone("010-00000000/010-00000001");
			list.add(info);
			System.out.println("+++++++++++++++++"+list.size());
		}
		// First load asks for page 1 with no filter keys, since the menus do not exist until a
		// reply with data arrives.
		getCarMaintainInfo(null,null,null,page,pageSize);
	}
	
	private void initView() {
		// Registers this activity in CloseActivityUtil.activityAllList.
		CloseActivityUtil.activityAllList.add(this);

		tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("快修保养");

		ib_arrow_back = (ImageButton) findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(this);
		ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setOnClickListener(this);

		btn = (PopupButton) findViewById(R.id.btn);
		btn2 = (PopupButton) findViewById(R.id.btn2);
		btn3 = (PopupButton) findViewById(R.id.btn3);
		
		car_listview = (PullToRefreshListView) findViewById(R.id.car_listview);
        // The adapter is attached before any data arrives; getCount returns 0 until a reply fills
        // listData.
        listadapter = new MyAdapter(this);
        car_listview.setAdapter(listadapter);
        car_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	// Pull-down restarts at page 1 with the current filter keys. space, sort and area
            	// are set by initSelect, which runs after the first response that carries data;
            	// until then no filter is sent.
            	page = 1;
            	if (selects != null) {
					getCarMaintainInfo(space.getKey(),sort.getKey(),area.getKey(),page,pageSize); // 向下滑动时，获取最新数据
            	} else {
            		getCarMaintainInfo(null,null,null,page,pageSize);
            	}
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
            	// Asks for page+1 but leaves page alone; myHandle moves it only when the server
            	// answers code 1. From page 1 a pull-up asks for 2, and on success page becomes 2,
            	// so the next pull-up asks for 3; after a failure the retry asks for 2 again.
            	isLoadMore = 1;
            	if (selects != null) {
            		getCarMaintainInfo(space.getKey(),sort.getKey(),area.getKey(),page+1,pageSize);
            	} else {
            		getCarMaintainInfo(null,null,null,page+1,pageSize);
            	}
            	
            }
        });

        car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        	@Override
        	public void onItemClick(AdapterView<?> l, View v, int position, long id) {
				// id is what MyAdapter.getItemId returns for the tapped row, its getDeid value; it
				// is sent under both "id" and "merchant_id" along with the title.
				Intent intent = new Intent(getApplicationContext(), CarMerchantsActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("id", id);
				bundle.putLong("merchant_id", id);
				bundle.putString("title", "快修保养");
				System.out.println("ccccccccccccccccccccc"+id);
				intent.putExtras(bundle);
				startActivity(intent);
        	}
        });
	}
	
	 //初始化选择器
    private void initSelect() {

        LayoutInflater inflater = LayoutInflater.from(this);
        // Each popup gets its own inflated copy of R.layout.popup, and each copy holds one
        // ListView.
        View view = inflater.inflate(R.layout.popup, null);
        View view2 = inflater.inflate(R.layout.popup, null);
        View view3 = inflater.inflate(R.layout.popup, null);

        ListView lv = (ListView) view.findViewById(R.id.lv);
        ListView lv2 = (ListView) view2.findViewById(R.id.lv);
        ListView lv3 = (ListView) view3.findViewById(R.id.lv);

        // Reads data, so this runs only inside myHandle after a reply with data. Creating selects
        // here is what the null checks in the pull handlers and the handler use to tell that
        // space, sort and area are set.
        selects = new HashMap<String, List<CarBeautyInfo.option>>();
        selectName = new HashMap<String, String[]>();
        List<CarBeautyInfo.selectInfo> selectData = data.getMenulist();
        // For each menu group, arr collects the display values in order and goes into selectName
        // under the group key. selects keeps the option objects under the same key, so one list
        // position indexes both.
        for (CarBeautyInfo.selectInfo info : selectData) {
            List<CarBeautyInfo.option> list = info.getInfo();
            String[] arr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i).getValue();

                // The last option of the "spacing", "sorts" and "area" groups becomes the starting
                // selection; a spacing group of three options starts on index 2. Groups with other
                // keys set no default.
                if ((list.size() - 1) == i && info.getKey().equals("spacing")) {
                        space = list.get(i);
                } else if ((list.size() - 1) == i && info.getKey().equals("sorts")) {
                        sort = list.get(i);
                } else if ((list.size() - 1) == i && info.getKey().equals("area")) {
                        area = list.get(i);
                }
            }
            selectName.put(info.getKey(), arr);
            selects.put(info.getKey(), info.getInfo());
        }

        //---------生成适配器，数组---------------
        final PopupAdapter  adapter = new PopupAdapter(this,
        		R.layout.popup_item,
                selectName.get("spacing"),
                R.drawable.normal,
                R.drawable.press);
        
        // Each adapter shows one group's values and takes the normal and press drawables for
        // unselected and selected rows.
        final PopupAdapter  adapter2 = new PopupAdapter(this,
        		R.layout.popup_item,
                selectName.get("sorts"),
                R.drawable.normal,
                R.drawable.press);
        final PopupAdapter  adapter3 = new PopupAdapter(this,
        		R.layout.popup_item,
                selectName.get("area"),
                R.drawable.normal,
                R.drawable.press);

        //----------填充控件----------
        lv.setAdapter(adapter);

        lv2.setAdapter(adapter2);

        lv3.setAdapter(adapter3);
        //--------设置监听---------
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // A spacing pick marks that row pressed, stores the option, shows its value on btn,
            // closes the popup and reloads from page 1 with all three current keys.
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                adapter.setPressPostion(position);

                adapter.notifyDataSetChanged();
                space = selects.get("spacing").get(position);
                btn.setText(selectName.get("spacing")[position]);
                btn.hidePopup();
                String spacing = space.getKey();
                String sorts = sort.getKey();
                String areas = area.getKey();
                page = 1;
                getCarMaintainInfo(spacing,sorts,areas,page,pageSize);
                
            }
        });
        btn.setPopupView(view);

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Works like the spacing menu, for the sorts group and btn2.
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                adapter2.setPressPostion(position);
                adapter2.notifyDataSetChanged();

                sort = selects.get("sorts").get(position);
                btn2.setText(selectName.get("sorts")[position]);
                btn2.hidePopup();
                String spacing = space.getKey();
                String sorts = sort.getKey();
                String areas = area.getKey();
                page = 1;
                getCarMaintainInfo(spacing,sorts,areas,page,pageSize);
            }
        });
        btn2.setPopupView(view2);
        
         

        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Works like the other menus for area and btn3, but also clears listData and redraws
            // at once, so the list shows empty until the reply arrives. The other two menus keep
            // the old rows until then.
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

            	adapter3.setPressPostion(position);
            	adapter3.notifyDataSetChanged();

            	area = selects.get("area").get(position);
                btn3.setText(selectName.get("area")[position]);
                
                btn3.hidePopup();
                String spacing = space.getKey();
                String sorts = sort.getKey();
                String areas = area.getKey();
                page = 1;
                getCarMaintainInfo(spacing,sorts,areas,page,pageSize);
                listData.clear();
                listadapter.notifyDataSetChanged();
            }
        });
        btn3.setPopupView(view3);
        
    }
    
    /**
     * Created with the activity on the main thread, so list and view updates in handleMessage run
     * there, while getCarMaintainInfo works off it.
     */
    Handler myHandle = new Handler() {

        public void handleMessage(Message msg) {
            // 2 (server code 1) shows the rows; 3 (other code) and 4 (exception) end the refresh
            // with a toast. 1 (start) is sent but not handled. Every reply ends a pull-up.
            switch (msg.what) {

                case 2:

                    // The request thread sends its own response and page with the message. The
                    // page field moves only when the server answers code 1.
                    resp = (GetCarBeautyResponse) msg.obj;
                    page = msg.arg1;
                    data = resp.getData();
                    // A code-1 reply without data shows a toast and ends the refresh; page has
                    // already taken the requested value.
                    if(data == null){
                    	Toast.makeText(MaintainCompanyActivity.this, "没有数据", Toast.LENGTH_LONG).show();
                    	car_listview.onRefreshComplete();
                    	isLoadMore = 0;
                    	break;
                    }
                    
                    // initSelect sets selects, so the menus are built only from the first reply
                    // that carries data; later replies leave the menus and the current selection
                    // as they are.
                    if (selects == null) {
                    	initSelect();
                    }
                    if(isLoadMore == 1){
                        // Appends to the rows already shown: two rows plus two from page 2 gives
                        // four.
                        List<CarItemInfo> result = data.getPref();
                        // No list on a later page is no more data.
                        if (result != null) {
                            listData.addAll(result);
                        } else {
                            Toast.makeText(MaintainCompanyActivity.this, "没有更多数据", Toast.LENGTH_LONG).show();
                        }
                        isLoadMore = 0;
                    }else{
                    	// Replacing the reference is enough because MyAdapter reads the listData
                    	// field on every call. No list is an empty one.
                    	listData = data.getPref() != null ? data.getPref() : new ArrayList<CarItemInfo>();
                    }
                    // Both the append and the replace path redraw the list and close the refresh
                    // indicator.
                    listadapter.notifyDataSetChanged();
                    car_listview.onRefreshComplete();
                    break;
                case 3:
                    // For any code other than 1 the server's message is shown and page stays where
                    // it was.
                    Toast.makeText(MaintainCompanyActivity.this, ((GetCarBeautyResponse) msg.obj).getMsg(), Toast.LENGTH_LONG).show();
                    car_listview.onRefreshComplete();
                    isLoadMore = 0;
                    break;
                case 4:
                    // The request thread hit an exception; this message carries no response, only
                    // what = 4.
                    Toast.makeText(MaintainCompanyActivity.this, "联网失败", Toast.LENGTH_LONG).show();
                    car_listview.onRefreshComplete();
                    isLoadMore = 0;
                    break;
            }
        }
    };
    
    
  //数据处理
    private void getCarMaintainInfo(final String spacing,final String sorts,final String area,final int page,final int pageSize) {

        // Each call starts its own thread, which sends its own response to myHandle with the
        // message.
        new Thread() {

            public void run() {
            	
                // The start message is posted before the request is built, so it reaches the queue
                // ahead of the result.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();
                try {

                    // The parameters, not the fields, go into the request: page and pageSize here
                    // shadow the fields, so a pull-up's page+1 reaches the server while the field
                    // keeps its old value. The local resp likewise shadows the field.
                    GetCarBeautyRequest req = new GetCarBeautyRequest();
                    GetCarBeautyResponse resp = new GetCarBeautyResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();

					// On the first load spacing, sorts and area are null and are set on the
					// request as null.
					req.setApp("android");
					req.setSpacing(spacing);
					req.setSorts(sorts);
					req.setPage(page);
					req.setPageSize(pageSize);
					req.setArea(area);
                    gp.processing("/Repair/Alldata", req, resp);
					// processing fills the response object, and the object returned by getResult()
					// then replaces it. That replacement is what the message carries to myHandle.
					resp = (GetCarBeautyResponse)resp.getResult();
					
                    // If getResult() gave null, getCode throws a NullPointerException and the
                    // catch below sends what = 4. A failed cast on the line above ends the same
                    // way.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }
                    mgsEnd.obj = resp;
                    // arg1 carries the requested page so myHandle can adopt it on success.
                    mgsEnd.arg1 = page;
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception ex) {

                    // mgsEnd is sent without obj; case 4 does not read it.
                    mgsEnd.what = 4;

                    myHandle.sendMessage(mgsEnd);

                    ex.printStackTrace();

                }

            }

        }.start();

    }
    
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ib_arrow_back:
			// Back closes this screen.
			finish();
			break;
		case R.id.ib_home:
			//返回首页
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
		
	}
	/**
	 * Draws rows from the enclosing activity's listData; getItemId supplies each row's getDeid
	 * value, which the row click passes on.
	 */
	public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater = null;

        public MyAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return listData.get(position).getDeid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled rows keep their child views in a ViewHolder tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.car_list_item, null);

                holder.img = (ImageView) convertView.findViewById(R.id.car_img);

                holder.name = (TextView) convertView.findViewById(R.id.car_addres);
                holder.msg = (TextView) convertView.findViewById(R.id.car_msg_number);
                holder.location = (TextView) convertView.findViewById(R.id.car_location);
                holder.buy = (TextView) convertView.findViewById(R.id.car_buy_number);
                holder.distance = (TextView) convertView.findViewById(R.id.car_distance);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // ImageLoader's shared instance loads the row image with
            // ImageLoaderOptions.list_options.
            ImageLoader.getInstance().displayImage(listData.get(position).getImg(), holder.img, ImageLoaderOptions.list_options);
            holder.name.setText(listData.get(position).getName());
            // Adding "" makes the argument a String, so setText shows the value as text whatever
            // its type.
            holder.msg.setText(listData.get(position).getComment() +"");
            holder.location.setText(listData.get(position).getAddress());
            holder.buy.setText(listData.get(position).getShopping()+"");
            holder.distance.setText(listData.get(position).getDistance());
            return convertView;
        }
    }

    /**
     * Holds one row's views; getView stores it as the row's tag.
     */
    public final class ViewHolder {

        public ImageView img;
        public TextView name;
        public TextView location;
        public TextView msg;
        public TextView buy;
        public TextView distance;
    }
}
