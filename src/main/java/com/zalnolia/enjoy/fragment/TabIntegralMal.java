/*
 * Shows a points-mall product list with a banner header, loaded from the gateway when the
 * fragment's view is created. A background thread posts the request and reports its progress and
 * outcome to the main-thread handler by message code: 1 start, 2 success, 3 server code other than
 * 1, 4 exception. The handler shows or hides a progress dialog and, on success, swaps in the new
 * product list and banner image. The thread and handler share the resp field, which the thread
 * must set before sending code 2. Product taps and the per-row button both open MallItemActivity
 * with the product id.
 */
package com.zalnolia.enjoy.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.activity.MallItemActivity;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetIntegralMalInfoRequest;
import com.zalnolia.enjoy.http.models.GetIntegralMalInfoResponse;
import com.zalnolia.enjoy.http.models.entity.IntegralMal;
import com.zalnolia.enjoy.http.models.entity.IntegralMalInfo;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TabIntegralMal extends Fragment{

    private ImageView baner;

    private IntegralMal data;
    /**
     * Starts empty so getCount returns 0 until a successful response replaces this list; the
     * adapter always reads this field, so replacing it is enough for the next refresh.
     */
    private List<IntegralMal.integralMal> listData = new ArrayList<IntegralMal.integralMal>();
    private IntegralMalInfo info;
    private GetIntegralMalInfoResponse resp;

    private ListView mall_listview;
    private MyAdapter mallAdapter;
    /**
     * Neither page nor sumpage changes in this code, so every request sends 1 and 10.
     */
    private int page = 1;
    private int sumpage = 10;
    private ProgressDialog pd;
    static TextView tv_title_name;
    TitleLayout titleLayout;
    TextView tv_title_left_vicinity;
    private ArrayList<IntegralMalInfo> list;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_integral_mal,container,false);
        // init must run first, because the handler later loads the banner into the view that init
        // looks up.
        init(view);
        getIntegralMalInfo();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter is created here, after onCreateView has already started the request; the
        // success handler checks for null to cover the case where the adapter is not yet set.
        mallAdapter = new MyAdapter(getActivity());
        mall_listview.setAdapter(mallAdapter);
        mall_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header added in init, so taps on it are ignored; for a
                // product row, the ListView passes the id from MyAdapter.getItemId, which is the
                // product id.
                if (position!=0){
                    Intent intent = new Intent(getActivity(),MallItemActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id",id);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void getIntegralMalInfo(){
        new Thread(){
            @Override
            public void run() {
                // The start message is sent before the request so the progress dialog can appear
                // while the network call blocks this thread.
                Message mgsStart = new Message();
                mgsStart.what = 1;
                myHandle.sendMessage(mgsStart);
                Message mgsEnd = new Message();
                try {
                    GetIntegralMalInfoRequest req = new GetIntegralMalInfoRequest();
                    resp = new GetIntegralMalInfoResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    req.setPage(page);
                    req.setSumpage(sumpage);
                    gp.processing("/Commodity/CommodityList",req,resp);
                    // resp is replaced by the parsed result before any end message is sent,
                    // because case 2 of the handler reads resp.getData on the main thread.
                    resp = (GetIntegralMalInfoResponse) resp.getResult();

                    // A code of 1 counts as success (message 2); any other code sends message 3,
                    // and any exception during the request sends message 4.
                    if (resp.getCode()==1){
                        mgsEnd.what = 2;
                    }else {
                        mgsEnd.what = 3 ;
                    }
                    myHandle.sendMessage(mgsEnd);
                } catch (Exception e) {
                    mgsEnd.what = 4 ;
                    myHandle.sendMessage(mgsEnd);
                    e.printStackTrace();
                }
            }
        }.start();

    }

    private void init(View view){
        titleLayout = (TitleLayout) view.findViewById(R.id.title);
        tv_title_name = (TextView) titleLayout.getTitleNameView();
        tv_title_name.setText("积分商城");
        ((TextView)view.findViewById(R.id.tv_bule_title)).setText("积分商城");
        ImageButton home = (ImageButton) view.findViewById(R.id.ib_home);
        home.setVisibility(View.GONE);
        ImageButton back = (ImageButton) view.findViewById(R.id.ib_arrow_back);
        back.setVisibility(View.GONE);
        // 头部
        LinearLayout head = (LinearLayout) View.inflate(getActivity(), R.layout.view_integral_mal_head, null);
        mall_listview = (ListView)view.findViewById(R.id.mall_listview);
        // The header must be added before setAdapter in onActivityCreated; it shifts every product
        // row down by one position.
        mall_listview.addHeaderView(head);
        baner = (ImageView) head.findViewById(R.id.iv_head_img);
    }

    public class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater =null;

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
            // Looks up the product at this list position; callers pass positions in the range 0 to
            // getCount minus 1.
            return listData.get(position).getId();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Row views are inflated only when none is recycled; reused views keep their
            // ViewHolder in the tag, which avoids repeating the findViewById lookups.
            if (convertView == null) {
                convertView=mInflater.inflate(R.layout.item_mall_list, null);
                holder = new ViewHolder();
                /*得到各个控件的对象*/
                holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
                holder.mall_item_name = (TextView) convertView.findViewById(R.id.mall_item_name);
                holder.mall_item_price = (TextView) convertView.findViewById(R.id.mall_item_price);
                holder.mall_item_integral_cost =(TextView)convertView.findViewById(R.id.mall_item_integral_cost);
                holder.mall_duihuan = (ImageView) convertView.findViewById(R.id.mall_duihuan);
                convertView.setTag(holder);//绑定ViewHolder对象
            }
            else{
                holder = (ViewHolder)convertView.getTag();//取出ViewHolder对象
            }
            /*设置TextView显示的内容，即我们存放在动态数组中的数据*/
            ImageLoader.getInstance().displayImage(listData.get(position).getImg(),holder.item_img, ImageLoaderOptions.list_options);
            holder.mall_item_name.setText(listData.get(position).getName());
            holder.mall_item_price.setText(listData.get(position).getMoney()+"元");
            holder.mall_item_integral_cost.setText(listData.get(position).getIntegral());

            // The listener is set again on every bind, so a recycled row opens the product now at
            // this position rather than the one it showed before.
            holder.mall_duihuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),MallItemActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id",listData.get(position).getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            return convertView;
        }


    }

    public final class ViewHolder{
        ImageView item_img;
        TextView  mall_item_name;
        TextView  mall_item_price;
        TextView  mall_item_integral_cost;
        ImageView mall_duihuan;
    }

    private Handler myHandle = new Handler(){
        public void handleMessage(Message msg){

            switch (msg.what){
                case 1:   //开始更新
                    // The dialog is created on the first load and shown again on later loads.
                    if (pd == null)
                    {
                        pd = ProgressDialog.show(getActivity(), null, "正在加载中...");
                    }
                    else
                    {
                        pd.show();
                    }
                    break;
                case 2:   //获取成功
                    // 列表
                    data = resp.getData();
                    // The new list object from the response replaces the old one;
                    // notifyDataSetChanged then redraws the rows from it.
                    listData = data.getList();
                    if (mallAdapter != null){
                        mallAdapter.notifyDataSetChanged();
                    }
                    // The banner uses the pager image options, while list rows use the list
                    // options.
                    ImageLoader.getInstance().displayImage(data.getTop_img(),baner, ImageLoaderOptions.pager_options);

                    if (pd != null){
                        pd.cancel();
                    }
                case 3:   //获取商城产品出错
                    if (pd!=null){
                        pd.cancel();
                    }
                    break;
                case 4: //链接服务器出错
                    if (pd!=null){
                        pd.cancel();
                    }
                    break;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page tracking begins on resume and ends in onPause, both under the same page
        // name.
        MobclickAgent.onPageStart("MainActivity");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MainActivity");
    }
}
