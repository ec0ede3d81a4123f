/*
 * Shows the details of one event. initData reads the "id" extra and starts a worker thread. That
 * thread posts message 1, calls the gateway, then posts 2 (code 1), 3 (any other code) or 4
 * (exception) to a main-thread handler. The handler fills the header, countdown and reservation
 * button from the response, then loads the detail HTML into the WebView. Tapping the reservation
 * button opens the login screen when there is no token, otherwise ActionReservationActivity for a
 * result; result code 1102 disables the button. The resp field is shared: the worker writes it and
 * the handler reads it.
 */
package com.zalnolia.enjoy.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ActionDetailRequest;
import com.zalnolia.enjoy.http.models.ActionDetailResponse;
import com.zalnolia.enjoy.http.models.entity.ActionDetail;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.RushBuyCountDownTimerView;
import com.zalnolia.hangmao.R;

import java.util.Calendar;

public class ActionDetailActivity extends BaseActivity {

	private LinearLayout ll_action_head;
	private RushBuyCountDownTimerView timerView;
	private ImageView iv_head_img;
	private TextView tv_date, tv_people_count, tv_des, tv_residue;
	private Button bt_reservation;
	private ProgressDialog pd;
	private WebView wv_action_detail;
	/**
	 * Event id from the starting intent; it is sent in the detail request and passed on to the
	 * reservation page.
	 */
	private int ids;
	/**
	 * Written by the worker thread before it sends message 2, so the handler reads the parsed
	 * response only after that message arrives.
	 */
	private ActionDetailResponse resp;
	private CountDownTimer countDownTimer;
	private ActionDetail data;
	private TextView tv_date_count;
	private TextView action_time_type;

	/**
	 * Created during construction on the main thread, so it is bound to the main looper and every
	 * UI update below runs there.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// The first start message creates the dialog; later loads show the same instance
			// again.
			case 1:
				// 创建等待框
				if (pd == null) {
					pd = ProgressDialog.show(ActionDetailActivity.this, null, "正在加载中...");
				} else {
					pd.show();
				}

				break;
			case 2:
				data = resp.getData();
				// The header block appears only when getIfenroll() is 1; otherwise it is hidden,
				// but the HTML detail below still loads.
				if (data.getIfenroll() == 1) {
					ll_action_head.setVisibility(View.VISIBLE);

					ImageLoader.getInstance().displayImage(data.getImg(), iv_head_img, ImageLoaderOptions.pager_options);
					
					tv_date.setText("活动时间：" + data.getDatestr());

					tv_people_count.setText("活动人数:" + data.getNumber() + "人");

					tv_des.setText("报名情况：已报" + data.getParticipated() + "人");
					
					// Free places are capacity minus sign-ups. For example, 20 and 18 show "剩余2人",
					// and 20 and 20 count as full.
					if (data.getNumber() - data.getParticipated() > 0) {
						tv_residue.setText("(剩余" + (data.getNumber() - data.getParticipated()) + "人)");
						bt_reservation.setFocusable(true);
					} else {
						tv_residue.setText("报名人数已满");
						bt_reservation.setFocusable(false);
						bt_reservation.setClickable(false);
						bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
					}

					// Checked after the capacity test, so an enrolled user sees "您已经报名" on a grey,
					// unclickable button even when places remain.
					if (data.getIfparticipated() == 1) {// 如果用户已经报名，则不能再次报名
						bt_reservation.setFocusable(false);
						bt_reservation.setClickable(false);
						bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
						bt_reservation.setText("您已经报名");
					}
					// 计算时间差
					Calendar c = Calendar.getInstance();
					int year = c.get(Calendar.YEAR);
					int month = c.get(Calendar.MONTH);
					int date = c.get(Calendar.DATE);
					int hour = 24 - c.get(Calendar.HOUR_OF_DAY);
					int min = 60 - c.get(Calendar.MINUTE);
					int sec = 60 - c.get(Calendar.SECOND);

					// Both dates are in seconds and are multiplied by 1000 below to match
					// currentTimeMillis.
					long startSeconds = data.getStart_date();// 获取开始时间的秒数
					long endSeconds = data.getEnd_date();

					// Milliseconds until the start and the end, negative once they are past.
					long differentStartDate = 1000 * startSeconds - System.currentTimeMillis();
					long differentEndDate = 1000 * endSeconds - System.currentTimeMillis();
					// Example: a start 90 s ahead gives about 90000 ms, so the label reads 距开始 and
					// the timer gets 90 s. A past start with an end 3600 s ahead takes the 距结束
					// branch with 3600 s. A past end takes the last branch.
					if (differentStartDate > 0) {
						action_time_type.setText("距开始：");
						timerView.setTime(0, 0, 0, (int) (differentStartDate / 1000));// 秒
						timerView.start();

						if (data.getIfparticipated() == 1) {// 如果用户已经报名，则不能再次报名
							bt_reservation.setFocusable(false);
							bt_reservation.setClickable(false);
							bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
							bt_reservation.setText("您已经报名");
						}
					} else if (differentStartDate <= 0 && differentEndDate >= 0) {
						action_time_type.setText("距结束：");
						timerView.setTime(0, 0, 0, (int) (differentEndDate / 1000));// 秒
						timerView.start();
						if (data.getIfparticipated() == 1) {// 如果用户已经报名，则不能再次报名
							bt_reservation.setFocusable(false);
							bt_reservation.setClickable(false);
							bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
							bt_reservation.setText("您已经报名");
						}
					} else if (differentEndDate < 0) {// 报名时间已过
						action_time_type.setText("活动结束");
						timerView.setVisibility(View.GONE);
						bt_reservation.setFocusable(false);
						bt_reservation.setClickable(false);
						bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
						bt_reservation.setText("停止报名");
					}
				} else {
					ll_action_head.setVisibility(View.GONE);
				}

				// Runs for both header cases; JavaScript is enabled before the page is requested.
				wv_action_detail.getSettings().setJavaScriptEnabled(true);
				wv_action_detail.loadUrl(data.getHtml());
				wv_action_detail.setWebViewClient(new MyWebViewClient());

				System.out.println("活动信息" + resp.getData());
				// Messages from one thread are handled in the order sent, so the dialog from
				// message 1 normally exists by now.
				if (pd != null)
					pd.cancel();

				break;
			// Server answered, but with a code other than 1.
			case 3:
				Toast.makeText(ActionDetailActivity.this, "访问网络失败", Toast.LENGTH_LONG).show();
				if (pd != null)
					pd.cancel();
				break;
			// The request threw; the dialog is closed without any toast.
			case 4:
				if (pd != null)
					pd.cancel();

				break;
			}
		}
	};

	// 在webview中加载网页时，重定向到自己的浏览器
	private class MyWebViewClient extends WebViewClient {
		/**
		 * Loads each followed link in this same WebView and returns true to mark the navigation as
		 * handled.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}

	}

	@Override
	public int getLayoutResID() {
		return R.layout.activity_action_detail;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);
		((TextView) findView(R.id.tv_bule_title)).setText("活动详情");
		ll_action_head = (LinearLayout) findView(R.id.ll_action_head);
		iv_head_img = (ImageView) findView(R.id.iv_head_img);

		timerView = (RushBuyCountDownTimerView) findView(R.id.timerView);
		tv_date = (TextView) findView(R.id.tv_date);
		tv_people_count = (TextView) findView(R.id.tv_people_count);
		tv_des = (TextView) findView(R.id.tv_des);
		tv_residue = (TextView) findView(R.id.tv_residue);
		bt_reservation = (Button) findView(R.id.bt_reservation);
		wv_action_detail = (WebView) findView(R.id.wv_action_detail);
		action_time_type = (TextView) findView(R.id.action_time_type);
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initData() {
		// Requires non-null extras; a missing "id" key gives 0 from getInt.
		ids = getIntent().getExtras().getInt("id");
		getActionService();

	}

	private void getActionService() {
		new Thread() {

			@Override
			public void run() {
				// Sent before the request so the loading dialog shows while the gateway call
				// blocks this thread.
				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);
				Message mgsEnd = new Message();
				try {

					ActionDetailRequest req = new ActionDetailRequest();
					req.setId(ids);
					req.setMember_user(EnjoyApplication.username);
					resp = new ActionDetailResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Activit/setActivitOneAll", req, resp);

					// The response is replaced by the parsed result object; only code 1 counts as
					// success.
					resp = (ActionDetailResponse) resp.getResult();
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

	@Override
	public void onClick(View v, int id) {
		// Dispatches on the view's own id; the id parameter is not consulted.
		switch (v.getId()) {
		case R.id.bt_reservation:
			// A null token means no login, so the login screen opens instead of the form.
			if (EnjoyApplication.token == null) {
				startActivity(new Intent(this, LogInActivity.class));
			} else {
				Intent intent = new Intent(this, ActionReservationActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("id", ids);
				intent.putExtras(bundle);
				// Request code 111. onActivityResult looks only at the result code.
				startActivityForResult(intent, 111);
			}
			break;

		}
	}

	/**
	 * Turns a millisecond span into text by adding it to a cleared Calendar and formatting that
	 * instant's fields with the pattern.
	 */
	public String formatMills(long duration) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.add(Calendar.MILLISECOND, (int) duration);
		return DateFormat.format("dd天hh时mm分ss秒", calendar).toString();

	}

	/**
	 * Builds a timer that ticks each second and writes the remaining time into the given view. It
	 * is stored in countDownTimer but not started here; a caller must start it.
	 */
	public void dateCount(long time, final TextView view) {
		countDownTimer = new CountDownTimer(time, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				view.setText("距活动结束还有" + formatMills(millisUntilFinished));
			}

			@Override
			public void onFinish() {

			}
		};

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1102 is the code the reservation page sets on success, and it puts the button into the
		// same disabled "您已经报名" state as the handler.
		switch (resultCode) {
		case 1102:
			bt_reservation.setFocusable(false);
			bt_reservation.setFocusableInTouchMode(false);
			bt_reservation.setClickable(false);
			bt_reservation.setText("您已经报名");
			bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
			break;

		}
	}

	public void countTimer() {
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int date = c.get(Calendar.DATE);
		int hour = 24 - c.get(Calendar.HOUR_OF_DAY);
		int min = 60 - c.get(Calendar.MINUTE);
		int sec = 60 - c.get(Calendar.SECOND);
	}

}
