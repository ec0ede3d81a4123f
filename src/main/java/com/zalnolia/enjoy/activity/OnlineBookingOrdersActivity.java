/*
 * Lists the user's online booking orders, which are fetched from a gateway on a worker thread and
 * rendered in a ListView. The worker reports progress to myHandle with what codes: 1 when the
 * request starts, 2 for a response code of 1, 3 for any other code, and 4 when an exception is
 * thrown. The handler shows or cancels a progress dialog and, on code 2, swaps in the new rows.
 * The worker writes resp, the handler reads it, and MyAdapter draws every row from the shared
 * lsitData field. initView must run before the fetch, since code 2 reattaches myadapter to the
 * list view.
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
import android.widget.TextView;

import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.GetOnlineBookingOrdersRequest;
import com.zalnolia.enjoy.http.models.GetOnlineBookingOrdersResponse;
import com.zalnolia.enjoy.http.models.TitleButtonInfo;
import com.zalnolia.enjoy.http.models.entity.OnlineBookingOrdersInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.view.TitleLayout;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.List;

public class OnlineBookingOrdersActivity extends Activity {

	static TextView tv_title_name;
	TitleLayout titleLayout;
	TextView tv_title_left_vicinity;

	private ListView online_booking_orders_listview;

	private GetOnlineBookingOrdersResponse resp;
	private MyAdapter myadapter;
	private ProgressDialog pd;

	/**
	 * Starts empty, so getCount returns 0 and the list shows no rows until a successful response
	 * replaces this list.
	 */
	private List<OnlineBookingOrdersInfo> lsitData = new ArrayList<OnlineBookingOrdersInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_online_booking_orders);
		// Adds this screen to the shared activity list held by CloseActivityUtil.
		CloseActivityUtil.activityAllList.add(this);
		titleLayout = (TitleLayout) findViewById(R.id.title);
		// 标题
		tv_title_name = (TextView) titleLayout.getTitleNameView();
		// Left title button with an empty label; tapping it finishes this screen.
		titleLayout.addLeftButton(new TitleButtonInfo("", R.drawable.ic_comment_photo_browser_back,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						OnlineBookingOrdersActivity.this.finish();
					}
				}));
		tv_title_name.setText("在线预约");

		((TextView) this.findViewById(R.id.tv_bule_title)).setText("在线预约");
		((ImageButton) this.findViewById(R.id.ib_home)).setVisibility(View.GONE);
		// The second bar has its own back button, which also finishes the screen, while its home
		// button stays hidden.
		ImageButton back = (ImageButton) this.findViewById(R.id.ib_arrow_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OnlineBookingOrdersActivity.this.finish();

			}
		});

		// 界面处理
		initView();

		// 数据处理
		getOnlineBookingOrders();

	}

	// 界面处理
	private void initView() {
		/**
		 * 订单列表
		 */
		online_booking_orders_listview = (ListView) findViewById(R.id.online_booking_orders_listview);
		// Built while lsitData is still empty; it reads whichever list the field points to when it
		// renders.
		myadapter = new MyAdapter(this);

		online_booking_orders_listview.setAdapter(myadapter);

	}

	// 数据处理
	private void getOnlineBookingOrders() {
		// The gateway call runs off the main thread, so every UI change is sent back through
		// myHandle instead of touching views here.
		new Thread() {
			public void run() {

				// Code 1 opens the loading dialog before the request is made.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				// Created before the try so that both the normal path and the catch send one
				// closing message on the same object.
				Message mgsEnd = new Message();
				try {
					GetOnlineBookingOrdersRequest req = new GetOnlineBookingOrdersRequest();
					resp = new GetOnlineBookingOrdersResponse();

					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					// processing fills the supplied resp, and the next line replaces resp with the
					// object returned by getResult. A failed cast there lands in the catch as code
					// 4.
					gp.processing("/Lmport/setUserLmportedEnroll", req, resp);

					resp = (GetOnlineBookingOrdersResponse) resp.getResult();

					// Worked case: code 1 sends what=2, and any other value (for example 0) sends
					// what=3.
					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}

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
	 * Created on the main thread while the activity is built, so handleMessage runs where views
	 * may be changed.
	 */
	private Handler myHandle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The first load creates the dialog, and later loads show the same instance again.
				if (pd == null) {
					pd = ProgressDialog
							.show(OnlineBookingOrdersActivity.this, null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				// Replaces the list wholesale. Setting the adapter again makes the ListView
				// re-query getCount and redraw from the new data.
				lsitData = resp.getData();
				online_booking_orders_listview.setAdapter(myadapter);
				if (pd != null) {
					pd.cancel();
				}
				break;
			// A non-success code only closes the dialog, and any rows already shown stay as they
			// were.
			case 3:
				if (pd != null) {
					pd.cancel();
				}
				break;
			// Same as code 3, but reached when the request threw.
			case 4:
				if (pd != null) {
					pd.cancel();
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * 订单
	 */
	public class MyAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Row count follows whatever list lsitData currently holds.
			return lsitData.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows are read straight from lsitData by position, so the item and id lookups return
			// fixed placeholders.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			// Inflates a row only when no recycled view is given, and caches its child lookups in
			// a ViewHolder stored as the view's tag.
			if (convertView == null) {

				holder = new ViewHolder();
				convertView = mInflater.inflate(
						R.layout.item_online_booking_orders, null);
				holder.order_name = (TextView) convertView
						.findViewById(R.id.order_name);
				holder.order_number = (TextView) convertView
						.findViewById(R.id.order_number);
				holder.book_money = (TextView) convertView
						.findViewById(R.id.book_money);
				holder.car_name = (TextView) convertView
						.findViewById(R.id.car_name);
				holder.pay_state = (TextView) convertView
						.findViewById(R.id.pay_state);
				holder.order_cost = (TextView) convertView
						.findViewById(R.id.order_cost);
				holder.pre_pay_time = (TextView) convertView
						.findViewById(R.id.pre_pay_time);
				holder.order_continue_to_pay = (ImageButton) convertView
						.findViewById(R.id.order_continue_to_pay);
				holder.order_check = (ImageButton) convertView
						.findViewById(R.id.order_check);
				convertView.setTag(holder);

			} else {

				// A recycled row reuses its cached holder, so every field below must be set again
				// for the new position.
				holder = (ViewHolder) convertView.getTag();
			}
			/**
			 * view修改
			 */
			holder.order_name.setText(lsitData.get(position).getName());

			holder.order_number.setText(lsitData.get(position).getPay_number());

			// Both book_money and order_cost show the same value, getPay_money.
			holder.book_money.setText(lsitData.get(position).getPay_money());

			holder.car_name.setText(lsitData.get(position).getLmportedname());

			holder.order_cost.setText(lsitData.get(position).getPay_money());
			
			holder.pre_pay_time.setText(lsitData.get(position).getInsert_time());
			
			System.out.println("DDDDDDDDDDDDDDDDDDDDDDDD"+lsitData.get(position).getInsert_time());
			// view修改
			// 支付状态 0（未支付）
			if (lsitData.get(position).getIfpay() == 0) {
				holder.pay_state.setText("未支付");

				// Visibility is set in both branches because a recycled row may still carry the
				// previous item's state.
				holder.order_continue_to_pay.setVisibility(View.VISIBLE);
				holder.order_continue_to_pay
						.setBackgroundResource(R.drawable.continue_to_pay);
				holder.order_continue_to_pay.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
					}
				});
			} else {
				holder.pay_state.setText("已支付");

				holder.order_continue_to_pay.setVisibility(View.GONE);
			}

			// 查看详情
			holder.order_check.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							OnlineBookingOrdersActivity.this,
							ImportCarDetailActivity.class);
					Bundle bundle = new Bundle();
					// The detail screen receives the order's id as a long under the key "id".
					bundle.putLong("id", lsitData.get(position).getId());

					intent.putExtras(bundle);
					startActivity(intent);
				}
			});

			return convertView;
		}

	}

	/**
	 * Caches the row's child views so getView does not repeat findViewById on recycled rows.
	 */
	public final class ViewHolder {
		TextView order_name;
		TextView order_number;
		TextView book_money;
		TextView car_name;
		TextView pay_state;
		TextView order_cost;
		TextView pre_pay_time;
		// 继续支付
		ImageButton order_continue_to_pay;
		// 查看订单
		ImageButton order_check;
	}

}
