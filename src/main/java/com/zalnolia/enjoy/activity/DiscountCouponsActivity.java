/*
 * Shows the user's coupons in a list, filtered by a three-way radio group into types 1, 2 and 3,
 * and fetches each type from the gateway path "/User/volumeInfo" on a background thread.
 * getCouponsInfo posts message 1 to show a progress dialog, then posts 2 when the response code is
 * 1, 3 for any other code, or 4 on an exception. myHandle handles those messages on the main
 * thread: on 2 it swaps listData for the response data, toggles the empty view and refreshes the
 * adapter, and every end message cancels the dialog. MyAdapter reads the listData field directly,
 * so it always shows whatever list the handler last assigned. Tapping a row opens
 * DiscountCouponsDetilsActivity with that row's coupon id.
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
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetCouponsInfoRequest;
import com.zalnolia.enjoy.http.models.GetCouponsInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.CouponsInfo;
import com.zalnolia.enjoy.http.models.entity.DiscountCouponsInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class DiscountCouponsActivity extends Activity {
	
	private RadioGroup rg_comment;
	
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;
	static TextView tv_title_name;
	
	private ListView coupons_listview;
	private MyAdapter myadapter;
	private ArrayList <DiscountCouponsInfo> list = null;
	private DiscountCouponsInfo info = null;
	private ProgressDialog pd;
	private GetCouponsInfoResponse resp;
	private List<CouponsInfo> listData = new ArrayList<CouponsInfo>();
	private int type = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_discount_coupons);
		CloseActivityUtil.activityAllList.add(this);
		
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						finish();
					}
				}));
		
		tv_title_name.setText("我的优惠券");
		TextView tv_bule_title = (TextView)findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("我的优惠券");
		ImageButton ib_home = (ImageButton)findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton ib_arrow_back = (ImageButton)findViewById(R.id.ib_arrow_back);
		ib_arrow_back.setOnClickListener(new View.OnClickListener() {
	            public void onClick(View v) {
	                finish();
	            }
	        });
		
		initRadioButton();
		
		list = new ArrayList<DiscountCouponsInfo>();
		
		getCouponsInfo(type);
		
		coupons_listview = (ListView)findViewById(R.id.coupons_listview);
		myadapter = new MyAdapter(this);
		coupons_listview.setAdapter(myadapter);
        coupons_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				Intent intent = new Intent(DiscountCouponsActivity.this,DiscountCouponsDetilsActivity.class);
				Bundle  bundle = new Bundle();
				// The id here comes from MyAdapter.getItemId, which returns the coupon's getId().
				// The detail screen reads it back with getLongExtra("id", 0).
				bundle.putLong("id", id);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Takes its row count, ids and row contents straight from the activity's listData field. After
	 * the handler replaces that field, notifyDataSetChanged is enough to show the new list.
	 */
	public class MyAdapter extends BaseAdapter{
		private LayoutInflater mInflater;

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
            // This coupon id is what the item click listener receives as its id argument.
            return listData.get(position).getId();  
        }  

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;  
            // A new row is inflated and its five views are looked up only when there is no
            // recycled view to reuse. Those lookups are cached in a ViewHolder stored as the
            // view's tag, so a recycled row skips findViewById.
            if (convertView == null) {  
                holder = new ViewHolder();   
                convertView = mInflater.inflate(R.layout.item_coupons_list, null);
                holder.coupons_number = (TextView) convertView.findViewById(R.id.coupons_number);  
                holder.coupons_title = (TextView) convertView.findViewById(R.id.coupons_title);  
                holder.coupons_limit_money = (TextView) convertView.findViewById(R.id.coupons_limit_money);  
                holder.coupons_limit_name = (TextView) convertView.findViewById(R.id.coupons_limit_name);  
                holder.coupons_limit_time = (TextView) convertView.findViewById(R.id.coupons_limit_time);  
                convertView.setTag(holder);  
            } else {  
                holder = (ViewHolder) convertView.getTag();  
            }  
  
            // Prefixing "" turns the money into a String. That makes setText take it as text
            // rather than as an int resource id.
            holder.coupons_number.setText(""+listData.get(position).getMoney());  
            holder.coupons_title.setText(listData.get(position).getName());  
            holder.coupons_limit_name.setText(listData.get(position).getDescription()); 
            holder.coupons_limit_time.setText(listData.get(position).getValidity());
            
			return convertView;
		}
		
		public final class ViewHolder {
	        TextView coupons_number;
	        TextView coupons_title;
	        TextView coupons_limit_money;
	        TextView coupons_limit_name;
	        TextView coupons_limit_time;
	    }
	}	
	
	private void initRadioButton(){
		rg_comment = (RadioGroup) findViewById(R.id.rg_comment);
		// The default tab is checked before the listener is attached, so this does not start a
		// second fetch. onCreate loads type 1 itself.
		rg_comment.check(R.id.rb_useable);
		rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_useable:
					type = 1;
					getCouponsInfo(type);
					break;
				case R.id.rb_used:
					type = 2;
					getCouponsInfo(type);
					break;
				case R.id.rb_passtime:
					type = 3;
					getCouponsInfo(type);
					break;
				default:
					break;
				}
				// The list is emptied at once, while the new request is still running, so rows
				// from the previous tab are not shown. Case 2 of myHandle later replaces listData.
				// An unknown checkedId also clears the list, but it does not fetch anything.
				listData.clear();
				myadapter.notifyDataSetChanged();
			}
		});
	}
	
	/**
	 * The parameter shadows the type field. The request uses the value passed in, which the
	 * listener has just copied into the field.
	 */
	private void getCouponsInfo(final int type){
        new Thread(){  

            @Override  
            public void run() {  

                // Message 1 is sent before the network call so the dialog appears first. The
                // handler processes messages in the order they were sent.
                Message mgsStart = new Message();  
                mgsStart.what = 1;  
                myHandle.sendMessage(mgsStart);  

                // Created outside the try so the catch block can still send it, with what set to
                // 4.
                Message mgsEnd = new Message();   
                try {    

                    GetCouponsInfoRequest  req = new GetCouponsInfoRequest();
                    GetCouponsInfoResponse resp = new GetCouponsInfoResponse();
                    GatewayProcessor gp = new GatewayProcessorImpl();
                    req.setApp("android");
                    req.setType(type);
                    gp.processing("/User/volumeInfo",req, resp);
                    // This thread's own resp is replaced by the parsed result, which the message
                    // carries to handler case 2.
                    resp = (GetCouponsInfoResponse)resp.getResult();
                    
                    if (resp.getCode()==1){
                      mgsEnd.what = 2;  
                    }else{
                      mgsEnd.what = 3; 
                    }
                    // obj is set for both 2 and 3, but only case 2 reads it.
                    mgsEnd.obj = resp;
                    myHandle.sendMessage(mgsEnd);  

                } catch (Exception e) {  
                    mgsEnd.what = 4;  
                    myHandle.sendMessage(mgsEnd);  
                    e.printStackTrace();  
                }  
            }  
        }.start();  
	}
	
	//Handle 处理信息，mgsStart 开始，msgEnd 结束
	private Handler myHandle = new Handler() {  

        @Override  
        public void handleMessage(Message msg) {  
            switch (msg.what) {  
            case 1:  
                // The dialog is created on the first fetch and reused with show() on later
                // fetches, for example when the user switches tabs.
                if (pd == null) {  
                    pd = ProgressDialog.show(DiscountCouponsActivity.this, null, "加载中，请稍后……");
                } else {  
                   pd.show();  
                }  
                break;  
            case 2:
            	resp = (GetCouponsInfoResponse) msg.obj;
            	listData = resp.getData();
            	// An empty result shows empty_view. Any non-empty result hides it again, so the
            	// view tracks the latest response for the selected tab.
            	if (listData.size() == 0){
            		findViewById(R.id.empty_view).setVisibility(View.VISIBLE);
            		listData.removeAll(listData);
            	}else{
            		findViewById(R.id.empty_view).setVisibility(View.GONE);
            	}
            	myadapter.notifyDataSetChanged();
                if (pd != null) {  
                    pd.cancel();  
                }  
                break;  
            // Cases 3 and 4 only dismiss the dialog. The list stays as it was, which is empty
            // after a tab change because the listener cleared it.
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
    };
}
