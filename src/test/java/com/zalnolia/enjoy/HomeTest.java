/*
 * Robolectric tests cover the main screen's home, activities and points-mall tabs, the activity
 * detail and sign-up, the info live list and detail, and the map screen, each against a StubServer
 * created with the test instance. Tests build activities, wait through Screens helpers for
 * replies, and assert on texts, started intents, toasts and the share parameters
 * OnekeyShare.lastShared records per platform. The home banner's background threads are counted
 * from live stack traces before a screen opens and after it is destroyed, to check that none
 * outlive it. The detail and pullPages helpers bundle the load-then-wait and load-then-page steps
 * the tests repeat.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.ActionDetailActivity;
import com.zalnolia.enjoy.activity.ActionReservationActivity;
import com.zalnolia.enjoy.activity.CarBeautyActivity;
import com.zalnolia.enjoy.activity.FoodSqureActivity;
import com.zalnolia.enjoy.activity.GDMapActivity;
import com.zalnolia.enjoy.activity.InfoLiveActivity;
import com.zalnolia.enjoy.activity.InfoLiveDetailActivity;
import com.zalnolia.enjoy.activity.InsureActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MainActivity;
import com.zalnolia.enjoy.activity.MaintainCompanyActivity;
import com.zalnolia.enjoy.activity.MallItemActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.fragment.TabHome;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.management.ManagementFactory;
import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import cn.sharesdk.onekeyshare.OnekeyShare;
import server.StubServer;

import static com.zalnolia.enjoy.Screens.started;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, activities, points mall, info live and the map, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * A field initializer, and JUnit makes a new instance per test method, so each test starts its
	 * own server.
	 */
	private final StubServer server = StubServer.start();

	@Test
	public void homeTab() throws Exception {
		// Banner threads already running before this screen exists; after destroy the count must
		// fall back to this number.
		long banners = bannerThreads();
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = screen.get();
		ViewPager pager = (ViewPager) main.findViewById(R.id.pagerAdv);
		// Five banner pages and at least one attached child are needed before child 0 can be
		// clicked.
		Screens.until(() -> pager.getAdapter().getCount() == 5 && pager.getChildCount() > 0);
		// Advancing the main looper by one second runs main-thread work posted with delays up to
		// then, before the address text is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("唐山市", text(main, R.id.tv_home_address));
		Screens.save(main, "home");
		// Child 0 is the first banner page, whose click opens the activity detail with id 1.
		pager.getChildAt(0).performClick();
		assertEquals(1, started(main, ActionDetailActivity.class).getExtras().getInt("id"));
		// The banner must advance by itself: the shown page is recorded and a different page is
		// awaited.
		int shown = pager.getCurrentItem();
		Screens.until(() -> pager.getCurrentItem() != shown);
		// tiles and screens are parallel arrays, so tiles[i] must start screens[i]; keep their
		// order matched.
		int[] tiles = {R.id.iv_car_insure, R.id.iv_eat, R.id.iv_car_maintain, R.id.iv_car_beauty, R.id.iv_car_tips, R.id.ib_address};
		Class<?>[] screens = {InsureActivity.class, FoodSqureActivity.class, MaintainCompanyActivity.class,
				CarBeautyActivity.class, InfoLiveActivity.class, GDMapActivity.class};
		for (int i = 0; i < tiles.length; i++) {
			main.findViewById(tiles[i]).performClick();
			started(main, screens[i]);
		}
		// These two tiles only toast; ShadowToast.reset clears the earlier toast so each tile's
		// own text is the one checked.
		for (int tile : new int[] {R.id.iv_car_import, R.id.iv_car_check}) {
			ShadowToast.reset();
			main.findViewById(tile).performClick();
			assertEquals("正在开发中", ShadowToast.getTextOfLatestToast());
		}
		main.findViewById(R.id.ib_share).performClick();
		// Share parameters are kept per platform; QQ carries the link as titleUrl rather than url.
		Map<String, Object> wechat = OnekeyShare.lastShared.get("Wechat");
		assertEquals("司享家", wechat.get("title"));
		assertEquals("http://www.carlife.example", wechat.get("url"));
		assertEquals("http://www.carlife.example", OnekeyShare.lastShared.get("QQ").get("titleUrl"));
		// Destroying the screen must end its banner thread, so the count returns to the earlier
		// value.
		screen.pause().stop().destroy();
		Screens.until(() -> bannerThreads() <= banners);
	}

	@Test
	public void homeTabLeftWhileLoadingEndsItsBanner() throws Exception {
		long banners = bannerThreads();
		// Built but not set up, so setup can run inside atServer while the server is held.
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class);
		// the banner's data comes after the screen is gone
		synchronized (server) {
			// setup runs until the banner request reaches the held server, and the screen is
			// destroyed before any reply can be sent.
			Screens.atServer(server, "/Activit/setActivit", screen::setup);
			screen.pause().stop().destroy();
		}
		// Releasing the server lets the late reply reach a destroyed screen; settle returning true
		// and the thread count falling back show nothing is left running.
		assertTrue(Screens.settle());
		Screens.until(() -> bannerThreads() <= banners);
	}

	/** The threads that advance a home banner. */
	private static long bannerThreads() {
		// Counts threads with any frame from TabHome or its nested and anonymous classes, whose
		// names all start with TabHome's name.
		return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
				.anyMatch(frame -> frame.getClassName().startsWith(TabHome.class.getName()))).count();
	}

	@Test
	public void homeTabRefusedClosesItsDialog() throws Exception {
		// Every dialog shown while the home reply was refused must be dismissed by the end.
		Screens.refused(server, "/Activit/setActivit", () -> Robolectric.buildActivity(MainActivity.class).setup());
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void activitiesTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// tab_rb_b switches to the activities tab; idling the looper lets the tab's views appear
		// before the list is looked up.
		main.findViewById(R.id.tab_rb_b).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = pullPages(main, 3, 6);
		Screens.save(main, "tab_action");
		// Position 5, with the one leading row, is the fifth activity, whose detail id is 5.
		list.performItemClick(null, 5, 0);
		assertEquals(5, started(main, ActionDetailActivity.class).getExtras().getInt("id"));
	}

	@Test
	public void activitiesTabPullsAgainAfterARefusal() throws Exception {
		String path = "/Activit/setActivitList";
		// The first list load is refused, so the tab starts with no rows; the next pull-up must
		// fetch page one (1 + 3), not page two.
		MainActivity main = Screens.refused(server, path, () -> {
			MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
			first.findViewById(R.id.tab_rb_b).performClick();
			return first;
		});
		PullToRefreshListView ptr = (PullToRefreshListView) main.findViewById(R.id.lv_pull_refresh);
		ListView list = ptr.getRefreshableView();
		Screens.pull(ptr, false);
		Screens.until(() -> list.getCount() == 1 + 3);
		// A refused pull-up must not advance the page, so the next pull-up still yields page two,
		// for 1 + 6.
		Screens.pullRefused(server, ptr, path);
		Screens.pull(ptr, false);
		Screens.until(() -> list.getCount() == 1 + 6);
	}

	@Test
	public void activityDetailAndSignUp() throws Exception {
		// Ids 2, 3 and 4 are a running, an ended and a full activity at the server.
		ActionDetailActivity running = detail(2), ended = detail(3), full = detail(4);
		assertEquals("距结束：", text(running, R.id.action_time_type));
		// it ends 7 days after the server started, in this run
		long left = Screens.countdown(running.findViewById(R.id.timerView));
		// Uptime in seconds plus one bounds how much of the 7 days may have passed; after 40 s,
		// left must lie between 604759 and 604800.
		long upTime = ManagementFactory.getRuntimeMXBean().getUptime() / 1000 + 1;
		assertTrue(left + " s", left <= 7 * 86400 && left >= 7 * 86400 - upTime);
		assertEquals("活动结束", text(ended, R.id.action_time_type));
		assertEquals("停止报名", text(ended, R.id.bt_reservation));
		assertEquals("报名人数已满", text(full, R.id.tv_residue));
		assertEquals(View.GONE, detail(6).findViewById(R.id.ll_action_head).getVisibility());

		// Logged out, so the first reservation tap must open the login screen rather than the
		// form.
		EnjoyApplication.token = null;
		ActionDetailActivity detail = detail(1);
		assertEquals("距开始：", text(detail, R.id.action_time_type));
		assertEquals("活动人数:30人", text(detail, R.id.tv_people_count));
		assertEquals("报名情况：已报8人", text(detail, R.id.tv_des));
		// 30 places with 8 taken leave 22.
		assertEquals("(剩余22人)", text(detail, R.id.tv_residue));
		Screens.save(detail, "action_detail");
		detail.findViewById(R.id.bt_reservation).performClick();
		started(detail, LogInActivity.class);
		Screens.login("13905050001");
		// After login the same button opens the reservation form; each signUp builds a fresh form
		// screen from that intent.
		detail.findViewById(R.id.bt_reservation).performClick();
		Intent form = started(detail, ActionReservationActivity.class);
		// An empty name is refused on the form with a toast, before any request.
		signUp(form, "");
		assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
		// Offline, the network-failure toast shows and the form stays open.
		ActionReservationActivity offline = Screens.offline(() -> signUp(form, "张三"));
		assertEquals("访问网络失败", ShadowToast.getTextOfLatestToast());
		assertFalse(offline.isFinishing());
		ActionReservationActivity first = signUp(form, "张三");
		Screens.until(() -> "您已经预定成功!".equals(ShadowToast.getTextOfLatestToast()));
		// A successful booking sets result code 1102.
		assertEquals(1102, shadowOf(first).getResultCode());
		// Booking again gets the already-booked toast and leaves the result as canceled.
		ActionReservationActivity again = signUp(form, "张三");
		Screens.until(() -> "您已预定过".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
		// Reopened, the detail shows the user as signed up, with the count raised from 8 to 9.
		detail = detail(1);
		assertEquals("您已经报名", text(detail, R.id.bt_reservation));
		assertEquals("报名情况：已报9人", text(detail, R.id.tv_des));
	}

	@Test
	public void pointsMall() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tab_rb_d).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) main.findViewById(R.id.mall_listview);
		// Five items plus the one leading row.
		Screens.until(() -> list.getCount() == 1 + 5);
		Screens.save(main, "tab_integral_mal");
		// Position 2 starts the item screen with id 2.
		list.performItemClick(null, 2, list.getItemIdAtPosition(2));
		assertEquals(2, started(main, MallItemActivity.class).getLongExtra("id", 0));
		// The exchange button inside a row built at position 3 also starts MallItemActivity; that
		// intent opens the item screen checked below.
		list.getAdapter().getView(3, null, list).findViewById(R.id.mall_duihuan).performClick();
		Intent intent = started(main, MallItemActivity.class);
		MallItemActivity item = Robolectric.buildActivity(MallItemActivity.class, intent).setup().get();
		Screens.until(() -> text(item, R.id.mall_item_name).length() > 0);
		assertEquals("洗车券一张", text(item, R.id.mall_item_name));
		assertEquals("600", text(item, R.id.mall_item_integral_cost));
		assertEquals("30元", text(item, R.id.mall_item_price));
		Screens.save(item, "mall_item");
	}

	@Test
	public void infoLive() throws Exception {
		// The first page request is refused while the screen opens, leaving the list empty.
		InfoLiveActivity live = Screens.refused(server, "/Studio/setStudioLists",
				() -> Robolectric.buildActivity(InfoLiveActivity.class).setup().get());
		PullToRefreshListView ptr = (PullToRefreshListView) live.findViewById(R.id.lv_pull_refresh);
		// the refused first page is asked for again
		Screens.pull(ptr, false);
		// Ten rows plus the leading row.
		Screens.until(() -> ptr.getRefreshableView().getCount() == 1 + 10);
		Screens.pullRefused(server, ptr, "/Studio/setStudioLists");
		// The refused pull above must not skip a page: pullPages sees the 10 rows, then 12 after
		// one more pull-up.
		ListView list = pullPages(live, 10, 12);
		Screens.save(live, "info_live");
		list.performItemClick(null, 12, 0);
		Intent intent = started(live, InfoLiveDetailActivity.class);
		// Position 12, the last row, passes its page url.
		assertEquals("http://www.server.example/studio/12.html", intent.getExtras().getString("url"));
		InfoLiveDetailActivity detail = Robolectric.buildActivity(InfoLiveDetailActivity.class, intent).setup().get();
		detail.findViewById(R.id.ib_share).performClick();
		// The detail's share fills WechatMoments with the item title and the same url.
		Map<String, Object> wechat = OnekeyShare.lastShared.get("WechatMoments");
		assertEquals("夜间行车灯光使用", wechat.get("title"));
		assertEquals("http://www.server.example/studio/12.html", wechat.get("url"));
		Screens.save(detail, "info_live_detail");
	}

	@Test
	public void mapShowsGivenOrCurrentPosition() throws Exception {
		// Lets work queued on the main looper at start-up run before the location listener is
		// called directly.
		shadowOf(Looper.getMainLooper()).idle();
		// a failed fix (no position, no city) keeps the last one
		((EnjoyApplication) RuntimeEnvironment.getApplication()).myListener
				.onReceiveLocation(new BDLocation(4.9E-324, 4.9E-324, null, null, null));
		// The city from the earlier fix is kept.
		assertEquals("唐山市", EnjoyApplication.getCity());
		Intent intent = new Intent().putExtra("latitude", 39.6312).putExtra("longitude", 118.1815);
		// One intent with coordinates and one without; the expected values use the same defaults
		// in getDoubleExtra, so the empty intent checks the position the map falls back to.
		for (Intent i : new Intent[] {intent, new Intent()}) {
			GDMapActivity map = Robolectric.buildActivity(GDMapActivity.class, i).setup().get();
			MapView view = (MapView) map.findViewById(R.id.bmapView);
			assertEquals(i.getDoubleExtra("latitude", 39.630867), view.getMap().getTarget().latitude, 1e-9);
			assertEquals(i.getDoubleExtra("longitude", 118.180193), view.getMap().getTarget().longitude, 1e-9);
			Screens.save(map, "map");
		}
	}

	/**
	 * Opens the activity detail for an id and waits until its WebView has loaded a URL, taken as
	 * the detail reply having been applied.
	 */
	private static ActionDetailActivity detail(int id) throws Exception {
		Intent intent = new Intent().putExtra("id", id);
		ActionDetailActivity detail = Robolectric.buildActivity(ActionDetailActivity.class, intent).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.wv_action_detail);
		Screens.until(() -> shadowOf(web).getLastLoadedUrl() != null);
		return detail;
	}

	/**
	 * Fills name and the fixed phone on a new form screen and taps submit; returns without
	 * waiting, so callers wait for the toast and then check result code or finishing.
	 */
	private static ActionReservationActivity signUp(Intent form, String name) {
		ActionReservationActivity a = Robolectric.buildActivity(ActionReservationActivity.class, form).setup().get();
		((EditText) a.findViewById(R.id.et_name)).setText(name);
		((EditText) a.findViewById(R.id.et_phone)).setText("13905050001");
		a.findViewById(R.id.bt_reversation).performClick();
		return a;
	}

	/** The screen's pull-to-refresh list once its first page has come, then pulled up from its end, the next. */
	private static ListView pullPages(Activity a, int first, int all) throws Exception {
		// Counts include one leading row, hence 1 + first and 1 + all; with first 3 and all 6 it
		// waits for 4, pulls up, then waits for 7.
		PullToRefreshListView ptr = (PullToRefreshListView) a.findViewById(R.id.lv_pull_refresh);
		ListView list = ptr.getRefreshableView();
		Screens.until(() -> list.getCount() == 1 + first);
		Screens.pull(ptr, false);
		Screens.until(() -> list.getCount() == 1 + all);
		return list;
	}
}
