/*
 * Shows a paged list of car washing and beauty merchants fetched from the gateway path
 * "/Carbeauty/Alldata" for the app's city and coordinates, and lets the user narrow it with three
 * popup filter menus. onCreate builds the title bar and list, then requests page 1 with no
 * filters. Each request runs on a new thread that posts a start message and a result message to
 * myHandle. The handler shows or cancels the progress dialog, builds the filter menus from the
 * first response that has data, and either replaces or appends to listData, which MyAdapter draws.
 * Pull down reloads page 1, pull up asks for the next page, and a filter pick starts again at page
 * 1.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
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
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCarBeautyRequest;
import com.zalnolia.enjoy.http.models.GetCarBeautyResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.CarBeautyInfo;
import com.zalnolia.enjoy.http.models.entity.CarItemInfo;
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

public class CarBeautyActivity extends Activity implements View.OnClickListener {
    /**
     * Rows drawn by MyAdapter; only myHandle and the filter clicks change it, all on the UI
     * thread: replaced on a first-page load, appended to on a pull-up load, cleared on a filter
     * pick.
     */
    private List<CarItemInfo> listData = new ArrayList<CarItemInfo>();
    private PopupButton btn;
    private PopupButton btn2;
    private PopupButton btn3;
    /**
     * Filter menu key ("spacing", "sorts", "area") to its options; null until initSelect runs, and
     * the refresh listeners use that null to decide whether to send filter keys.
     */
    private Map<String, List<CarBeautyInfo.option>> selects;
    /**
     * Same keys mapped to the option display values, index-aligned with the lists in selects, so
     * one popup row position picks both the label and the option.
     */
    private Map<String, String[]> selectName;
    private List<String> cValues;
    private LayoutInflater inflater;
    /**
     * Current choice for each filter; initSelect starts each at the last option of its menu and
     * the popup clicks replace them, and their keys go with every filtered request.
     */
    private CarBeautyInfo.option sort = null;
    private CarBeautyInfo.option space = null;
    private CarBeautyInfo.option area = null;
    private ProgressDialog pd;
    private CarBeautyInfo data;
    private PullToRefreshListView car_listview;
    private MyAdapter listadapter;
    /**
     * Last page confirmed by the server; set from msg.arg1 only on a success message, so a failed
     * pull-up leaves it unchanged and the next pull-up asks for the same page again.
     */
    private int page = 1;
    private final int pageSize = 2;
    private ImageView back;
    static TextView tv_title_name;
    TitleLayout titleLayout;
    private GetCarBeautyResponse resp;
    /**
     * Set by the refresh listeners before they send a request; myHandle reads it when the reply
     * arrives to choose append (1) or replace (0). Filter picks leave it as it is.
     */
    private int isLoadMore=0;//是否是上拉加载更多的标识
    /**
     * Copied from EnjoyApplication once, when the activity object is built, and sent with every
     * request.
     */
    private double latitude=EnjoyApplication.latitude;//纬度
    private double longitude=EnjoyApplication.longitude;//经度
    private String city=EnjoyApplication.city;//城市
    TextView tv_title_left_vicinity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_beauty);
        CloseActivityUtil.activityAllList.add(this);
        //自定义标题栏
        titleLayout = (TitleLayout) findViewById(R.id.title);
        tv_title_name = (TextView) titleLayout.getTitleNameView();
        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }));
        // A second header is also set up: its home button is hidden and its back button finishes
        // the activity like the title bar's left button.
        TextView title = (TextView) findViewById(R.id.tv_bule_title);
        ImageButton home = (ImageButton) findViewById(R.id.ib_home);
        home.setVisibility(View.GONE);
        ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
        title.setText("洗车美容");
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        initView();
        // The first load sends null filter keys, because the filter options only exist once a
        // response has arrived.
        getCarBeautyInfo(city, latitude, longitude, null, null, null, page, pageSize);
    }

    private void initView() {
        btn = (PopupButton) findViewById(R.id.btn);
        btn2 = (PopupButton) findViewById(R.id.btn2);
        btn3 = (PopupButton) findViewById(R.id.btn3);

        car_listview = (PullToRefreshListView) findViewById(R.id.car_listview);
        // BOTH enables pull-down and pull-up, which reach the two callbacks of the
        // OnRefreshListener2 below.
        car_listview.setMode(PullToRefreshBase.Mode.BOTH);
        listadapter = new MyAdapter(this);

        car_listview.setAdapter(listadapter);

        /**刷新监听**/
        car_listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            /*下拉监听*/
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                isLoadMore = 0;
                if (selects != null) {
                    // Once the menus exist, a refresh keeps the current filter choices.
                    getCarBeautyInfo(city, latitude, longitude, space.getKey(), sort.getKey(), area.getKey(), page, pageSize);
                } else {
                    getCarBeautyInfo(city, latitude, longitude, null, null, null, page, pageSize);
                }
            }

            /*上拉监听*/
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Asks for page+1 without changing page; myHandle stores the number from the
                // reply, e.g. with page 3 loaded a pull-up sends 4, and page becomes 4 only if the
                // server code is 1.
                isLoadMore = 1;
                if (selects != null) {
                    getCarBeautyInfo(city, latitude, longitude, space.getKey(), sort.getKey(), area.getKey(), (page+1), pageSize);
                } else {
                    getCarBeautyInfo(city, latitude, longitude, null, null, null, (page+1), pageSize);
                }
            }
        });
        /**item点击事件**/
        car_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // id comes from MyAdapter.getItemId, the row's getDeid(), and is passed under both
                // "merchant_id" and "id".
                Intent intent = new Intent(getApplicationContext(), CarMerchantsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putLong("merchant_id", id);//商户id
                bundle.putString("title", "汽车美容");
                bundle.putLong("id", id);
                System.out.println("ccccccccccccccccccccc"+id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Builds the three filter popups from data.getMenulist(); data must be non-null, which
     * myHandle checks before calling it. The popup layout is inflated three times so each button
     * gets its own ListView.
     */
    private void initSelect() {
        inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.popup, null);
        View view2 = inflater.inflate(R.layout.popup, null);
        View view3 = inflater.inflate(R.layout.popup, null);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        ListView lv2 = (ListView) view2.findViewById(R.id.lv);
        ListView lv3 = (ListView) view3.findViewById(R.id.lv);
        selects = new HashMap<String, List<CarBeautyInfo.option>>();
        selectName = new HashMap<String, String[]>();
        List<CarBeautyInfo.selectInfo> selectData = data.getMenulist();
        // For each menu, collects option values into arr and, for the three known keys, takes the
        // last option as the starting choice; e.g. a "sorts" menu with 3 options sets sort to
        // index 2. Other keys are stored but get no popup.
        for (CarBeautyInfo.selectInfo info : selectData) {

            List<CarBeautyInfo.option> list = info.getInfo();
            String[] arr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                arr[i] = list.get(i).getValue();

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

        // Each adapter shows one menu's labels, with R.drawable.normal and R.drawable.press as row
        // backgrounds; setPressPostion below marks the chosen row.
        final PopupAdapter adapter = new PopupAdapter(this, R.layout.popup_item, selectName.get("spacing"), R.drawable.normal, R.drawable.press);
        final PopupAdapter adapter2 = new PopupAdapter(this, R.layout.popup_item, selectName.get("sorts"), R.drawable.normal, R.drawable.press);
        final PopupAdapter adapter3 = new PopupAdapter(this, R.layout.popup_item, selectName.get("area"), R.drawable.normal, R.drawable.press);
        lv.setAdapter(adapter);
        lv2.setAdapter(adapter2);
        lv3.setAdapter(adapter3);


        // A pick marks the row, stores the option, labels the button, closes the popup, then
        // requests page 1 with all three current keys.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setPressPostion(position);
                adapter.notifyDataSetChanged();
                space = selects.get("spacing").get(position);
                btn.setText(selectName.get("spacing")[position]);
                btn.hidePopup();
                String spacingKey = space.getKey();
                String sortsKey = sort.getKey();
                String areaKey = area.getKey();
                page =1;
                getCarBeautyInfo(city, latitude, longitude, spacingKey, sortsKey, areaKey, page, pageSize);
                // The list is emptied right after the thread starts; the new rows arrive later
                // through myHandle.
                listData.clear();
                listadapter.notifyDataSetChanged();
            }

        });
        btn.setPopupView(view);

        lv2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter2.setPressPostion(position);
                adapter2.notifyDataSetChanged();
                sort = selects.get("sorts").get(position);
                btn2.setText(selectName.get("sorts")[position]);
                btn2.hidePopup();
                String spacingKey = space.getKey();
                String sortsKey = sort.getKey();
                String areaKey = area.getKey();
                page =1;
                getCarBeautyInfo(city, latitude, longitude, spacingKey, sortsKey, areaKey, page, pageSize);
                listData.clear();
                listadapter.notifyDataSetChanged();
            }
        });
        btn2.setPopupView(view2);

        lv3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter3.setPressPostion(position);
                adapter3.notifyDataSetChanged();
                area = selects.get("area").get(position);
                btn3.setText(selectName.get("area")[position]);
                btn3.hidePopup();
                String spacingKey = space.getKey();
                String sortsKey = sort.getKey();
                String areaKey = area.getKey();
                page =1;
                getCarBeautyInfo(city, latitude, longitude, spacingKey, sortsKey, areaKey, page, pageSize);
                listData.clear();
                listadapter.notifyDataSetChanged();
            }
        });
        btn3.setPopupView(view3);
    }

    /**
     * Parameters are final so the anonymous thread can capture them; they shadow the fields of the
     * same names, so the request uses the values passed in, not the fields at run time.
     */
    private void getCarBeautyInfo(final String city, final double latitude, final double longitude, final String spacing, final String sorts, final String area, final int page, final int pageSize) {
        new Thread() {
            @Override
            public void run() {
                // Sent before the network call so the dialog shows while it runs; myHandle handles
                // it on the thread that created the handler, the one that built the activity.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();
                try {
                    final GetCarBeautyRequest req = new GetCarBeautyRequest();
                    // This thread's own response, sent with its message, so that a request that
                    // overlaps it cannot change what the handler reads.
                    GetCarBeautyResponse resp = new GetCarBeautyResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    req.setSpacing(spacing);
                    req.setSorts(sorts);
                    req.setPage(page);
                    req.setPageSize(pageSize);
                    req.setMap_x(longitude);
                    req.setMap_y(latitude);
                    req.setCity(city);
                    req.setArea(area);
                    // processing fills resp; the reply object is then taken from getResult() and
                    // cast.
                    gp.processing("/Carbeauty/Alldata", req, resp);

                    resp = (GetCarBeautyResponse) resp.getResult();
                    // Code 1 gives what 2, any other code gives 3, and an exception anywhere in
                    // the try gives 4 with no payload.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                    } else {
                        mgsEnd.what = 3;
                    }
                    mgsEnd.obj = resp;
                    // The requested page rides in arg1 so the handler records it together with the
                    // data it belongs to.
                    mgsEnd.arg1 = page;
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception e) {
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 用于接收互联网数据，并统一处理UI
     */
    private Handler myHandle = new Handler() {
        // Runs on the UI thread, so every change to listData, page and the dialog happens here.
        // Cases 3 and 4 only end the refresh animation and close the dialog; the list and page
        // stay as they were.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The dialog is created on the first request and shown again afterwards.
                    if (pd == null) {
                        pd = ProgressDialog.show(CarBeautyActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    resp = (GetCarBeautyResponse) msg.obj;
                    page = msg.arg1;
                    CarBeautyActivity.this.data = resp.getData();
                    // With no data, page has already taken the new value from arg1, but the list
                    // keeps its rows.
                    if(null == data){
                        Toast.makeText(CarBeautyActivity.this,"没有数据",Toast.LENGTH_LONG).show();
                        car_listview.onRefreshComplete();
                        if (pd != null) {
                            pd.cancel();
                        }
                        break;
                    }
                    // Menus are built once, from the first response with data; later menu lists
                    // are ignored.
                    if (selects == null) {
                        initSelect();
                    }
                    if(isLoadMore == 1){
                        List<CarItemInfo> result = data.getPref();
                        try {
                            // A null page list makes addAll throw NullPointerException, caught
                            // here and reported as no more data.
                            listData.addAll(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show(CarBeautyActivity.this, "没有更多数据");
                        }
                    }else{
                        // Replaces the list reference instead of copying into it. MyAdapter reads
                        // the listData field on every call, so it sees the new list; no list is an
                        // empty one.
                        listData = data.getPref() != null ? data.getPref() : new ArrayList<CarItemInfo>();
                    }
                    // Redraws the rows, then stops the pull animation and closes the dialog.
                    listadapter.notifyDataSetChanged();
                    car_listview.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                case 3:
                    car_listview.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                case 4:
                    car_listview.onRefreshComplete();
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
            }
        }

        ;
    };

    /**
     * Reads the activity's listData field on every call, so replacing that list in myHandle is
     * enough to change what is drawn.
     */
    public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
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
            // The row id is the item's getDeid(), which the item click sends on as the merchant
            // id.
            return listData.get(position).getDeid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder hodler = null;
            // A recycled row keeps its child views in a ViewHolder tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                hodler = new ViewHolder();
                convertView = mInflater.inflate(R.layout.car_list_item, null);
                hodler.img = (ImageView) convertView.findViewById(R.id.car_img);
                hodler.name = (TextView) convertView.findViewById(R.id.car_addres);
                hodler.msg = (TextView) convertView.findViewById(R.id.car_msg_number);
                hodler.location = (TextView) convertView.findViewById(R.id.car_location);
                hodler.buy = (TextView) convertView.findViewById(R.id.car_buy_number);
                hodler.distance = (TextView) convertView.findViewById(R.id.car_distance);
                convertView.setTag(hodler);
            } else {
                hodler = (ViewHolder) convertView.getTag();
            }

            // ImageLoader loads the image URL into the row in the background with the list
            // options, rebinding it when the row is reused.
            ImageLoader.getInstance().displayImage(listData.get(position).getImg(), hodler.img, ImageLoaderOptions.list_options);

            hodler.name.setText(listData.get(position).getName());
            // Adding "" turns the comment and shopping values into text before they are set.
            hodler.msg.setText(listData.get(position).getComment() + "");
            hodler.location.setText(listData.get(position).getAddress());
            hodler.buy.setText(listData.get(position).getShopping() + "");
            hodler.distance.setText(listData.get(position).getDistance());
            return convertView;
        }
    }


    /**
     * Holds one list row's six child views, stored as the row's tag by MyAdapter.getView.
     */
    public final class ViewHolder {
        public ImageView img;
        public TextView name;
        public TextView msg;
        public TextView location;
        public TextView buy;
        public TextView distance;
    }


}
