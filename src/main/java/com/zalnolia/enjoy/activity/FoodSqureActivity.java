/*
 * Shows a paged, pull-to-refresh list of food merchants near the device's stored location, and
 * lets the user narrow it with four popup filter menus. Every load goes through getFoodInfo, which
 * runs the gateway request on a new thread and reports back to myHandle with message codes 1
 * (start), 2 (success), 3 (server code other than 1) or 4 (exception). The handler runs on the
 * main thread: on the first success it builds the filter menus via initSelect, then it either
 * appends rows or replaces listData, which MyAdapter reads directly. The fields page and
 * isLoadMore and the four chosen options are shared state that decides what the next pull or
 * filter tap requests.
 */
package com.zalnolia.enjoy.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetFoodRequest;
import com.zalnolia.enjoy.http.models.GetFoodResponse;
import com.zalnolia.enjoy.http.models.SelectFoodResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.FoodSqureInfo;
import com.zalnolia.enjoy.http.models.entity.FoodSqureInfo.option;
import com.zalnolia.enjoy.http.models.entity.FoodSqureInfo.selectInfo;
import com.zalnolia.enjoy.http.models.entity.itemInfo;
import com.zalnolia.enjoy.popupbutton.PopupAdapter;
import com.zalnolia.enjoy.popupbutton.PopupButton;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.ToastUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 餐饮美食
 */
public class FoodSqureActivity extends Activity {
	static TextView tv_title_name;
	TitleLayout titleLayout;
	private PopupButton btn;
	private PopupButton btn2;
	private PopupButton btn3;
	private PopupButton btn4;
	private LayoutInflater inflater;
	private PullToRefreshListView lisView;
	private MyAdapter listadapter;
	private List<itemInfo> listData = new ArrayList<itemInfo>();
	private GetFoodResponse resp;
	private FoodSqureInfo mdata;
	/**
	 * Option lists keyed by menu key. It stays null until the first successful response, and the
	 * refresh listeners use that null to decide whether to send filter keys at all.
	 */
	private Map<String, List<option>> selects;
	/**
	 * Option labels keyed by menu key, in the same order as the lists in selects, so a popup row
	 * position indexes both.
	 */
	private Map<String, String[]> selectName;
	/**
	 * Currently chosen option of each filter menu. Each is null until initSelect runs, then
	 * supplies the keys sent on every pull or filter tap.
	 */
	private option sort = null;
	private option space = null;
	private option screen = null;
	private option area = null;
	/**
	 * Last page loaded successfully; the handler sets it only when the server code is 1.
	 */
	private int page = 1;
	private List<String> cValues;
	/**
	 * Rows requested per call, passed unchanged to every getFoodInfo call.
	 */
	private final int pageSize = 2;
	/**
	 * Set to 1 for a pull-up and 0 for a pull-down. The handler appends rows on 1 and replaces the
	 * list on 0.
	 */
	private int isLoadMore = 0;
	TextView tv_title_left_vicinity;
	private SelectFoodResponse resp2;
	private ImageView back;
	private ProgressDialog pd;
	/**
	 * Location and city are read from the application's static values once, when the activity is
	 * constructed, and reused for every request.
	 */
	private double latitude = EnjoyApplication.latitude;
	private double longitude = EnjoyApplication.longitude;
	private String city = EnjoyApplication.city;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_food_squre);     
        
        // The title bar and the separate ib_home/ib_arrow_back buttons both offer back (finish)
        // and home. Home starts MainActivity without finishing this activity.
        titleLayout = (TitleLayout) findViewById(R.id.title);
        tv_title_name = (TextView) titleLayout.getTitleNameView();       
        
        // 左边的按钮区域
        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				finish();
			}
		}));
        
        // 右边的按钮区域
        titleLayout.addRightButton(new TitleButtonInfo("", R.drawable.ic_back_home, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FoodSqureActivity.this, MainActivity.class);
				startActivity(intent);    
			}
		}));
       
        tv_title_name.setText("餐饮美食");
        TextView tv_bule_title=(TextView)findViewById(R.id.tv_bule_title);
        tv_bule_title.setText("餐饮美食");
        
        ImageButton home = (ImageButton) findViewById(R.id.ib_home);
        ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
        
        back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {				
				finish();
			}
		});
        home.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FoodSqureActivity.this, MainActivity.class);
				startActivity(intent);				
			}});
        
        	// initView must run first so that lisView and listadapter exist before the handler
        	// touches them. The first request carries no filter keys because the menus are only
        	// built from its response.
        	initView();
        	getFoodInfo(city, latitude, longitude, null, null, null, null, page, pageSize);
        	System.out.println(latitude+"*******************"+longitude);
	}
    
    /**
     * @Description 初始化页面数据
     * */
    private void initView(){
    	CloseActivityUtil.activityAllList.add(this);
		btn = (PopupButton) findViewById(R.id.btn);
		btn2 = (PopupButton) findViewById(R.id.btn2);
		btn3 = (PopupButton) findViewById(R.id.btn3);
		btn4 = (PopupButton) findViewById(R.id.btn4);
		
        inflater = LayoutInflater.from(this);
        lisView = (PullToRefreshListView) findViewById(R.id.listview);
		listadapter = new MyAdapter(this);
		lisView.setAdapter(listadapter);
		// BOTH enables pull-down, which reloads page 1, and pull-up, which fetches page+1.
		lisView.setMode(Mode.BOTH);
        lisView.setOnRefreshListener(new OnRefreshListener2<ListView>() {  
            @Override  
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {  
                // Pull-down resets to page 1 and switches the handler into replace mode.
                page = 1;
                isLoadMore = 0;
                // Once the menus exist, the four current option keys are sent so that a refresh
                // keeps the user's filters.
                if (selects!=null) {
                	getFoodInfo(city, latitude, longitude, space.getKey(), screen.getKey(), sort.getKey(),area.getKey(), page,pageSize);
				}else{
					getFoodInfo(city, latitude, longitude, null, null, null, null, page, pageSize);
				}
            }  
            @Override  
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {  
            	isLoadMore = 1;
            	if (selects != null) {
            		// page is not incremented here; the handler adopts page+1 from the message
            		// only on success. Example: after page 2 loads, a pull-up asks for page 3.
            		getFoodInfo(city, latitude, longitude, space.getKey(), screen.getKey(), sort.getKey(),area.getKey(), page+1,pageSize);
				}else{
					getFoodInfo(city, latitude, longitude, null, null, null, null, page+1, pageSize);
				}
            }  
        });
        lisView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
        	@Override
        	public void onItemClick(AdapterView<?> parent, View view, int position,
        			long id) {
        		// The id argument comes from MyAdapter.getItemId, so merchant_id and id both carry
        		// the tapped row's deid.
        		Intent intent = new Intent(getApplicationContext(), MerchantsHomeActivity.class);
    			Bundle bundle = new Bundle();
    			bundle.putLong("merchant_id", id);
    			// the pull-to-refresh header occupies the first position
    			bundle.putInt("booking", listData.get(position-1).getBooking());
    			System.out.println("+++++++++++++++++++++++"+listData.get(position-1).getDeid());
    			bundle.putLong("id", id);
    			intent.putExtras(bundle);
    			startActivity(intent);
    			
        	}
        });
	}
    
    /**
     * @describe 初始化筛选数据
     */
    private void initSelect(){
    	// Each filter gets its own inflated popup layout and list, so the four menus keep separate
    	// selection state.
    	View view = inflater.inflate(R.layout.popup, null);
		View view2 = inflater.inflate(R.layout.popup, null);
		View view3 = inflater.inflate(R.layout.popup, null);
		View view4 = inflater.inflate(R.layout.popup, null);

		ListView lv = (ListView) view.findViewById(R.id.lv);
		ListView lv2 = (ListView) view2.findViewById(R.id.lv);
		ListView lv3 = (ListView) view3.findViewById(R.id.lv);
		ListView lv4 = (ListView) view4.findViewById(R.id.lv);
		
		selects = new HashMap<String, List<option>>();
		selectName = new HashMap<String, String[]>();
		// For every menu returned by the server, the option labels are collected into an array and
		// the option objects are kept, both under the menu's key.
		List<selectInfo> selectData = mdata.getMenulist();
		for(selectInfo s : selectData){
			List<option> list = s.getInfo();
			// Example: a "sorts" menu with three options yields a three-label array and leaves
			// sort pointing at the option at index 2.
			String[] arr = new String[list.size()];
			for(int i = 0; i < list.size(); i++){
				arr[i] = list.get(i).getValue();
				// the last option of each menu is the initial selection
				if (list.size()-1 == i && s.getKey().equals("spacing")) {
					space = list.get(i);
				}else if (list.size()-1 == i && s.getKey().equals("sorts")) {
					sort = list.get(i);
				}else if (list.size()-1 == i && s.getKey().equals("screening")) {
					screen = list.get(i);
				}else if (list.size()-1 == i && s.getKey().equals("area")) {
					area = list.get(i);
				}
			}
			selectName.put(s.getKey(),arr);
			selects.put(s.getKey(),s.getInfo());
		}
		// Adapters are bound by fixed menu keys: btn shows "spacing", btn2 "screening", btn3
		// "sorts" and btn4 "area". The two drawables are the normal and pressed row backgrounds.
		final PopupAdapter adapter = new PopupAdapter(this, R.layout.popup_item, selectName.get("spacing"), R.drawable.normal, R.drawable.press);

		final PopupAdapter adapter2 = new PopupAdapter(this, R.layout.popup_item, selectName.get("screening"), R.drawable.normal, R.drawable.press);
		final PopupAdapter adapter3 = new PopupAdapter(this, R.layout.popup_item, selectName.get("sorts"), R.drawable.normal, R.drawable.press);
		final PopupAdapter adapter4 = new PopupAdapter(this, R.layout.popup_item, selectName.get("area"), R.drawable.normal, R.drawable.press);

		lv.setAdapter(adapter);
		lv2.setAdapter(adapter2);
		lv3.setAdapter(adapter3);
		lv4.setAdapter(adapter4);

		lv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@SuppressLint("ResourceAsColor")
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The tapped row is highlighted, the chosen option stored and the button
				// relabelled, then page 1 is reloaded with all four current keys. The other three
				// listeners repeat this for their own menu.
				adapter.setPressPostion(position);
				adapter.notifyDataSetChanged();
				space = selects.get("spacing").get(position);
				
				btn.setText(selectName.get("spacing")[position]);
				btn.hidePopup();
				String spacing = space.getKey();
				String screening = screen.getKey();
				String sorts = sort.getKey();
				String area = FoodSqureActivity.this.area.getKey();
				page = 1;
				getFoodInfo(city, latitude, longitude, spacing, screening, sorts, area, page,pageSize);						
				// The list is emptied at once while the request runs in the background, so the
				// screen stays blank until message 2 fills it.
				listData.clear();				
				listadapter.notifyDataSetChanged();			
						
			}
		});
		btn.setPopupView(view);

		lv2.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@SuppressLint("ResourceAsColor")
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				adapter2.setPressPostion(position);
				adapter2.notifyDataSetChanged();
				btn2.setText(selectName.get("screening")[position]);
				btn2.hidePopup();
				screen = selects.get("screening").get(position);
				String spacing = space.getKey();
				String screening = screen.getKey();
				String sorts = sort.getKey();
				String area = FoodSqureActivity.this.area.getKey();
				page = 1;
				getFoodInfo(city, latitude, longitude, spacing, screening, sorts, area, page,pageSize);
				listData.clear();
				listadapter.notifyDataSetChanged();
			}
		});
		btn2.setPopupView(view2);

		lv3.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@SuppressLint("ResourceAsColor")
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				adapter3.setPressPostion(position);
				adapter3.notifyDataSetChanged();
				
				btn3.setText(selectName.get("sorts")[position]);
				btn3.hidePopup();
				sort = selects.get("sorts").get(position);
				String spacing = space.getKey();
				String screening = screen.getKey();
				String sorts = sort.getKey();
				String area = FoodSqureActivity.this.area.getKey();
				page = 1;
				getFoodInfo(city, latitude, longitude, spacing, screening, sorts, area, page,pageSize);
				listData.clear();
				listadapter.notifyDataSetChanged();
			}
		});
		btn3.setPopupView(view3);
		
		lv4.setOnItemClickListener(new OnItemClickListener() {

			@Override
			@SuppressLint("ResourceAsColor")
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				adapter4.setPressPostion(position);
				adapter4.notifyDataSetChanged();
				
				btn4.setText(selectName.get("area")[position]);
				btn4.hidePopup();
				area = selects.get("area").get(position);
				String spacing = space.getKey();
				String screening = screen.getKey();
				String sorts = sort.getKey();
				// Here the option field itself has just been reassigned, so its key is read into a
				// separately named local.
				String area2 = area.getKey();
				page = 1;
				getFoodInfo(city, latitude, longitude, spacing, screening, sorts,area2, page,pageSize);
				listData.clear();
				listadapter.notifyDataSetChanged();
			}
		});
		btn4.setPopupView(view4);
    }
    
	/**
	 * Created on the main thread during construction, so every message from the request threads is
	 * handled on the UI thread, where views may be touched.
	 */
	private Handler myHandle = new Handler(){
		public void handleMessage(Message msg){
    		switch (msg.what) {
			case 1:
				// The dialog is created on the first request and reshown for later ones.
				if (pd == null) {
					pd = ProgressDialog.show(FoodSqureActivity.this, null, "加载中，请稍后……");
				}else
				pd.show();
				break;
			case 2:
				// The request thread sends its own response and page with message 2. The page
				// counter advances only here, on a success code, so a failed load-more retries the
				// same page+1 on the next pull-up.
				resp = (GetFoodResponse) msg.obj;
				page = msg.arg1;
				mdata = resp.getData();
				// Only the first successful response builds the filter menus. Later responses
				// leave the user's selections alone.
				if (selects == null) {
					initSelect();
				}
				if (isLoadMore == 1) {
					List<itemInfo> result = mdata.getPref();
					try {
						// A null row list on load-more makes addAll throw. That lands in the catch
						// and is shown as "no more data".
						listData.addAll(result);
					} catch (Exception e) {						
						e.printStackTrace();
						ToastUtil.show(FoodSqureActivity.this, "没有更多数据");
					}					
				}else {
					// The field is replaced rather than refilled; MyAdapter reads listData on
					// every call, so it sees the new list. No list is an empty one.
					listData = mdata.getPref() != null ? mdata.getPref() : new ArrayList<itemInfo>();
				}
				listadapter.notifyDataSetChanged();	
				// Ends the pull animation; without it the header or footer would stay in its
				// refreshing state.
				lisView.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;
			case 3:
				// Code 3 (server code not 1) and code 4 (request threw) both just close the dialog
				// and end the pull, leaving listData and page unchanged.
				if (pd != null) {
					pd.cancel();
				}
				lisView.onRefreshComplete();
				break;
			case 4:
				if (pd != null) {
					pd.cancel();
				}
				lisView.onRefreshComplete();
				break;
			default:
				break;
			}
    		
		};
	}; 
    
    /**
     * @Deceription 请求美食广场列表
     * @param city
     * @param latitude
     * @param longitude
     * @param spacing
     * @param screening
     * @param sorts
     * @param area
     * @param page
     * @param pageSize
     */
	private void getFoodInfo(final String city, final double latitude, final double longitude, final String spacing, final String screening
			, final String sorts,final String area, final int page, final int pageSize){   
        // Runs the network call off the main thread. All results travel back through myHandle
        // messages, so this thread never touches views.
        new Thread() {
			public void run() {
				// Message 1 is sent before the request so that the progress dialog shows while it
				// runs.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {										
					GetFoodRequest req = new GetFoodRequest();
					GetFoodResponse resp = new GetFoodResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setSpacing(spacing);				
					req.setScreening(screening);
					req.setSorts(sorts);
					req.setPage(page);
					req.setPageSize(pageSize);
					// Longitude goes in map_x and latitude in map_y.
					req.setMap_x(longitude);
					req.setMap_y(latitude);
					req.setCity(city);
					req.setArea(area);
					gp.processing("/PreferentialStage/Preferen", req, resp);
					// This thread's own resp is replaced by the parsed result object, and that
					// object is what its message carries.
					resp = (GetFoodResponse) resp.getResult();
					// Only code 1 counts as success. Any other code becomes message 3, with the
					// response still attached.
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					}else {
						mgsEnd.what = 3;
					}
					mgsEnd.obj = resp;
					// The requested page rides in arg1 so that the handler can adopt it on
					// success.
					mgsEnd.arg1 = page;
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception from building, sending or reading the request is reported as
					// message 4, with no payload.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}				
			};
		}.start();
    }
    
    /**
     * Binds listData rows to food_list_item views. It reads the activity's listData field on every
     * call, so replacing that field takes effect after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter{
        
        
        private LayoutInflater mInflater;
        
        
        public MyAdapter(Context context){
            this.mInflater = LayoutInflater.from(context);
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
			// The row's deid serves as the item id, which the list click handler forwards to
			// MerchantsHomeActivity.
			return listData.get(position).getDeid();
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			 
			// A row view is inflated only when there is none to recycle. Its child views are
			// looked up once and cached in a ViewHolder tag.
			if (convertView == null) {
				
				holder=new ViewHolder(); 
				convertView = mInflater.inflate(R.layout.food_list_item, null);
				holder.img = (ImageView) convertView.findViewById(R.id.iv_food_image);
				holder.name = (TextView)convertView.findViewById(R.id.tv_name);
				holder.price = (TextView)convertView.findViewById(R.id.tv_price);
				holder.tv_level = (TextView)convertView.findViewById(R.id.tv_level);
				holder.tv_satisfaction = (TextView)convertView.findViewById(R.id.tv_satisfaction);
				holder.info = (TextView)convertView.findViewById(R.id.tv_caixi);
				holder.joinme = (ImageView)convertView.findViewById(R.id.btn_joinme);
				holder.ratingbarId=(RatingBar) convertView.findViewById(R.id.ratingbarId);
				holder.iv_hui=(ImageView) convertView.findViewById(R.id.iv_hui);
				holder.iv_zhe=(ImageView) convertView.findViewById(R.id.iv_zhe);
				holder.iv_ding=(ImageView) convertView.findViewById(R.id.iv_ding);
				convertView.setTag(holder);
				
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// The shared ImageLoader loads the row's image into the possibly recycled ImageView
			// using the list display options.
			ImageLoader.getInstance().displayImage(listData.get(position).getImg(), holder.img, ImageLoaderOptions.list_options);
			holder.name.setText(listData.get(position).getName());
			holder.price.setText("人均¥"+listData.get(position).getMoney());
			holder.tv_level.setText(listData.get(position).getLevel()+"分");
			holder.tv_satisfaction.setText("好评   "+listData.get(position).getSatisfaction());
			holder.info.setText(listData.get(position).getCode());
			holder.ratingbarId.setRating(listData.get(position).getLevel());
			// Each of the three badge icons shows for a nonzero flag and is removed from the
			// layout for 0.
			if(listData.get(position).getPreferential()==0){
				holder.iv_hui.setVisibility(View.GONE);
			}else {
				holder.iv_hui.setVisibility(View.VISIBLE);
			}
			if(listData.get(position).getSale()==0){
				holder.iv_zhe.setVisibility(View.GONE);
			}else {
				holder.iv_zhe.setVisibility(View.VISIBLE);
			}
			if(listData.get(position).getBooking()==0){
				holder.iv_ding.setVisibility(View.GONE);
			}else {
				holder.iv_ding.setVisibility(View.VISIBLE);
			}
			// The listener is replaced on each bind so that it captures the current position.
			// Tapping opens ChainActivity with that row's deid.
			holder.joinme.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					long deid=listData.get(position).getDeid();
					Intent intent = new Intent(getApplicationContext(), ChainActivity.class);
					Bundle bundle = new Bundle();
					bundle.putLong("deid", deid);
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			return convertView;
		}
        
    }
    /**
     * Caches a row's child views so that recycled rows skip findViewById.
     */
    public final class ViewHolder{
        public ImageView img;
        public TextView name;
        public TextView price;
        public TextView tv_level;
        public TextView tv_satisfaction;
        public TextView info;
        public ImageView joinme;
        public RatingBar ratingbarId;
        public ImageView iv_hui;
        public ImageView iv_zhe;
        public ImageView iv_ding;
    }

}
