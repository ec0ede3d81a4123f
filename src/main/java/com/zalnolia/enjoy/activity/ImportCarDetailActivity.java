/*
 * Loads the details of the one item whose id arrives in the launching intent's extras and shows
 * them with a countdown and a reservation button. initData runs the request on a new thread, and
 * myHandle, using the same codes 1 to 4 as the list screen, applies the response on the handler's
 * thread. Case 2 takes data from resp, fills the views, loads the description page into the
 * WebView and sets the button from the start and end times. onClick passes data's id and pay money
 * on to ReservationNowActivity.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ImportCarDetailResponse;
import com.zalnolia.enjoy.http.models.ImportCarStyleRequest;
import com.zalnolia.enjoy.http.models.entity.ImportCarDetail;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.RushBuyCountDownTimerView;
import com.zalnolia.hangmao.R;

import java.util.Calendar;

public class ImportCarDetailActivity extends BaseActivity {

	// 车详细信息

	private ImportCarDetail data = new ImportCarDetail();

	private TextView tv_bule_title;
	private TextView tv_name;
	// 定金与价格
	private TextView tv_payment;
	private TextView tv_price;
	// 倒计时时间显示
	private RushBuyCountDownTimerView tv_date_count;
	private TextView tv_import_time_type;
	private ImageView iv_img;
	private WebView wv_car_desc;
	private Button bt_now_pay;

	private ImportCarDetailResponse resp;
	/** 待加载动画显示 */
	private ProgressDialog pd;

	/** 用于异步操作的Handle，用于操作页面上的View */
	private Handler myHandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 1:
				if (pd == null) {
					pd = ProgressDialog.show(ImportCarDetailActivity.this,
							null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:

				// resp was assigned on the worker thread before code 2 was sent, so it holds the
				// parsed result here.
				data = resp.getData();
				ImageLoader.getInstance().displayImage(data.getImg(), iv_img,
						ImageLoaderOptions.pager_options);
				tv_name.setText(data.getName());
				tv_payment.setText("定金金额:" + data.getPay_money() + "元");

				tv_price.setText(data.getMoney() + "万");
				wv_car_desc.loadUrl(data.getUrl());
				// Keeps links that are followed inside the description page within this WebView.
				wv_car_desc.setWebViewClient(new MyWebViewClient());
				Calendar ca = Calendar.getInstance();
				int year = ca.get(Calendar.YEAR);// 获取年份
				int month = ca.get(Calendar.MONTH);// 获取月份
				int day = ca.get(Calendar.DATE);// 获取日
				// Parts left until midnight; 14:20:30 gives 10, 40 and 30. The countdown does not use them.
				int hour = 24 - ca.get(Calendar.HOUR_OF_DAY);
				int minute = 60 - ca.get(Calendar.MINUTE);
				int second = 60 - ca.get(Calendar.SECOND);

				long startSeconds = data.getStart_time();
				long endSeconds = data.getEnd_time();

				// 距开始/结束的毫秒数（服务器时间为秒）
				long stDate = 1000 * startSeconds - System.currentTimeMillis();
				long endDate = 1000 * endSeconds - System.currentTimeMillis();

				// Same rules as the list header: a start still ahead waits, a start reached with
				// endDate >= 0 is open.
				if (stDate > 0) {
					tv_import_time_type.setText("距开始：");

					// Converts milliseconds to whole seconds, so a start 45 seconds away passes
					// 45.
					tv_date_count.setTime(0, 0, 0, (int) (stDate / 1000));
					tv_date_count.start();
					bt_now_pay.setFocusable(false);
					bt_now_pay.setClickable(false);
					bt_now_pay.setBackgroundColor(getResources().getColor(R.color.bg_gray));
					bt_now_pay.setText("等待预约");

				} else if (stDate <= 0 && endDate >= 0) {
					tv_import_time_type.setText("距结束：");
					tv_date_count.setTime(0, 0, 0, (int) (endDate / 1000));
					tv_date_count.start();
					// A value of 1 means this user has already reserved, so the button is
					// disabled.
					if (data.getIfparticipated() == 1) {
						bt_now_pay.setFocusable(false);
						bt_now_pay.setClickable(false);
						bt_now_pay.setBackgroundColor(getResources().getColor(R.color.bg_gray));
						bt_now_pay.setText("您已预约");
					} else {
						bt_now_pay.setFocusable(true);
						bt_now_pay.setClickable(true);
						bt_now_pay.setBackgroundColor(getResources().getColor(R.color.bg_blue));
						bt_now_pay.setText("立即预约");
					}
				} else if (endDate < 0) {

					tv_date_count.stop();
					tv_import_time_type.setText("预约结束");
					// The countdown beside the label is hidden in this case, and the label text is
					// enlarged.
					tv_import_time_type.setTextSize(18);
					tv_date_count.setVisibility(View.GONE);
					bt_now_pay.setFocusable(false);
					bt_now_pay.setClickable(false);
					bt_now_pay.setBackgroundColor(getResources().getColor(R.color.bg_gray));
					bt_now_pay.setText("停止预约");

				}
				// Closes the dialog that case 1 opened once every view has been filled.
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
		}

	};

	@Override
	public int getLayoutResID() {
		return R.layout.activity_import_car_detail;
	}

	@Override
	public void initView() {
		// This screen is registered in both CloseActivityUtil lists, while the list screen
		// registers only in activityAllList.
		CloseActivityUtil.activityList.add(this);
		CloseActivityUtil.activityAllList.add(this);
		tv_bule_title = (TextView) findViewById(R.id.tv_bule_title);
		tv_bule_title.setText("新能源汽车");
		iv_img = (ImageView) findView(R.id.iv_img);

		tv_name = (TextView) findView(R.id.tv_name);
		tv_payment = (TextView) findView(R.id.tv_payment);
		tv_price = (TextView) findView(R.id.tv_price);
		wv_car_desc = (WebView) findView(R.id.wv_car_desc);
		bt_now_pay = (Button) findView(R.id.bt_now_pay);

		tv_import_time_type = (TextView) findView(R.id.tv_import_time_type);
		tv_date_count = (RushBuyCountDownTimerView) findView(R.id.tv_date_counts);

	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// 车的详细请求
		Bundle bundle = getIntent().getExtras();
		// getLong returns 0 when the extras have no "id" key.
		final long id = bundle.getLong("id");
		System.out.println("车车" + id);

		// Runs the network call off the handler's thread, and reports back through myHandle.
		new Thread() {

			@Override
			public void run() {
				// 待加载动画的展示
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {
					// 初试化请求
					ImportCarStyleRequest req = new ImportCarStyleRequest();
					req.setMember_user(EnjoyApplication.username);
					req.setId(id);

					// 初始化响应
					resp = new ImportCarDetailResponse();
					// 调用服务器请求方法
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Lmport/setLmportOneData", req, resp);
					// The cast object is the one whose code decides between code 2 and code 3.
					resp = (ImportCarDetailResponse) resp.getResult();
					// 如果请求成功
					if (resp.getCode() == 1) {
						// 发送成功信息
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// An exception, including a null result, sends code 4, which only closes the
					// dialog.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();

	}

	@Override
	public void onClick(View v, int resId) {
		switch (v.getId()) {
		case R.id.bt_now_pay:
			// With no token the user is sent to log in first.
			if (EnjoyApplication.token == null) {
				startActivity(new Intent(this, LogInActivity.class));
			} else {
				Intent intent = new Intent(this, ReservationNowActivity.class);
				Bundle bundle = new Bundle();
				// Reads data as it stands when tapped. Before a successful load this is still the
				// empty object built at field start.
				bundle.putLong("id", data.getId());

				System.out.println("车详细信息id：" + data.getId() + "定金："
						+ data.getPay_money());

				bundle.putLong("payMoney", data.getPay_money());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	// Web视图
	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
