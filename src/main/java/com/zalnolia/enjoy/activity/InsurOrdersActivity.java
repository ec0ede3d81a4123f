/*
 * Lists the user's vehicle insurance orders. onCreate sets up the title bars, starts a background
 * fetch, then binds the list view and its adapter. The fetch thread reports to myHandle with
 * codes: 1 shows the progress dialog, 2 stores the returned orders in list and re-attaches the
 * adapter, 3 (server code other than 1) and 4 (exception) only close the dialog. The adapter reads
 * the shared list field for every row. Row taps open the order detail or image screen for that
 * order number.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetInsureOrdersInfoRequest;
import com.zalnolia.enjoy.http.models.GetInsureOrdersInfoResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.InsureOrdersInfo;
import com.zalnolia.enjoy.http.models.entity.MyOrdersInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class InsurOrdersActivity extends Activity {

	TitleLayout titleLayout;
	/**
	 * Static, so it refers to the title view of the most recently created instance.
	 */
	static TextView tv_title_name;
	TextView tv_title_left_vicinity;
	private ListView orders_listview;
	private MyAdapter orderadapter;
	private ProgressDialog pd;
	private GetInsureOrdersInfoResponse resp;
	/**
	 * Starts empty, so the adapter shows no rows until a successful response replaces it.
	 */
	private List<InsureOrdersInfo> list = new ArrayList<InsureOrdersInfo>();
	private MyOrdersInfo info = null;
	/**
	 * Sent as the request's type; nothing here changes it from 1.
	 */
	private int type = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_insur_orders);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		titleLayout.addLeftButton(new TitleButtonInfo("",
				R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						InsurOrdersActivity.this.finish();
					}
				}));
		tv_title_name.setText("车险订单");

		TextView tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("车险订单");
		ImageButton ib_home = (ImageButton) findViewById(R.id.ib_home);
		ib_home.setVisibility(View.GONE);
		ImageButton back = (ImageButton) findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				InsurOrdersActivity.this.finish();
			}
		});
		// The handler runs on the main thread and only after onCreate returns, so initView has
		// bound orders_listview and orderadapter before case 2 uses them.
		getInsureOrdersInfo(type);
		initView();
	}
	
	/**
	 * Created with the activity on the main thread, so messages sent from the fetch thread are
	 * handled there and may touch views.
	 */
	private Handler myHandle = new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The dialog is built once and reused on later loads.
				if (pd == null) {
					pd = ProgressDialog.show(InsurOrdersActivity.this, null,
							"加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				// Swapping in the new list and setting the adapter again makes the list view query
				// getCount and getView afresh against it.
				list = resp.getData();
				orders_listview.setAdapter(orderadapter);
				if (pd != null) {
					pd.cancel();
				}
				break;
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
		};
	};

	private void initView() {
		CloseActivityUtil.activityAllList.add(this);
		orders_listview = (ListView) findViewById(R.id.orders_listview);
		orderadapter = new MyAdapter(this);
		orders_listview.setAdapter(orderadapter);
	}
	
	private void getInsureOrdersInfo(final int type){
		new Thread(){
			public void run() {
				// The start message goes out before the request so the dialog shows first; mgsEnd
				// is made up front so both the success and failure paths send it.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {
					GetInsureOrdersInfoRequest req = new GetInsureOrdersInfoRequest();
					resp = new GetInsureOrdersInfoResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setType(type);
					// processing fills resp, and the parsed response is then taken from getResult;
					// only code 1 counts as success.
					gp.processing("/Secure/setUserWarrantyInfo", req, resp);
					resp = (GetInsureOrdersInfoResponse) resp.getResult();
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception, including one from the cast or getCode, ends as code 4, which
					// just closes the dialog.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * Serves rows straight from the activity's list field, so it always reflects whichever list is
	 * current.
	 */
	public class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater; // 视图容器

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() { // 数据总数
			return list.size();
		}

		public Object getItem(int position) {
			return null;
		}

		/**
		 * The row id is the order entry's own id, not its position.
		 */
		public long getItemId(int position) { // 获取数据的ID
			return list.get(position).getId();
		}

		/**
		 * Inflates a row only when no view is recycled, caching its child views in a ViewHolder
		 * stored as the tag; click listeners are set on every call because the captured position
		 * changes.
		 */
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.item_insure_orders,
						null);
				holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
				holder.car_project = (TextView) convertView
						.findViewById(R.id.car_project);
				holder.car_number = (TextView) convertView
						.findViewById(R.id.car_number);
				holder.car_protected = (TextView) convertView
						.findViewById(R.id.car_protected);
				holder.car_jiaoqiang_time = (TextView) convertView
						.findViewById(R.id.car_jiaoqiang_time);
				holder.car_shangye_time = (TextView) convertView
						.findViewById(R.id.car_shangye_time);
				holder.order_cost = (TextView) convertView
						.findViewById(R.id.order_cost);
				holder.order_evaluate = (ImageButton) convertView
						.findViewById(R.id.order_evaluate);
				holder.improve_parking_info = (ImageButton) convertView
						.findViewById(R.id.improve_parking_info);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.ll_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(InsurOrdersActivity.this, MyOrdersDetilsActivity.class);
					Bundle bundle = new Bundle();
					// Passes the order number and type as extras for the detail screen.
					bundle.putString("number", list.get(position).getOrder_number());
					bundle.putString("type", list.get(position).getType());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			holder.car_project.setText(list.get(position).getOrder_number());
			holder.car_number.setText(list.get(position).getNumber());
			holder.car_protected.setText(list.get(position).getName());
			// A value of "0" for either date shows the not-reviewed text; for example getStrong()
			// "0" shows 未审核, while any other value is shown as it is.
			if (list.get(position).getStrong().equals("0")) {
				holder.car_jiaoqiang_time.setText("未审核");
			} else {
				holder.car_jiaoqiang_time.setText(list.get(position).getStrong());
			}
			if (list.get(position).getBusiness().equals("0")) {
				holder.car_shangye_time.setText("未审核");
			} else {
				holder.car_shangye_time.setText(list.get(position).getBusiness());
			}
			holder.order_cost
					.setText(list.get(position).getMoney());

			// Status 0 shows the reviewing image and status 2 the not-passed image; any other
			// status falls to the payment flag, so status 1 with getIfpay() 0 shows
			// continue-to-pay and with a non-zero flag shows paid.
			if (list.get(position).getStatus()==0) {
				holder.order_evaluate
						.setBackgroundResource(R.drawable.order_reviewing);
			} else {
				if (list.get(position).getStatus()==2) {
					holder.order_evaluate
							.setBackgroundResource(R.drawable.order_not_pass);
				} else {
					if (list.get(position).getIfpay() == 0) {
						holder.order_evaluate
								.setBackgroundResource(R.drawable.continue_to_pay);
						holder.order_evaluate.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
							
							}
						});
					} else {
						holder.order_evaluate
								.setBackgroundResource(R.drawable.have_to_pay);
					}
				}
			}
			// Opens the image screen for this row's order, passing only its order number.
			holder.improve_parking_info.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(InsurOrdersActivity.this, InsureCarPointImageActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("number", list.get(position).getOrder_number());
					intent.putExtras(bundle);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}

	/**
	 * Holds one row's child views so a recycled row skips findViewById.
	 */
	public final class ViewHolder {
		TextView car_jiaoqiang_time, car_number, car_project, car_protected,
				car_shangye_time, order_cost;
		ImageButton order_evaluate, improve_parking_info;
		LinearLayout ll_1;
	}
}
