/*
 * Exercises the order lists, evaluations and import-car booking screens under Robolectric against
 * a per-test StubServer. Orders are seeded straight into server.orders by paid, so each list's
 * period tabs and its split between quick payments (prefid -1) and preferential orders can be
 * checked by row counts. Bookings are made either through GatewayProcessorImpl or through the
 * reservation screen and then read back from the lists and the car detail. Navigation is checked
 * through the started intent, and failure paths use Screens helpers that make the server refuse a
 * path or go offline before a pull.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.ImportActivity;
import com.zalnolia.enjoy.activity.ImportCarDetailActivity;
import com.zalnolia.enjoy.activity.ImportCarStyleActivity;
import com.zalnolia.enjoy.activity.ImportOrderActivity;
import com.zalnolia.enjoy.activity.InsurOrdersActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MakeEvaluationActivity;
import com.zalnolia.enjoy.activity.MyOrdersActivity;
import com.zalnolia.enjoy.activity.OnlineBookingOrdersActivity;
import com.zalnolia.enjoy.activity.PreferentialOrdersActivity;
import com.zalnolia.enjoy.activity.QuickPaymentOrdersActivity;
import com.zalnolia.enjoy.activity.ReservationNowActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ReservationNowRequest;
import com.zalnolia.enjoy.http.models.ReservationNowResponse;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static com.zalnolia.enjoy.Screens.row;
import static com.zalnolia.enjoy.Screens.started;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 10: the order lists, evaluations, import cars and their bookings, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrdersTest {
	/**
	 * As a JUnit rule field, this wraps every test here; what it checks comes from
	 * Screens.settled.
	 */
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * Started once per test instance, so orders, evaluations and users added in one test do not
	 * reach another.
	 */
	private final StubServer server = StubServer.start();

	/** An order the user paid days ago, as the payment records it (prefid -1: a quick payment). */
	private Map<String, Object> paid(StubServer.User user, long prefid, String money, int daysAgo) {
		// The L makes the product a long, so large day counts cannot overflow int: for daysAgo 2,
		// time is 172,800,000 ms before now.
		long time = System.currentTimeMillis() - daysAgo * 86400000L;
		Map<String, Object> o = new HashMap<String, Object>();
		o.put("id", String.valueOf(server.newId()));
		o.put("phone", user.phone);
		o.put("dept_id", 1L);
		o.put("deptname", "老唐山饺子馆");
		o.put("prefid", prefid);
		// Quick payments have no package, so their prefname is empty; the preferential row shows
		// prefname after the merchant name.
		o.put("prefname", prefid < 0 ? "" : "双人套餐");
		o.put("money", money);
		o.put("mode", "zb");
		// The list rows show this formatted string, so tests compare against the map's paytime
		// instead of formatting again.
		o.put("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
		o.put("time", time);
		// Paid and not yet evaluated, so the row's evaluate button shows; callers put is_evaluate
		// 1 on the returned map to hide it.
		o.put("ifpay", 1);
		o.put("is_evaluate", 0);
		o.put("code", "NO" + o.get("id"));
		o.put("type", "5");
		// The same map that sits in server.orders is returned, so a caller's later changes are
		// what the server serves.
		server.orders.add(o);
		return o;
	}

	/**
	 * Every screen started here also gets payMoney 3000, which the reservation screen shows as its
	 * deposit; setup runs the activity through create, start and resume.
	 */
	private static <T extends Activity> T start(Class<T> screen, String key, long id) {
		return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)
				.putExtra(key, id).putExtra("payMoney", 3000L)).setup().get();
	}

	@Test
	public void menuOpensTheFourOrderLists() {
		MyOrdersActivity menu = Robolectric.buildActivity(MyOrdersActivity.class).setup().get();
		int[] rows = {R.id.rl_insur_orders, R.id.rl_quick_payment_orders, R.id.rl_preferential_orders,
				R.id.online_booking_orders};
		Class<?>[] lists = {InsurOrdersActivity.class, QuickPaymentOrdersActivity.class,
				PreferentialOrdersActivity.class, OnlineBookingOrdersActivity.class};
		// For each menu row, started checks that the click started the matching list screen, in
		// the same order as the two arrays.
		for (int i = 0; i < rows.length; i++) {
			menu.findViewById(rows[i]).performClick();
			started(menu, lists[i]);
		}
	}

	@Test
	public void preferentialOrdersByPeriod() throws Exception {
		StubServer.User user = Screens.login("13810000002");
		// Of the three orders, the default period lists only the 2-day-old preferential one; the
		// 20-day-old one appears with the month tab and the quick payment in neither.
		Map<String, Object> recent = paid(user, 7, "88.00", 2);
		paid(user, 8, "168.00", 20).put("is_evaluate", 1);
		paid(user, -1, "50", 1);
		PreferentialOrdersActivity orders = Robolectric.buildActivity(PreferentialOrdersActivity.class).setup().get();
		ListView list = orders.findViewById(R.id.preferential_orders_listview);
		Screens.until(() -> list.getCount() == 1);
		View row = row(list, 0);
		assertEquals(recent.get("code") + " " + recent.get("paytime") + " 88.00 老唐山饺子馆 双人套餐",
				text(row, R.id.order_number) + " " + text(row, R.id.order_time) + " " + text(row, R.id.order_cost)
						+ " " + text(row, R.id.merchant_name) + " " + text(row, R.id.preferential_trade_names));
		Screens.save(orders, "preferential_orders");
		orders.findViewById(R.id.rb_january_within).performClick();
		Screens.until(() -> list.getCount() == 2);
		// The 20-day-old order is evaluated, so its row hides the evaluate button.
		View evaluated = row(list, 1);
		assertEquals(View.GONE, evaluated.findViewById(R.id.order_evaluate).getVisibility());
		// Rebinding the unevaluated order into that view must show the button again, so the
		// adapter has to set visibility both ways.
		View reused = list.getAdapter().getView(0, evaluated, list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.order_evaluate).getVisibility());
	}

	@Test
	public void quickPaymentOrdersByPeriod() throws Exception {
		StubServer.User user = Screens.login("13810000003");
		// The default period lists only the 1-day-old quick payment; the 60-day-old one appears
		// only once the three-month tab's reply is shown, and the preferential order never.
		Map<String, Object> recent = paid(user, -1, "120", 1);
		paid(user, -1, "45", 60).put("is_evaluate", 1);
		paid(user, 7, "88.00", 1);
		QuickPaymentOrdersActivity orders = Robolectric.buildActivity(QuickPaymentOrdersActivity.class).setup().get();
		ListView list = orders.findViewById(R.id.quick_payment_orders_listview);
		Screens.until(() -> list.getCount() == 1);
		View row = row(list, 0);
		assertEquals(recent.get("id") + " 老唐山饺子馆 120 " + recent.get("paytime"), text(row, R.id.order_number) + " "
				+ text(row, R.id.merchant_name) + " " + text(row, R.id.order_cost) + " " + text(row, R.id.order_time));
		// the month's reply is handled while the request for three months waits at the server
		Screens.crossing(server, "/Order/getMerchant", orders.findViewById(R.id.rb_january_within)::performClick,
				orders.findViewById(R.id.rb_within_march)::performClick,
				() -> list.getCount() == 1 && text(row(list, 0), R.id.order_cost).equals("120"));
		Screens.until(() -> list.getCount() == 2);
		// Binding the unevaluated order into the evaluated row's view must turn its evaluate
		// button back on.
		View reused = list.getAdapter().getView(0, row(list, 1), list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.order_evaluate).getVisibility());
		reused.findViewById(R.id.order_evaluate).performClick();
		Intent evaluate = started(orders, MakeEvaluationActivity.class);
		// The evaluation intent carries the order id as number and the order's type "5" from paid.
		assertEquals(recent.get("id") + " 5", evaluate.getStringExtra("number") + " " + evaluate.getStringExtra("type"));
	}

	@Test
	public void evaluationIsStoredOnTheMerchantAndEarnsPoints() throws Exception {
		StubServer.User user = Screens.login("13810000004");
		Map<String, Object> order = paid(user, 7, "66", 0);
		PreferentialOrdersActivity orders = Robolectric.buildActivity(PreferentialOrdersActivity.class).setup().get();
		ListView list = orders.findViewById(R.id.preferential_orders_listview);
		Screens.until(() -> list.getCount() == 1);
		row(list, 0).findViewById(R.id.order_evaluate).performClick();
		Intent evaluate = started(orders, MakeEvaluationActivity.class);
		MakeEvaluationActivity evaluation = Robolectric.buildActivity(MakeEvaluationActivity.class, evaluate).setup().get();
		// The bad-level button must also set the rating bar to one star.
		evaluation.findViewById(R.id.comment_level_bad).performClick();
		assertEquals(1f, ((RatingBar) evaluation.findViewById(R.id.evaluation_ratingbar)).getRating(), 0f);
		((EditText) evaluation.findViewById(R.id.et_comment_content)).setText("上菜太慢");
		Screens.save(evaluation, "make_evaluation");
		evaluation.findViewById(R.id.commit_evaluation).performClick();
		Screens.until(evaluation::isFinishing);
		assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2001, shadowOf(evaluation).getResultCode());
		Map<String, Object> stored = server.evaluations.get(server.evaluations.size() - 1);
		// The stored evaluation keeps dept_id 1 from paid, level 1 and the text, while the order
		// is marked evaluated and the user's integral becomes 5.
		assertEquals("1 1 上菜太慢 1 5", stored.get("dept_id") + " " + stored.get("level") + " " + stored.get("info")
				+ " " + order.get("is_evaluate") + " " + user.integral);
		// Passing the result back to the list screen must reload it, so the order's evaluate
		// button ends hidden.
		shadowOf(orders).receiveResult(evaluate, shadowOf(evaluation).getResultCode(), null);
		Screens.until(() -> list.getCount() == 1
				&& row(list, 0).findViewById(R.id.order_evaluate).getVisibility() == View.GONE);
	}

	@Test
	public void onlineBookingsListTheUsersBookings() throws Exception {
		Screens.login("13810000005");
		ReservationNowRequest req = new ReservationNowRequest();
		req.setMerchant_lmported_id(11);
		req.setName("张先生");
		req.setTel("13810000005");
		// The booking for import car 11 is recorded through the gateway directly, with no
		// reservation screen involved.
		new GatewayProcessorImpl().processing("/Lmport/insertLmportEnroll/", req, new ReservationNowResponse());
		OnlineBookingOrdersActivity bookings = Robolectric.buildActivity(OnlineBookingOrdersActivity.class).setup().get();
		ListView list = bookings.findViewById(R.id.online_booking_orders_listview);
		Screens.until(() -> list.getCount() == 1);
		View row = row(list, 0);
		assertEquals("张先生 5000 领航者 EV 旗舰版 未支付", text(row, R.id.order_name) + " " + text(row, R.id.book_money)
				+ " " + text(row, R.id.car_name) + " " + text(row, R.id.pay_state));
		Screens.save(bookings, "online_bookings");
		row.findViewById(R.id.order_check).performClick();
		// The row's check button opens the booked car's detail with its id.
		assertEquals(11, started(bookings, ImportCarDetailActivity.class).getLongExtra("id", 0));
	}

	@Test
	public void importCarsFeaturedCarAndCompanies() throws Exception {
		// Clearing token and username logs the user out, so reserving later must first ask for a
		// login.
		EnjoyApplication.token = null;
		EnjoyApplication.username = null;
		ImportActivity cars = Robolectric.buildActivity(ImportActivity.class).setup().get();
		PullToRefreshListView pull = cars.findViewById(R.id.lv_pull_refresh);
		ListView list = pull.getRefreshableView();
		// Adapter positions include the list's headers, so counts and positions below are offset
		// by this number.
		int headers = list.getHeaderViewsCount();
		Screens.until(() -> list.getCount() == headers + 10);
		assertEquals("领航者 EV 旗舰版 36.8万 距结束： 立即预约", text(cars, R.id.tv_name) + " " + text(cars, R.id.tv_price)
				+ " " + text(cars, R.id.tv_import_time_type) + " " + text(cars, R.id.bt_reservation));
		// About twelve days must remain; the lower bound allows ten seconds for time passing
		// between the reply and the reading.
		long left = Screens.countdown(cars.findViewById(R.id.tv_date_counts));
		assertTrue(left + " s", left <= 12 * 86400 && left > 12 * 86400 - 10);
		View company = list.getAdapter().getView(headers, null, list);
		assertEquals("领航者 EV 旗舰版 远途 S 长续航版 星际 X 运动版", text(company, R.id.tv_car_name1) + " "
				+ text(company, R.id.tv_car_name2) + " " + text(company, R.id.tv_car_name3));
		assertEquals(View.VISIBLE, company.findViewById(R.id.rl_carinfo3).getVisibility());
		Screens.save(cars, "import_cars");
		// A refused pull and then an offline pull must both leave the list as it was, before a
		// real pull adds two more companies.
		Screens.pullRefused(server, pull, "/Lmport/index");
		Screens.offline(() -> {
			Screens.pull(pull, false);
			return null;
		});
		Screens.pull(pull, false);
		Screens.until(() -> list.getCount() == headers + 12);
		// Positions here count the headers, so headers is the first company, which opens its car
		// models with id 1.
		list.performItemClick(null, headers, 0);
		assertEquals(1, started(cars, ImportCarStyleActivity.class).getLongExtra("id", 0));
		// The featured car is reserved as car 11 with a deposit of 5000 once the user has logged
		// in.
		reserveAfterLogin(cars, R.id.bt_reservation, "13810000006", "11 5000");
	}

	@Test
	public void carModelsOfACompany() throws Exception {
		// The start helper passes id 1 as a long extra, which this screen reads as the company.
		ImportCarStyleActivity models = start(ImportCarStyleActivity.class, "id", 1);
		PullToRefreshListView pull = models.findViewById(R.id.lv_pull_refresh);
		ListView list = pull.getRefreshableView();
		int headers = list.getHeaderViewsCount();
		Screens.until(() -> list.getCount() == headers + 5);
		View row = list.getAdapter().getView(headers, null, list);
		assertEquals("领航者 EV 旗舰版 36.8万元", text(row, R.id.tv_car_name) + " " + text(row, R.id.tv_car_price));
		Screens.save(models, "car_models");
		// A real touch on the list's second child must start nothing.
		tap(list.getChildAt(1));
		assertNull(shadowOf(models).getNextStartedActivity());
		Screens.pullRefused(server, pull, "/Lmport/lmportList");
		Screens.pull(pull, false);
		// After the refused pull, a real pull grows the list from five to seven models; the last
		// one, at headers + 6, opens car 17.
		Screens.until(() -> list.getCount() == headers + 7);
		list.performItemClick(null, headers + 6, 0);
		assertEquals(17, started(models, ImportCarDetailActivity.class).getLongExtra("id", 0));
	}

	@Test
	public void carDetailWindowStatesAndReserve() throws Exception {
		EnjoyApplication.token = null;
		EnjoyApplication.username = null;
		String[] expected = {"距结束： 立即预约", "距开始： 等待预约", "预约结束 停止预约", "距结束： 立即预约"};
		ImportCarDetailActivity car = null;
		// Cars 11 to 14 each show one booking window state; the loop keeps the last screen, car
		// 14, for the checks after it.
		for (int i = 0; i < 4; i++) {
			ImportCarDetailActivity shown = start(ImportCarDetailActivity.class, "id", 11 + i);
			Screens.until(() -> text(shown, R.id.bt_now_pay).length() > 0);
			assertEquals(expected[i], text(shown, R.id.tv_import_time_type) + " " + text(shown, R.id.bt_now_pay));
			car = shown;
		}
		assertEquals("骏逸 e5 舒适版 定金金额:2000元 19.9万", text(car, R.id.tv_name) + " " + text(car, R.id.tv_payment)
				+ " " + text(car, R.id.tv_price));
		// About fifteen days must remain for car 14, again with ten seconds of slack.
		long left = Screens.countdown(car.findViewById(R.id.tv_date_counts));
		assertTrue(left + " s", left <= 15 * 86400 && left > 15 * 86400 - 10);
		Screens.save(car, "car_detail");
		// Car 14 carries a deposit of 2000, unlike the 3000 the start helper puts in its intents.
		reserveAfterLogin(car, R.id.bt_now_pay, "13810000007", "14 2000");
	}

	@Test
	public void reservationNeedsNameAndPhone() {
		ReservationNowActivity reserve = start(ReservationNowActivity.class, "id", 15);
		// With both fields left empty, saving must stop at the toast instead of sending a booking.
		reserve.findViewById(R.id.bt_save).performClick();
		assertEquals("用户名或电话不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void importCarsNotLoadedReserveNothing() throws Exception {
		Screens.login("13810000009");
		// The index request is refused while the screen is created, so no featured car is ever
		// loaded.
		ImportActivity cars = Screens.refused(server, "/Lmport/index",
				() -> Robolectric.buildActivity(ImportActivity.class).setup().get());
		// Even with a logged-in user, reserving with no car loaded must start nothing.
		cars.findViewById(R.id.bt_reservation).performClick();
		assertNull(shadowOf(cars).getNextStartedActivity());
	}

	@Test
	public void reservationIsRecordedAndTheCarShowsBooked() throws Exception {
		Screens.login("13810000008");
		ReservationNowActivity reserve = start(ReservationNowActivity.class, "id", 15);
		assertEquals("支付定金：3000元", text(reserve, R.id.et_payment));
		((EditText) reserve.findViewById(R.id.et_name)).setText("李女士");
		((EditText) reserve.findViewById(R.id.et_phone)).setText("13810000008");
		Screens.save(reserve, "reservation");
		// Saving records the booking and opens ImportOrderActivity; reopening car 15 afterwards
		// must show it as already booked.
		reserve.findViewById(R.id.bt_save).performClick();
		Screens.until(reserve::isFinishing);
		assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
		started(reserve, ImportOrderActivity.class);
		ImportCarDetailActivity car = start(ImportCarDetailActivity.class, "id", 15);
		Screens.until(() -> text(car, R.id.bt_now_pay).equals("您已预约"));
	}

	/** Taps the middle of a row of a list, as a finger would, and runs what the tap starts. */
	private static void tap(View row) {
		ListView list = (ListView) row.getParent();
		// The touch goes to the row's vertical middle in the list's coordinates, with x fixed at
		// 10.
		float y = row.getTop() + row.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// Down and up at the same point 50 ms apart make a short tap, not a long press or a
		// scroll.
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, y, 0));
		// Idling the main looper for 200 ms runs the click the ListView posts after the touch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** Reserving asks for a login first; then it opens the car's reservation with its id and deposit. */
	private static void reserveAfterLogin(Activity screen, int button, String phone, String idAndDeposit) {
		// With no user logged in, the first click must open the login screen, not the reservation.
		screen.findViewById(button).performClick();
		started(screen, LogInActivity.class);
		Screens.login(phone);
		screen.findViewById(button).performClick();
		Intent reserve = started(screen, ReservationNowActivity.class);
		// Id and deposit are compared as one string, so a failure shows both numbers.
		assertEquals(idAndDeposit, reserve.getLongExtra("id", 0) + " " + reserve.getLongExtra("payMoney", 0));
	}
}
