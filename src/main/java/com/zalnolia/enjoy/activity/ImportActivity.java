/*
 * Shows a paged list of companies under a header that describes one featured top item with a
 * countdown and a reservation button. initData and pull-up refreshes call processServlet, which
 * runs the network request on a new thread and reports back through myHandle with what codes 1 to
 * 4. The handler runs on the thread that created it, so every view change happens there. Case 2
 * appends the new page to list and redraws the header from data.getTop(). The worker thread writes
 * resp and data before it sends the message that makes the handler read them.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalnolia.enjoy.adapter.ImportCompanyAdapter;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.application.ImageLoaderOptions;
import com.zalnolia.enjoy.base.BaseActivity;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ImportCampanyRequest;
import com.zalnolia.enjoy.http.models.ImportCompanyResponse;
import com.zalnolia.enjoy.http.models.entity.ImportCompany;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.enjoy.util.RushBuyCountDownTimerView;
import com.zalnolia.hangmao.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;

public class ImportActivity extends BaseActivity {

	/**
	 * Starts as an empty object so onClick can call getTop() before any load. After that it holds
	 * the payload of the last request whose code was 1.
	 */
	private ImportCompany data = new ImportCompany();

	private ImportCompanyAdapter adapter;
	/**
	 * Keeps the items of every loaded page. The adapter is built on this same list, and case 2
	 * appends each new page to it.
	 */
	private List<ImportCompany.ItemInfo> list = null;

	private PullToRefreshListView lv_pull_refresh;
	private ListView lv_import_company;
	private ImageButton ib_home;
	private TextView tv_bule_title;

	private ImportCompanyResponse resp;
	/**
	 * The last page requested. Pull-up increments it before sending, and cases 3 and 4 decrement
	 * it again.
	 */
	private int page = 1;
	/**
	 * Sent unchanged with every request through setSumpage.
	 */
	private int sumpage = 10;
	/** 待加载动画显示 */
	private ProgressDialog pd;

	/** 用于异步操作的Handle，用于操作页面上的View */
	private Handler myHandle = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Code 1 shows the loading dialog, 2 is a response with code 1, 3 is any other
			// response code and 4 is an exception during the request.
			switch (msg.what) {

			case 1:
				// The dialog is created on the first load and then reused by later loads.
				if (pd == null) {
					pd = ProgressDialog.show(ImportActivity.this, null, "加载中，请稍后……");
				} else {
					pd.show();
				}
				break;
			case 2:
				System.out.println("进口车" + list.size());
				if (data.getList().size() >= 0) {
					// Appends rather than replaces, so the rows already shown stay in place above
					// the new page.
					list.addAll(data.getList());
					adapter.setList(list);
					adapter.notifyDataSetChanged();
				}
				topInfo = data.getTop();

				ImageLoader.getInstance().displayImage(topInfo.getImg(),
						iv_head_img, ImageLoaderOptions.pager_options);
				tv_name.setText(topInfo.getName());
				tv_date.setText("预约时间:" + topInfo.getDate());
				tv_price.setText(topInfo.getMoney() + "万");
				tv_people_count.setText("报名人数:" + topInfo.getEnroll_number()
						+ "(剩余" + topInfo.getSurplus_number() + "人)");

				// The difference is in the server's seconds, because both times are read before
				// any conversion to milliseconds.
				time = topInfo.getEnd_time() - topInfo.getStart_time();
				Calendar ca = Calendar.getInstance();
				int year = ca.get(Calendar.YEAR);// 获取年份
				int month = ca.get(Calendar.MONTH);// 获取月份
				int day = ca.get(Calendar.DATE);// 获取日
				// These are the parts left until midnight. At 14:20:30 they are 10, 40 and 30; the
				// countdown below does not use them.
				int hour = 24 - ca.get(Calendar.HOUR_OF_DAY);
				int minute = 60 - ca.get(Calendar.MINUTE);
				int second = 60 - ca.get(Calendar.SECOND);

				long startSeconds = data.getTop().getStart_time();
				long endSeconds = data.getTop().getEnd_time();

				// 距开始/结束的毫秒数（服务器时间为秒）
				long stDate = 1000 * startSeconds - System.currentTimeMillis();
				long endDate = 1000 * endSeconds - System.currentTimeMillis();

				// stDate and endDate are milliseconds; the server times are seconds, so they are
				// multiplied by 1000 first. A start 12 hours away waits; a start 12 hours past with
				// endDate >= 0 is open.
				if (stDate > 0) {
					tv_import_time_type.setText("距开始：");
					// The whole remaining time goes in as seconds. For example, a start 90 minutes
					// away gives stDate 5,400,000 and passes 5400.
					tv_date_count.setTime(0, 0, 0, (int) (stDate / 1000));
					tv_date_count.start();
					bt_reservation.setFocusable(false);
					bt_reservation.setClickable(false);
					bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
					bt_reservation.setText("等待预约");
				} else if (stDate <= 0 && endDate >= 0) {
					tv_import_time_type.setText("距结束：");
					tv_date_count.setTime(0, 0, 0, (int) (endDate / 1000));
					tv_date_count.start();

					// A value of 1 means this user already took part, so the button stays disabled
					// even while booking is open.
					if (data.getTop().getIfparticipated() == 1) {
						bt_reservation.setFocusable(false);
						bt_reservation.setClickable(false);
						bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
						bt_reservation.setText("您已预定");
					} else {
						bt_reservation.setFocusable(true);
						bt_reservation.setClickable(true);
						bt_reservation.setBackgroundColor(getResources().getColor(R.color.blue));
						bt_reservation.setText("立即预约");
					}
				} else if (endDate < 0) {
					// Once the end has passed, the timer is stopped and then hidden, and only the
					// label and the disabled button remain.
					tv_date_count.stop();
					tv_import_time_type.setText("预约结束");
					tv_date_count.setVisibility(View.GONE);
					bt_reservation.setFocusable(false);
					bt_reservation.setClickable(false);
					bt_reservation.setBackgroundColor(getResources().getColor(R.color.bg_gray));
					bt_reservation.setText("停止预约");

				}
				// Ends the pull-up animation. Cases 3 and 4 also do this, and take back the page
				// that did not come.
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;

			case 3:
				// Gives back the page that the pull-up advanced, so the next pull-up asks for it
				// again.
				page--;
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;

			case 4:
				page--;
				lv_pull_refresh.onRefreshComplete();
				if (pd != null) {
					pd.cancel();
				}
				break;
			}
		}

	};

	// 头部广告及顶部信息
	private ImageView iv_head_img;
	private TextView tv_name;
	private TextView tv_import_time_type;
	private RushBuyCountDownTimerView tv_date_count;
	private TextView tv_date;
	private TextView tv_price;
	private TextView tv_pople;
	private TextView tv_people_count;
	private ImportCompany.HeadImg topInfo;
	private Button bt_reservation;

	private CountDownTimer countDownTimer;
	private Timer timer = null;
	private long time = 0;

	@Override
	public int getLayoutResID() {
		return R.layout.activity_import_first;
	}

	@Override
	public void initView() {
		CloseActivityUtil.activityAllList.add(this);

		// 0.初始化列表 1.初始化刷新列表 2.初始化刷新监听器
		list = new ArrayList<ImportCompany.ItemInfo>();
		tv_bule_title = (TextView) findView(R.id.tv_bule_title);
		tv_bule_title.setText("新能源汽车");
		lv_pull_refresh = (PullToRefreshListView) findView(R.id.lv_pull_refresh);
		ib_home = (ImageButton) findView(R.id.ib_home);
		ib_home.setVisibility(View.INVISIBLE);

		// Must run before the header is added, because initRefreshView is what assigns
		// lv_import_company.
		initRefreshView();
		// 设置头部视图
		LinearLayout head = (LinearLayout) View.inflate(this,
				R.layout.view_importcompany_head, null);
		// Headers are added before setAdapter; older Android versions reject addHeaderView once an
		// adapter is set. It is not selectable, so a tap on it opens no company.
		lv_import_company.addHeaderView(head, null, false);

		// 初始化头部视图顶部信息
		iv_head_img = (ImageView) head.findViewById(R.id.iv_head_img);
		tv_name = (TextView) head.findViewById(R.id.tv_name);
		tv_import_time_type = (TextView) head
				.findViewById(R.id.tv_import_time_type);
		tv_date_count = (RushBuyCountDownTimerView) head
				.findViewById(R.id.tv_date_counts);
		tv_date = (TextView) head.findViewById(R.id.tv_date);
		tv_price = (TextView) head.findViewById(R.id.tv_price);
		tv_people_count = (TextView) head.findViewById(R.id.tv_people_count);
		bt_reservation = (Button) head.findViewById(R.id.bt_reservation);

		adapter = new ImportCompanyAdapter(this, list);
		// The adapter gets the same list object that case 2 later appends to and passes back
		// through setList.
		lv_import_company.setAdapter(adapter);

		// 倒计时显示

		new Thread(new Runnable() {
			public void run() {
				Message mgsStart = new Message();
				mgsStart.what = 5;
				myHandle.sendMessage(mgsStart);

			}

		});
		lv_import_company.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent intent = new Intent(ImportActivity.this,
						ImportCarStyleActivity.class);
				Bundle bundle = new Bundle();
				// The first two rows of the ListView are not companies, so subtracting 2 turns the
				// tapped position into an index in list.
				bundle.putLong("id", list.get(position - 2).getId());
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});

		System.out.println("!!!!!!!!!!!" + formatMills(time));

	}

	/**
	 * 初始化刷新视图
	 */
	private void initRefreshView() {
		// 1. 设置刷新模式
		lv_pull_refresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		// 2. 初始化刷新监听器
		lv_pull_refresh
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
					/**
					 * 下拉刷新
					 */
					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// Asks for page 1 without changing page. Case 2 appends that result after
						// the rows already loaded.
						processServlet(1);
					}

					/**
					 * 上拉刷新
					 */
					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// page is advanced before the request, so the first pull-up asks for page
						// 2; a failed request takes it back.
						page++;
						processServlet(page);
					}
				});

		// 3.缓存ListView
		lv_import_company = lv_pull_refresh.getRefreshableView();
		lv_import_company.setSelector(android.R.color.transparent);
	}

	@Override
	public void initListener() {
		// bt_reservation is assigned in initView, so initView must run before this.
		bt_reservation.setOnClickListener(this);
	}

	@Override
	public void initData() {
		// The first load uses the field's starting value of 1.
		processServlet(page);
	}

	@Override
	public void onClick(View v, int resId) {
		switch (v.getId()) {

		case R.id.bt_reservation:
			// With no token the user is sent to log in, and the reservation screen is not opened.
			if (EnjoyApplication.token == null) {
				startActivity(new Intent(this, LogInActivity.class));
			} else if (data.getTop() != null) {// 推荐车辆加载后才能预约
				Intent intent = new Intent(this, ReservationNowActivity.class);
				Bundle bundle = new Bundle();
				// id and payMoney come from the latest top item, once one has loaded.
				// ReservationNowActivity reads them as longs.
				bundle.putLong("id", data.getTop().getId());
				bundle.putLong("payMoney", data.getTop().getPay_money());
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 将毫秒转换为天时分秒
	 * 
	 * @param millis
	 *            需要格式化的毫秒
	 * @return 返回格式为"dd天hh时mm分ss秒"
	 */
	public String formatMills(long millis) {
		// clear() resets every field to the zero date, and the time offset is then added onto it.
		// The pattern reads that date back, so dd is a day of the month: 3,725,000 ms formats as
		// "01天01时02分05秒".
		Calendar cal = Calendar.getInstance();
		cal.clear();
		cal.add(Calendar.MILLISECOND, (int) millis);
		return DateFormat.format("dd天hh时mm分ss秒", cal).toString();
	}

	/**
	 * 创建倒计时，每秒在组件上显示剩余时间
	 * 
	 * @param time
	 *            倒计时总毫秒
	 * @param textView
	 *            显示剩余时间的组件
	 */
	public void dateCount(long time, final TextView textView) {
		// Builds a timer that ticks every 1000 ms and writes the remaining time through
		// formatMills. Only the object is created here; it counts once countDownTimer.start() is
		// called.
		countDownTimer = new CountDownTimer(time, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				textView.setText(formatMills(millisUntilFinished));
			}

			@Override
			public void onFinish() {
			}
		};
	}

	/** 用于处理服务器请求的Thread */
	public void processServlet(final int page) {

		// Each call starts a new thread. The parameter page hides the field, so the request uses
		// the value passed in.
		new Thread() {

			@Override
			public void run() {
				// 待加载动画的展示
				Message mgsStart = new Message();
				mgsStart.what = 1;
				// Sent first, so the handler shows the dialog before the result message can close
				// it.
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {
					// 初试化请求
					ImportCampanyRequest req = new ImportCampanyRequest();
					req.setMember_user(EnjoyApplication.username);
					req.setPage(page);
					req.setSumpage(sumpage);

					// 初始化响应
					resp = new ImportCompanyResponse();
					// 调用服务器请求方法
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					gp.processing("/Lmport/index", req, resp);

					// Replaces resp with the result object that the gateway parsed, and the code
					// is checked on that object.
					resp = (ImportCompanyResponse) resp.getResult();
					System.out.println("井口车" + resp);
					// 如果请求成功
					if (resp.getCode() == 1) {
						// data is written before the message is sent, so case 2 reads the new
						// payload.
						data = resp.getData();
						// 发送成功信息
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);
				} catch (Exception e) {
					// Any exception here, including a null result, is reported as code 4 so the
					// dialog is closed and the page is taken back.
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();

	}
};
