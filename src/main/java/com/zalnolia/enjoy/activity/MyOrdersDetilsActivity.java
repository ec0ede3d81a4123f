/*
 * Shows one insurance order's details. onCreate reads the order number from the launching Intent,
 * starts a worker thread that posts a request to the gateway, and sets up the view references. The
 * worker reports progress to the main-thread Handler through message codes: 1 shows a progress
 * dialog, 2 fills every field from the parsed response, 3 and 4 only close the dialog. The
 * response passes from the worker to the Handler through the shared resp field. Vehicle photos
 * appear in a grid, and tapping one opens a full-screen pager at that photo.
 */
package com.zalnolia.enjoy.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetOrdersDetilsInfoRequest;
import com.zalnolia.enjoy.http.models.GetOrdersDetilsInfoResponse;
import com.zalnolia.enjoy.http.models.GetOrdersDetilsInfoResponse.OrdersDetilsInfo;
import com.zalnolia.enjoy.http.models.GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Type_userinsurance;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.MyGridView;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的保单详细
 */
public class MyOrdersDetilsActivity extends Activity {


    private Context ctx;
    TitleLayout titleLayout;
    private ProgressDialog pd;
    /**
     * Written by the worker thread, first as an empty response and then as the parsed result,
     * before it sends message 2. Only the Handler's case 2 reads it, after that message arrives.
     */
    private GetOrdersDetilsInfoResponse resp;
    /**
     * Order number taken from the Intent extra "number" and sent as the request's order_number.
     */
    private String number;
    TextView tv_title_left_vicinity;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo orderDetilsData;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Address address_data;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Dept dept_data;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Insure_man insure_man_data;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Vehicle vehicle_data;
    private GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Warranty warranty_data;
    /**
     * Starts as an empty list, but case 2 replaces it with whatever the response holds, which may
     * be null, so the loop that builds rows checks for null first.
     */
    private List<GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Type_userinsurance> type_userinsurance_data = new ArrayList<OrdersDetilsInfo.Type_userinsurance>();
    /**
     * Each entry gives one grid cell: its photo URL goes to imageUrls and its name to titles, at
     * the same index.
     */
    private List<GetOrdersDetilsInfoResponse.OrdersDetilsInfo.Warranty_vehicle> warranty_vehicle_data = new ArrayList<OrdersDetilsInfo.Warranty_vehicle>();
    // 购买身份 recognizee 购买状态 pay_status 购买时间 pay_time
    // 交强险到期时间 delivery_risk_due_time 商险到期时间 insurance_maturity
    // 是否违章 violation_or_not 推荐人电话 recommended_phone

    private TextView recognizee;
    private TextView pay_status;
    private TextView pay_time;
    private TextView delivery_risk_due_time;
    private TextView insurance_maturity;
    private TextView violation_or_not;
    private TextView recommended_phone;
    private TextView Insurance_company;
    private TextView place_of_insurance;
    private TextView receiver;
    private TextView address;
    private TextView order_number;
    private TextView member_user;
    private TextView license_plate_number;
    private TextView insure_city;
    private ImageView driving_licence;
    private LinearLayout ll_3;
    private MyGridView parking_space_figure;
    private String type;
    /**
     * Stays null until case 2 builds it, and getCount reads it directly.
     */
    private ArrayList<String> imageUrls;
    private ImageGridAdapter myAdapter;
    /**
     * Same length as imageUrls, so getView can read titles[position] for any position the grid
     * asks for.
     */
    private String[] titles;
    static TextView tv_title_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_detils);
        // Adds this screen to the shared activity list, and onDestroy removes it, so the list
        // holds it only while it is alive.
        CloseActivityUtil.activityAllList.add(this);
        //自定义标题栏
        titleLayout = (TitleLayout) findViewById(R.id.title1);
        tv_title_name = (TextView) titleLayout.getTitleNameView();
        // The title-bar back button and the ib_arrow_back button below both just finish the
        // activity.
        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back, new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }));
        tv_title_name.setText("保单信息");
        ((TextView) findViewById(R.id.tv_bule_title)).setText("保单信息");
        ((ImageButton) findViewById(R.id.ib_home)).setVisibility(View.GONE);
        ImageButton back = ((ImageButton) findViewById(R.id.ib_arrow_back));
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ctx = this;
        // The "type" extra read next is stored but not read anywhere in this class.
        number = getIntent().getStringExtra("number");
        type = getIntent().getStringExtra("type");
        // The request starts before initView runs. This works because the Handler runs on the main
        // thread and cannot handle message 2 until onCreate returns, and by then all view fields
        // are set.
        getOrdersDetilsInfo(number);
        initView();
    }

    @Override
    protected void onDestroy() {
        CloseActivityUtil.activityAllList.remove(this);
        super.onDestroy();
    }

    /**
     * Runs the network call off the main thread and reports the outcome as a message code. 2 means
     * the server returned code 1, 3 means any other server code, and 4 means the call or its
     * parsing threw.
     */
    private void getOrdersDetilsInfo(final String number) {
        new Thread() {
            @Override
            public void run() {
                // Message 1 is sent before the request so that the progress dialog appears while
                // the call blocks.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();
                try {
                    GetOrdersDetilsInfoRequest req = new GetOrdersDetilsInfoRequest();
                    resp = new GetOrdersDetilsInfoResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    req.setOrder_number(number);
                    gp.processing("/Secure/setUserWarrantyOneInfo", req, resp);
                    // processing fills the response object passed in, and getResult() returns the
                    // parsed object, which replaces the field.
                    resp = (GetOrdersDetilsInfoResponse) resp.getResult();
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;

                    } else {
                        mgsEnd.what = 3;
                    }
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception e) {
                    // A thrown exception still sends message 4, so the dialog from message 1 is
                    // closed on failure too.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }

        }.start();
    }

    /**
     * 创建一行险种名称和金额
     *
     * @param type_userinsurance
     * @return
     */
    protected View creatItem(Type_userinsurance type_userinsurance) {
        // Builds one detached row from item_insurance_info. For example, name "交强险" and money 950
        // show as "交强险:" and "950元". The caller appends each row to ll_3.
        View view = View.inflate(ctx, R.layout.item_insurance_info, null);
        TextView item_insure_name = (TextView) view.findViewById(R.id.item_insure_name);
        TextView item_insure_value = (TextView) view.findViewById(R.id.item_insure_value);

        System.out.println("@@@@@@@@@@@@@@@@@@@@@" + type_userinsurance.getName());
        item_insure_name.setText(type_userinsurance.getName() + ":");
        item_insure_value.setText(type_userinsurance.getMoney() + "元");
        return view;
    }

    /**
     * Only looks up views and wires the grid click. The adapter is attached later, in case 2, once
     * its data exists.
     */
    private void initView() {
        recognizee = (TextView) findViewById(R.id.recognizee);
        pay_status = (TextView) findViewById(R.id.pay_status);
        pay_time = (TextView) findViewById(R.id.pay_time);
        delivery_risk_due_time = (TextView) findViewById(R.id.delivery_risk_due_time);
        insurance_maturity = (TextView) findViewById(R.id.insurance_maturity);
        violation_or_not = (TextView) findViewById(R.id.violation_or_not);
        recommended_phone = (TextView) findViewById(R.id.recommended_phone);
        Insurance_company = (TextView) findViewById(R.id.Insurance_company);
        place_of_insurance = (TextView) findViewById(R.id.place_of_insurance);
        receiver = (TextView) findViewById(R.id.receiver);
        address = (TextView) findViewById(R.id.address);
        order_number = (TextView) findViewById(R.id.order_number);
        member_user = (TextView) findViewById(R.id.member_user);
        license_plate_number = (TextView) findViewById(R.id.license_plate_number);
        insure_city = (TextView) findViewById(R.id.insure_city);
        driving_licence = (ImageView) findViewById(R.id.driving_licence);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        parking_space_figure = (MyGridView) findViewById(R.id.parking_space_figure);
        myAdapter = new ImageGridAdapter();

        // The position is passed straight through as the pager's starting index in imageUrls.
        parking_space_figure.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                imageBrower(position, imageUrls);
            }
        });
    }

    private void initData() {
        imageUrls = new ArrayList<String>();
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698837_7507.jpg");
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698865_3560.jpg");
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698867_8323.jpg");
        imageUrls.add("");
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698837_5654.jpg");
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698883_5877.jpg");
        imageUrls.add("http://img.my.csdn.net/uploads/201410/19/1413698839_2302.jpg");
    }

    /**
     * Reads imageUrls and titles from the activity. getItem and getItemId return placeholders, so
     * callers work with the position only.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = View.inflate(ctx, R.layout.item_parking_space_figure, null);
            ImageView image = (ImageView) view.findViewById(R.id.parking_space_figure_img);
            TextView parking_space_figure_title = (TextView) view.findViewById(R.id.parking_space_figure_title);
            // An empty URL shows the local placeholder drawable instead of starting a load. Any
            // other URL is loaded asynchronously through the shared ImageLoader with the list
            // options.
            if ("".equals(imageUrls.get(position))) {
                image.setBackgroundResource(R.drawable.parking_space_figure_img);
            } else {
                ImageLoader.getInstance().displayImage(imageUrls.get(position), image, ImageLoaderOptions.list_options);
            }
            // Depends on titles having been built with the same length as imageUrls.
            parking_space_figure_title.setText(titles[position]);
            return view;
        }

    }

    /**
     * 打开图片查看器
     *
     * @param position
     * @param urls
     */
    protected void imageBrower(int position, ArrayList<String> urls) {
        // Hands the whole URL list and the tapped index to ImagePagerActivity under the extras
        // "image_urls" and "image_index".
        Intent intent = new Intent(ctx, ImagePagerActivity.class);
        intent.putExtra("image_urls", urls);
        intent.putExtra("image_index", position);
        ctx.startActivity(intent);
    }

    /**
     * Created on the main thread along with the activity, so handleMessage runs there, and it can
     * touch views that the worker thread must not.
     */
    private Handler myHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The dialog is created on the first start message and reused after that with
                    // show().
                    if (pd == null) {
                        pd = ProgressDialog.show(MyOrdersDetilsActivity.this, null, "正在加载中...");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    // The response's nested parts are read and used directly. Only
                    // type_userinsurance_data is checked for null below.
                    orderDetilsData = resp.getData();
                    address_data = orderDetilsData.getAddress();
                    dept_data = orderDetilsData.getDept();
                    insure_man_data = orderDetilsData.getInsure_man();
                    vehicle_data = orderDetilsData.getVehicle();
                    warranty_data = orderDetilsData.getWarranty();
                    type_userinsurance_data = orderDetilsData.getType_userinsurance();
                    warranty_vehicle_data = orderDetilsData.getWarranty_vehicle();
                    // 购买身份 recognizee 购买状态 pay_status 购买时间 pay_time
                    // 交强险到期时间 delivery_risk_due_time 商险到期时间 insurance_maturity
                    // 是否违章 violation_or_not 推荐人电话 recommended_phone
                    // 保险公司 Insurance_company 投保地点 place_of_insurance 收货人 receiver
                    // 地址 address 订单号 order_number 会员用户 member_user 车牌号 license_plate_number
                    // 投保城市 insure_city 行驶证照 driving_licence

                    recognizee.setText(insure_man_data.getName());
                    // Shows "已支付" only when getIfpay().equals(1) holds. Any other value shows
                    // "未支付".
                    if (warranty_data.getIfpay().equals(1)) {
                        pay_status.setText("已支付");
                    } else {
                        pay_status.setText("未支付");
                    }
                    pay_time.setText(warranty_data.getPay_time());
                    delivery_risk_due_time.setText(warranty_data.getStrong());
                    insurance_maturity.setText(warranty_data.getBusiness());
                    // Same rule as the payment status: a value equal to 1 shows "有", and anything
                    // else shows "无".
                    if (warranty_data.getPeccancy().equals(1)) {
                        violation_or_not.setText("有");
                    } else {
                        violation_or_not.setText("无");
                    }

                    recommended_phone.setText(warranty_data.getReferee());
                    Insurance_company.setText(dept_data.getName());
                    place_of_insurance.setText(insure_man_data.getAddress());
                    receiver.setText(address_data.getConsignee());
                    address.setText(address_data.getAddress_info());
                    order_number.setText(warranty_data.getOrder_number());
                    member_user.setText(vehicle_data.getName() + " " + vehicle_data.getMotorcycletype());
                    license_plate_number.setText(vehicle_data.getNumber());
                    insure_city.setText(vehicle_data.getCity());
                    // The driving licence image loads asynchronously with the pager options and
                    // fills driving_licence when ready.
                    ImageLoader.getInstance().displayImage(vehicle_data.getDriving(), driving_licence, ImageLoaderOptions.pager_options);
                    // 解析图片链接来源
                    titles = new String[warranty_vehicle_data.size()];
                    imageUrls = new ArrayList<String>();
                    for (int i = 0; i < warranty_vehicle_data.size(); i++) {
                        imageUrls.add((warranty_vehicle_data.get(i)).getPhoto());
                        titles[i] = (warranty_vehicle_data.get(i)).getName();

                    }
                    // Attached only now, because getCount reads imageUrls, which was null until
                    // the loop above.
                    parking_space_figure.setAdapter(myAdapter);
                    // Appends one row per insurance type after any views already in ll_3. An empty
                    // list adds nothing.
                    if (type_userinsurance_data != null) {
                        for (int i = 0; i < type_userinsurance_data.size(); i++) {
                            ll_3.addView(creatItem(type_userinsurance_data.get(i)));
                        }
                    }
                    // Closes the dialog only after all fields are filled, so the user sees the
                    // loading state until the screen is complete.
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                // Both failure codes only close the dialog. The fields keep their layout defaults
                // and no error is shown.
                case 3:
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
                case 4:
                    if (pd != null) {
                        pd.cancel();
                    }
                    break;
            }

        }

        ;
    };

}
