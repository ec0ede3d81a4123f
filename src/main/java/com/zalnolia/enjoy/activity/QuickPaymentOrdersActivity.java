/*
 * Lists the user's quick-payment orders for a chosen period, reloading them from the gateway when
 * the period changes or when an evaluation screen returns result code 2001. A load thread posts
 * codes to a Handler on the main thread. Code 1 opens or reshows the progress dialog. Code 2 swaps
 * in the reply's rows. Code 3 (server code other than 1) and code 4 (an exception) only close the
 * dialog. The adapter reads the listData field directly, so each change to that field is followed
 * by notifyDataSetChanged on the main thread.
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
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetQuickPaymentOrdersRequest;
import com.zalnolia.enjoy.http.models.GetQuickPaymentOrdersResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.QuickPaymentOrders;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷支付订单
 */
public class QuickPaymentOrdersActivity extends Activity {
    private ListView quick_payment_orders_listview;
    private MyAdapter myadapter;
    private RadioGroup rg_quick_payment;
    /**
     * Created by the first code-1 message and then reused; codes 2, 3 and 4 cancel it.
     */
    private ProgressDialog pd;

    /**
     * Last successful reply from a code-2 message; rows come from listData, not from here.
     */
    private GetQuickPaymentOrdersResponse resp;
    /**
     * Rows the adapter shows. A successful load replaces the list object, and a reload clears it
     * in place beforehand.
     */
    private List<QuickPaymentOrders> listData = new ArrayList<QuickPaymentOrders>();
    /**
     * Kept on the activity so onActivityResult can reload the period last picked.
     */
    private int type = 1;// 1 一周 2 一个月 3 三个月


    TitleLayout titleLayout;
    /**
     * Static, so shared across instances; each onCreate repoints it to the newest title view.
     */
    static TextView tv_title_name;
    TextView tv_title_left_vicinity;

    /**
     * Built during field initialization on the main thread, so its messages run there and may
     * change views and listData directly.
     */
    private Handler myHandle = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (pd == null) {
                        pd = ProgressDialog.show(QuickPaymentOrdersActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    // Swaps in the list from the reply the loading thread sent with code 2, so a
                    // later load cannot replace it first. getCount reads listData each time, so
                    // notifying refreshes the rows.
                    resp = (GetQuickPaymentOrdersResponse) msg.obj;
                    listData = resp.getData();
                    myadapter.notifyDataSetChanged();
                    if (pd != null)
                        pd.cancel();
                    break;
                // Both failure codes keep the rows as they are, which after a period change is the
                // emptied list.
                case 3:
                    if (pd != null)
                        pd.cancel();
                    break;
                case 4:
                    if (pd != null)
                        pd.cancel();
                    break;
            }
        }
    };


    /**
     * Sets up the title, both back buttons (each just finishes), the radio group and the adapter,
     * then loads the one-week period.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_quick_payment_orders);
        CloseActivityUtil.activityAllList.add(this);// 添加到全部关闭

        // 设置标题

        titleLayout = (TitleLayout) findViewById(R.id.title);
        tv_title_name = (TextView) titleLayout.getTitleNameView();
        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }));
        tv_title_name.setText("快捷支付");
        ((TextView)findViewById(R.id.tv_bule_title)).setText("快捷支付");
        findViewById(R.id.ib_home).setVisibility(View.GONE);

        ImageButton btn_back = (ImageButton)findViewById(R.id.ib_arrow_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default radio choice is checked before its listener is attached, so only the
        // explicit call below starts the first load.
        initRadioButton();
        initView();
        // 调用虚拟层获取数据
        getQuickPaymentOrders(type);
    }

    /**
     * Each call runs on a fresh thread, so several requests can overlap after quick period
     * changes; the code-2 reply handled last decides the rows.
     */
    private void getQuickPaymentOrders(final int type) {
        new Thread() {
            @Override
            public void run() {
                // Code 1 is queued first so the dialog shows during the network call.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);

                // One Message carries the outcome; what becomes 2, 3 or 4 before sending.
                Message mgsEnd = new Message();
                try {
                    GetQuickPaymentOrdersRequest req = new GetQuickPaymentOrdersRequest();
                    // This thread's own reply, sent to the handler with code 2.
                    GetQuickPaymentOrdersResponse resp = new GetQuickPaymentOrdersResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();

                    req.setApp("android");
                    // The parameter is sent, not the field, so later changes of the field do not
                    // affect this request.
                    req.setType(type);

                    // processing fills the given response; getResult then supplies the parsed
                    // reply that replaces the local variable.
                    gp.processing("/Order/getMerchant", req, resp);
                    resp = (GetQuickPaymentOrdersResponse) resp.getResult();
                    // Only code 1 counts as success and passes the reply along; any other code
                    // sends 3 without data.
                    if (resp.getCode() == 1) {
                        mgsEnd.what = 2;
                        mgsEnd.obj = resp;
                    } else {
                        mgsEnd.what = 3;
                    }
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception e) {
                    // Any exception, including a failed cast of the result, sends code 4 so the
                    // dialog still closes.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 初始化RadioButton
     */
    private void initRadioButton() {
        rg_quick_payment = (RadioGroup) findViewById(R.id.rg_quick_payment);
        // Checked before the listener is set, so this default fires no callback and no request.
        rg_quick_payment.check(R.id.rb_within_a_week);
        rg_quick_payment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: choosing the one-month button sets type to 2 and requests the merchant
                // orders with type 2.
                switch (checkedId) {
                    case R.id.rb_within_a_week:
                        type = 1;
                        getQuickPaymentOrders(type);// 调用虚拟层获取数据
                        break;

                    case R.id.rb_january_within:
                        type = 2;
                        getQuickPaymentOrders(type);// 调用虚拟层获取数据
                        break;
                    case R.id.rb_within_march:
                        type = 3;
                        getQuickPaymentOrders(type);// 调用虚拟层获取数据
                        break;
                }
                // This callback and the Handler share the main thread, so the clear always runs
                // before the new request's code-2 reply. The rows empty at once, and the reply
                // later swaps in a fresh list. An unmatched checkedId clears the rows without
                // loading.
                listData.clear();
                myadapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        // The adapter is bound once here; later changes only swap or clear listData and notify it.
        quick_payment_orders_listview = (ListView) findViewById(R.id.quick_payment_orders_listview);
        myadapter = new MyAdapter(this);
        quick_payment_orders_listview.setAdapter(myadapter);
    }

    /**
     * 快捷支付订单适配数据
     *
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Built from the activity context in the constructor and used to inflate new rows.
         */
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Reads the activity's current listData, so swaps and clears show on the next notify.
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Child views are looked up only when a row is first inflated; recycled rows take the
            // ViewHolder from their tag. The order number is the order id turned into a string by
            // concatenation.
            if (convertView == null) {
                // holder is the activity-level field declared after this class; each call
                // overwrites it.
                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.item_quick_payment_orders, null);
                holder.order_number = (TextView) convertView.findViewById(R.id.order_number);
                holder.merchant_name = (TextView) convertView.findViewById(R.id.merchant_name);
                holder.order_time = (TextView) convertView.findViewById(R.id.order_time);
                holder.order_cost = (TextView) convertView.findViewById(R.id.order_cost);
                holder.order_evaluate = (ImageView) convertView.findViewById(R.id.order_evaluate);
                // 设置控件集到convertView
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // 设置值
            // 消费编号
            holder.order_number.setText(listData.get(position).getId() + "");
            // Every text field is set on each call, since a recycled row still shows the previous
            // order's text.
            holder.merchant_name.setText(listData.get(position).getName());
            holder.order_time.setText(listData.get(position).getPaytime());
            holder.order_cost.setText(listData.get(position).getMoney());
            // 立即评价按钮
            if (listData.get(position).getIs_evaluate() == 0) {
                // A recycled row may come with the button hidden.
                holder.order_evaluate.setVisibility(View.VISIBLE);
                holder.order_evaluate.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        // listData is read by position at click time. The evaluation screen
                        // receives the id as number plus the order type, under request code 101; a
                        // result code of 2001 triggers a reload in onActivityResult.
                        Intent intent = new Intent(getApplicationContext(), MakeEvaluationActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("number", listData.get(position).getId());
                        bundle.putString("type", listData.get(position).getType());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    }
                });
            } else {
                holder.order_evaluate.setVisibility(View.GONE);
            }
            return convertView;
        }

        /**
         * Holds one row's child views so they are looked up once per inflated row.
         */
        public final class ViewHolder {
            TextView order_number;
            TextView merchant_name;
            TextView order_time;
            TextView order_cost;
            ImageView order_evaluate;
        }
    }

    /**
     * Shared by every getView call and reassigned on each; meaningful only while a row is being
     * bound.
     */
    private MyAdapter.ViewHolder holder = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity returning result code 2001 reloads the current period, because requestCode
        // is not checked. The clear runs on the main thread before the reply can be handled.
        if (resultCode == 2001) {
            getQuickPaymentOrders(type);// 调用虚拟层获取数据
            listData.clear();
            myadapter.notifyDataSetChanged();
        }
    }

}
