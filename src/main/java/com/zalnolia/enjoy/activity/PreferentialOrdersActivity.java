/*
 * Shows the user's discounted orders for a chosen period and reloads them from the gateway when
 * the period changes or when an evaluation screen returns result code 2001. Each load runs on a
 * new thread, which posts codes to a Handler on the main thread. Code 1 shows the progress dialog.
 * Code 2 swaps in the reply's list and refreshes the adapter. Codes 3 and 4 (a server code other
 * than 1, or an exception) only close the dialog. The adapter reads the activity's listData field
 * directly, so every change to that field is followed by notifyDataSetChanged on the main thread.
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
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetPreferentialOrdersRequest;
import com.zalnolia.enjoy.http.models.GetPreferentialOrdersResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.PreferentialOrdersInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠订单
 */
public class PreferentialOrdersActivity extends Activity {
    private ListView listView;
    private MyAdapter myadapter;
    private RadioGroup rg_preferential;
    TitleLayout titleLayout;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate points it at the
     * newest title view.
     */
    static TextView tv_title_name;
    TextView tv_title_left_vicinity;
    /**
     * Created by the first code-1 message and then reused: later loads only show it again, and
     * codes 2, 3 and 4 cancel it.
     */
    private ProgressDialog pd;

    /**
     * Last successful reply taken from a code-2 message; rows are read from listData, not from
     * this field.
     */
    private GetPreferentialOrdersResponse resp;
    /**
     * Rows the adapter shows. A successful load replaces this list rather than filling it, and a
     * reload first clears it in place so the rows vanish while the request runs.
     */
    private List<PreferentialOrdersInfo> listData = new ArrayList<PreferentialOrdersInfo>();
    /**
     * Kept on the activity so onActivityResult can reload the period the user last picked.
     */
    private int type = 1;// 1 一周 2 一个月 3 三个月

    /**
     * Built during field initialization on the main thread, so its messages run there and can
     * touch views and listData without locks. Each load thread sends code 1 first, then code 2, 3
     * or 4.
     */
    private Handler myHandle = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A null pd means no load has reached this point yet.
                    if (pd == null) {
                        pd = ProgressDialog.show(PreferentialOrdersActivity.this, null, "加载中，请稍后……");
                    } else {
                        pd.show();
                    }
                    break;
                case 2:
                    // Takes the list from the reply the loading thread sent with code 2, so a
                    // later load cannot replace it first. The adapter reads listData on every
                    // call, so notifying is enough.
                    resp = (GetPreferentialOrdersResponse) msg.obj;
                    listData = resp.getData();
                    myadapter.notifyDataSetChanged();
                    if (pd != null)
                        pd.cancel();
                    break;
                // Code 3 means the server answered with a code other than 1; code 4 means the
                // request threw. Both leave the rows as they are, which after a period change is
                // the emptied list.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preferential_orders);
        CloseActivityUtil.activityAllList.add(this);// 添加到全部关闭

        // 设置title
        titleLayout = (TitleLayout) findViewById(R.id.title);
        tv_title_name = (TextView) titleLayout.getTitleNameView();
        // The title bar's back button and the ib_arrow_back button below both just finish the
        // activity.
        titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }));
        tv_title_name.setText("优惠商品");

        ((TextView)findViewById(R.id.tv_bule_title)).setText("优惠商品");
        findViewById(R.id.ib_home).setVisibility(View.GONE);

        ImageButton btn_back = (ImageButton)findViewById(R.id.ib_arrow_back);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The default radio choice is checked before its listener is attached, so it starts no
        // load; the explicit call below does the first load with type 1.
        initRadioButton();
        initView();
        getPreferentialOrders(type);
    }

    /**
     * The adapter is bound once here; later changes only swap or clear listData and then notify
     * it.
     */
    private void initView() {
        listView = (ListView) findViewById(R.id.preferential_orders_listview);
        myadapter = new MyAdapter(this);
        listView.setAdapter(myadapter);
    }

    /**
     * 初始化RadioButton
     */
    private void initRadioButton() {
        rg_preferential = (RadioGroup) findViewById(R.id.rg_preferential);
        // Checked before the listener is set, so this default selection fires no callback and
        // sends no request.
        rg_preferential.check(R.id.rb_within_a_week);
        rg_preferential.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Example: tapping the three-month button sets type to 3 and posts a request with
                // type 3; the field keeps 3 for later reloads.
                switch (checkedId) {
                    case R.id.rb_within_a_week:
                        type = 1;
                        getPreferentialOrders(type);// 调用虚拟层获取数据
                        break;
                    case R.id.rb_january_within:
                        type = 2;
                        getPreferentialOrders(type);// 调用虚拟层获取数据
                        break;
                    case R.id.rb_within_march:
                        type = 3;
                        getPreferentialOrders(type);// 调用虚拟层获取数据
                        break;
                }
                // Runs after the thread is started but before its code-2 reply can be handled,
                // because this callback and the Handler both run on the main thread. The rows
                // empty at once, and the reply later swaps in a new list. An unmatched checkedId
                // still clears the rows without starting a load.
                listData.clear();
                myadapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 调用虚拟层获取数据
     *
     * @param type
     */
    private void getPreferentialOrders(final int type) {
        // Every call starts its own thread, so quick period changes can leave several requests in
        // flight; the code-2 reply the Handler handles last decides the rows.
        new Thread() {
            @Override  
            public void run() {
                // Code 1 is queued before the network call so the dialog is up while it runs.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);

                // A single Message carries the outcome; its what is set to 2, 3 or 4 before it is
                // sent.
                Message mgsEnd = new Message();
                try {
                    GetPreferentialOrdersRequest req = new GetPreferentialOrdersRequest();
                    // This thread's own reply, sent to the handler with code 2.
                    GetPreferentialOrdersResponse resp = new GetPreferentialOrdersResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();

                    req.setApp("android");
                    // The parameter is sent, not the field, so a later change of the field does
                    // not alter this request.
                    req.setType(type);

                    // processing fills the response object passed in; getResult then yields the
                    // parsed reply, which replaces the local variable.
                    gp.processing("/Order/getPreferential", req, resp);
                    resp = (GetPreferentialOrdersResponse) resp.getResult();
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
                    // Any exception, such as a network failure or a failed cast of the result,
                    // sends code 4 so the dialog still closes.
                    mgsEnd.what = 4;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 优惠订单数据适配器
     *
     */
    public class MyAdapter extends BaseAdapter {
        /**
         * Created from the activity context in the constructor and used to inflate each new row.
         */
        private LayoutInflater mInflater;


        @Override
        public int getCount() {
            // Reads the activity's current listData, so a swapped or cleared list shows on the
            // next notify.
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

        public MyAdapter(Context context) {
            this.mInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Child views are looked up only when a row is first inflated; recycled rows reuse the
            // ViewHolder stored in their tag.
            if (convertView == null) {
                // holder is the activity-level field declared after this class; each call
                // overwrites it with the holder of the row being bound.
                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.item_preferential_orders, null);
                holder.order_number = (TextView) convertView.findViewById(R.id.order_number);
                holder.order_time = (TextView) convertView.findViewById(R.id.order_time);
                holder.merchant_name = (TextView) convertView.findViewById(R.id.merchant_name);
                holder.preferential_trade_names = (TextView) convertView.findViewById(R.id.preferential_trade_names);
                holder.order_cost = (TextView) convertView.findViewById(R.id.order_cost);
                holder.order_evaluate = (ImageButton) convertView.findViewById(R.id.order_evaluate);

                // 设置控件集到convertView
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 设置值
            holder.order_number.setText(listData.get(position).getCode());
            // Every text field is set on each call, because a recycled row still shows the
            // previous order's text.
            holder.order_time.setText(listData.get(position).getPaytime());
            holder.order_cost.setText(listData.get(position).getMoney());
            holder.merchant_name.setText(listData.get(position).getDeptname());
            holder.preferential_trade_names.setText(listData.get(position).getPrefname());

            // An ifpay of 0 gets the continue-to-pay background. Otherwise is_evaluate decides
            // between the evaluation action and hiding the button. A recycled row may come hidden
            // or with the other background, so each shown case sets both.
            if (listData.get(position).getIfpay() == 0) {
                // 设置背景
                holder.order_evaluate.setBackgroundResource(R.drawable.continue_to_pay);
                holder.order_evaluate.setVisibility(View.VISIBLE);

                holder.order_evaluate.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                    }
                });
            } else {
                // 立即评价按钮
                if (listData.get(position).getIs_evaluate() == 0) {
                    holder.order_evaluate.setBackgroundResource(R.drawable.order_evaluate);
                    holder.order_evaluate.setVisibility(View.VISIBLE);
                    holder.order_evaluate.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // listData is read by position when the button is clicked, so the
                            // click uses whatever list is current then. The evaluation screen gets
                            // the order id as number plus its type; request code 101 is used, and
                            // onActivityResult reloads on result code 2001.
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
            }
            return convertView;
        }

        /**
         * Holds one row's child views so getView finds them only once per inflated row.
         */
        public final class ViewHolder {
            TextView order_number;
            TextView order_time;
            TextView merchant_name;
            TextView preferential_trade_names;
            TextView order_cost;
            ImageButton order_evaluate;
        }
    }

    /**
     * Shared by every getView call and reassigned on each; it is meaningful only while one row is
     * being bound.
     */
    public MyAdapter.ViewHolder holder = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so result code 2001 from any started activity reloads the
        // current period. As in the radio listener, the clear runs on the main thread before the
        // reply can be handled.
        if (resultCode == 2001) {
            getPreferentialOrders(type);// 调用虚拟层获取数据
            listData.clear();
            myadapter.notifyDataSetChanged();
        }
    }
}
