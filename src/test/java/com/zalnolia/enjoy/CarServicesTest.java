/*
 * Robolectric tests drive the car beauty and repair lists, the car-service merchant page, its
 * evaluation list and a few comment and pay screens against a StubServer started before each test.
 * Each test builds an activity, waits through Screens.until for the asynchronous replies, then
 * asserts on list counts, row text, toasts and the intents the screen starts. The helpers rows,
 * name and choose give every test one way to reach the pull-to-refresh list, read a row and pick a
 * filter from a popup menu. Paging checks follow one pattern: the first page, a pull the server
 * refuses, a successful pull-up, then a pull-up past the end.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.CarBeautyActivity;
import com.zalnolia.enjoy.activity.CarMerchantsActivity;
import com.zalnolia.enjoy.activity.CommentAllActivity;
import com.zalnolia.enjoy.activity.CommentBusinessActivity;
import com.zalnolia.enjoy.activity.EvaluationActivity;
import com.zalnolia.enjoy.activity.GDMapActivity;
import com.zalnolia.enjoy.activity.ImageGridViewActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MainActivity;
import com.zalnolia.enjoy.activity.MaintainCompanyActivity;
import com.zalnolia.enjoy.activity.MaintainCompanyDetailActivity;
import com.zalnolia.enjoy.activity.MaintainPayOrderActivity;
import com.zalnolia.enjoy.activity.OrderPaymentActivity;
import com.zalnolia.hangmao.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Car beauty and repair lists, the car-service merchant, its evaluations and the comment pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CarServicesTest {
	@Rule
	public final TestRule settled = Screens.settled();
	private StubServer server;

	@Before
	public void setUp() {
		// Started again before every test; tests read positions in server.log and add rows to
		// server.evaluations, so each one works against the server returned here.
		server = StubServer.start();
	}

	/**
	 * The pull-to-refresh wrapper holds the real ListView, and counts read from it include one
	 * position that is not a data row, which is why name() adds one.
	 */
	private static ListView rows(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.car_listview)).getRefreshableView();
	}

	/**
	 * Builds a fresh row view for a data row at adapter position row + 1, so data row 0 is read
	 * from position 1, and returns its R.id.car_addres text.
	 */
	private static String name(ListView list, int row) {
		return ((TextView) list.getAdapter().getView(row + 1, null, list).findViewById(R.id.car_addres)).getText()
				.toString();
	}

	/** Picks an option of a filter button's menu. */
	private static void choose(Activity activity, int button, int option) {
		// Tapping the filter button opens a PopupWindow, which Robolectric records on the
		// application shadow as the latest popup; its R.id.lv list is the menu.
		activity.findViewById(button).performClick();
		PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
		ListView menu = (ListView) popup.getContentView().findViewById(R.id.lv);
		// option is the menu position, so 1 picks the second entry; no view and id 0 are passed.
		menu.performItemClick(null, option, 0);
	}

	@Test
	public void carBeautyListPagesFiltersAndOpensTheMerchant() throws Exception {
		// setup() runs create, start and resume, which sends the first page request; the 3 rows
		// are awaited because the reply arrives asynchronously.
		Activity activity = Robolectric.buildActivity(CarBeautyActivity.class).setup().get();
		final ListView list = rows(activity);
		Screens.until(() -> list.getCount() == 3);
		// A refused pull must leave the 3 rows untouched, so the next pull-up still brings the
		// list from 3 to 4.
		Screens.pullRefused(server, activity.findViewById(R.id.car_listview), "/Carbeauty/Alldata");
		Screens.pull(activity.findViewById(R.id.car_listview), false);
		Screens.until(() -> list.getCount() == 4);
		// A pull-up past the last page adds no rows and shows the end-of-data toast instead.
		Screens.pull(activity.findViewById(R.id.car_listview), false);
		Screens.until(() -> "没有更多数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
		// Option 1 of the btn3 menu narrows the list to two rows with the first name asserted.
		choose(activity, R.id.btn3, 1);
		Screens.until(() -> list.getCount() == 2 && "洁亮洗车行".equals(name(list, 0)));
		// Position 1 is data row 0; the started intent must name CarMerchantsActivity with the car
		// beauty title and id 102.
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(CarMerchantsActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("汽车美容", next.getStringExtra("title"));
		assertEquals(102, next.getLongExtra("id", 0));
	}

	@Test
	public void repairListReloadReplacesTheRowsAndHomeGoesToTheMainScreen() throws Exception {
		Activity activity = Robolectric.buildActivity(MaintainCompanyActivity.class).setup().get();
		final ListView list = rows(activity);
		Screens.until(() -> list.getCount() == 3);
		Screens.pullRefused(server, activity.findViewById(R.id.car_listview), "/Repair/Alldata");
		// after a refused pull-up, a reload replaces the rows
		int mark = server.log.size();
		Screens.pull(activity.findViewById(R.id.car_listview), true);
		Screens.served(server, mark, "/Repair/Alldata");
		// A reload right after the refused pull-up replaces the rows with page one rather than
		// appending, leaving 3.
		assertEquals(3, list.getCount());
		Screens.pull(activity.findViewById(R.id.car_listview), false);
		Screens.until(() -> list.getCount() == 4);
		// After paging to 4 rows, a pull-down reload goes back to the 3 rows of page one instead
		// of keeping 4.
		Screens.pull(activity.findViewById(R.id.car_listview), true);
		Screens.until(() -> list.getCount() == 3);
		// one area's reply is handled while another area's request waits at the server
		Screens.crossing(server, "/Repair/Alldata", () -> choose(activity, R.id.btn3, 0), () -> choose(activity, R.id.btn3, 1),
				() -> list.getCount() == 2 && "快捷汽修厂".equals(name(list, 0)));
		// Once both crossed replies are handled, the first row must end as asserted here, so the
		// state seen inside crossing is not where the list stays.
		Screens.until(() -> "路南汽车快修".equals(name(list, 0)));
		list.performItemClick(null, 1, list.getItemIdAtPosition(1));
		// The repair list sends its own title to the merchant screen.
		assertEquals("快修保养", shadowOf(activity).getNextStartedActivity().getStringExtra("title"));
		activity.findViewById(R.id.ib_home).performClick();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void repairListPulledBeforeItsFirstReplyLoads() throws Exception {
		Activity activity;
		// the server answers no request until the pull is done
		synchronized (server) {
			// Holding the server's monitor keeps the first-load request and the pull-down's
			// request both outstanding when the block ends; the list must still reach the 3 rows
			// of one page.
			activity = Robolectric.buildActivity(MaintainCompanyActivity.class).setup().get();
			Screens.pull(activity.findViewById(R.id.car_listview), true);
		}
		final ListView list = rows(activity);
		Screens.until(() -> list.getCount() == 3);
	}

	/**
	 * Opens the merchant page for an id with the repair title and waits until the evaluation count
	 * label has text, which the tests take as the detail reply having been applied.
	 */
	private CarMerchantsActivity merchant(long id) throws Exception {
		Intent intent = new Intent().putExtra("id", id).putExtra("title", "快修保养");
		final CarMerchantsActivity activity = Robolectric.buildActivity(CarMerchantsActivity.class, intent).setup()
				.get();
		Screens.until(() -> ((TextView) activity.findViewById(R.id.evaluation_total_number)).length() > 0);
		return activity;
	}

	@Test
	public void merchantShowsItsDetailAndTogglesTheFavourite() throws Exception {
		// Logged in first, so the favourite tap goes straight to the server.
		Screens.login("13900090001");
		final CarMerchantsActivity activity = merchant(201);
		assertEquals("快捷汽修厂", ((TextView) activity.findViewById(R.id.car_merchants_name)).getText().toString());
		assertEquals("(1)", ((TextView) activity.findViewById(R.id.evaluation_total_number)).getText().toString());
		final TextView attentions = (TextView) activity.findViewById(R.id.attentions);
		// Count before the tap; after the favourite reply it must be exactly one higher, e.g. "5"
		// becomes "6", with the success toast.
		String before = attentions.getText().toString();
		activity.findViewById(R.id.ib_favorite_icn).performClick();
		Screens.until(() -> !attentions.getText().toString().equals(before));
		assertEquals(Integer.parseInt(before) + 1, Integer.parseInt(attentions.getText().toString()));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.car_img).performClick();
		Intent photos = shadowOf(activity).getNextStartedActivity();
		assertEquals(ImageGridViewActivity.class.getName(), photos.getComponent().getClassName());
		// The photo grid is started with the merchant id under the key "deid".
		assertEquals(201, photos.getLongExtra("deid", 0));
		// Merchant 101 has three children in its evaluation block, and child 1 must have a
		// ColorDrawable background of 0xFFDDDDDD.
		ViewGroup evaluations = (ViewGroup) merchant(101).findViewById(R.id.ll_evaluation);
		Screens.until(() -> evaluations.getChildCount() == 3);
		assertEquals(0xFFDDDDDD, ((ColorDrawable) evaluations.getChildAt(1).getBackground()).getColor());
	}

	@Test
	public void unknownMerchantSaysSoAndClosesItsDialog() throws Exception {
		// An id the server has no merchant for: the not-found toast must show and the screen's
		// dialog must no longer be showing.
		Intent intent = new Intent().putExtra("id", 999L).putExtra("title", "快修保养");
		Robolectric.buildActivity(CarMerchantsActivity.class, intent).setup();
		Screens.until(() -> "没有这个商家".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void callAndPayGoOnAfterLoginAndTheMapOpensAtTheMerchant() throws Exception {
		// Not logged in, so the pay button starts the login screen for a result; logging in and
		// feeding back result code 2000 must resume the payment with merchant id 201.
		CarMerchantsActivity paying = merchant(201);
		paying.findViewById(R.id.offer_to_pay).performClick();
		Intent payLogin = shadowOf(paying).getNextStartedActivityForResult().intent;
		Screens.login("13900090002");
		shadowOf(paying).receiveResult(payLogin, 2000, new Intent());
		Intent pay = shadowOf(paying).getNextStartedActivity();
		assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
		assertEquals(201, pay.getLongExtra("merchant_id", 0));
		// Clearing the token logs out again, so the call button must also go through login first.
		com.zalnolia.enjoy.application.EnjoyApplication.token = null;
		CarMerchantsActivity activity = merchant(201);
		activity.findViewById(R.id.ll_car_call).performClick();
		Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
		Screens.login("13900090002");
		shadowOf(activity).receiveResult(login, 2000, new Intent());
		// After login, the call resumes and dials the merchant's number.
		assertEquals("tel:03152820201", shadowOf(activity).getNextStartedActivity().getDataString());
		// The location row opens the map at the merchant's coordinates, compared within 1e-6.
		activity.findViewById(R.id.ll_car_location).performClick();
		Intent map = shadowOf(activity).getNextStartedActivity();
		assertEquals(GDMapActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(118.1760, map.getDoubleExtra("longitude", 0), 1e-6);
		assertEquals(39.6455, map.getDoubleExtra("latitude", 0), 1e-6);
	}

	@Test
	public void evaluationsFilterByLevel() throws Exception {
		final Activity activity = Robolectric.buildActivity(EvaluationActivity.class, new Intent().putExtra("id", 201L))
				.setup().get();
		final ListView list = ((PullToRefreshListView) activity.findViewById(R.id.evaluation_listview))
				.getRefreshableView();
		// Merchant 201 starts with two evaluations under the default filter.
		Screens.until(() -> list.getCount() == 2);
		// the bad comments' reply is handled while the request for all waits at the server
		Screens.crossing(server, "/PreferentialStage/Evaluation", activity.findViewById(R.id.rb_comment_bad)::performClick,
				activity.findViewById(R.id.rb_comment_all)::performClick,
				() -> activity.findViewById(R.id.empty_view).getVisibility() == android.view.View.VISIBLE);
		// After the bad-comments reply shows the empty view, the later all-comments reply must
		// bring both rows back.
		Screens.until(() -> list.getCount() == 2);
	}

	@Test
	public void evaluationsPullUpAppendsTheNextPageAndKeepsThemAtTheEnd() throws Exception {
		// Eleven extra evaluations for merchant 202: the list first shows 11 rows and a pull-up
		// adds one, so 12 exist for this id.
		for (int i = 0; i < 11; i++) {
			Map<String, Object> e = new HashMap<String, Object>();
			e.put("dept_id", 202L);
			e.put("photo", "");
			e.put("name", "车主" + i);
			e.put("level", 5);
			e.put("info", "保养很快");
			server.evaluations.add(e);
		}
		final Activity activity = Robolectric.buildActivity(EvaluationActivity.class, new Intent().putExtra("id", 202L))
				.setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) activity.findViewById(R.id.evaluation_listview);
		final ListView list = pull.getRefreshableView();
		Screens.until(() -> list.getCount() == 11);
		Screens.pullRefused(server, pull, "/PreferentialStage/Evaluation");
		Screens.pull(pull, false);
		Screens.until(() -> list.getCount() == 12);
		// Another pull-up past the end still reaches the server, but the 12 rows stay and the
		// empty view stays gone.
		int mark = server.log.size();
		Screens.pull(pull, false);
		Screens.served(server, mark, "/PreferentialStage/Evaluation");
		assertEquals(12, list.getCount());
		assertEquals(android.view.View.GONE, activity.findViewById(R.id.empty_view).getVisibility());
	}

	@Test
	public void commentTabsSwitchThePager() {
		Activity activity = Robolectric.buildActivity(CommentAllActivity.class).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_content);
		activity.findViewById(R.id.rb_comment_bad).performClick();
		// The bad tab moves the pager to page 3 and the good tab to page 1.
		assertEquals(3, pager.getCurrentItem());
		activity.findViewById(R.id.rb_comment_good).performClick();
		assertEquals(1, pager.getCurrentItem());
	}

	@Test
	public void repairDetailDialsAndOpensTheMapAndTheOtherScreensShowTheirTitles() {
		// Built with no intent extras, so only the tel: prefix of the dial intent is checked.
		Activity detail = Robolectric.buildActivity(MaintainCompanyDetailActivity.class).setup().get();
		detail.findViewById(R.id.tv_phone).performClick();
		assertTrue(shadowOf(detail).getNextStartedActivity().getDataString().startsWith("tel:"));
		detail.findViewById(R.id.tv_address).performClick();
		assertEquals(GDMapActivity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
		// The pay and comment screens are only opened to check their title bar text.
		Activity pay = Robolectric.buildActivity(MaintainPayOrderActivity.class).setup().get();
		assertEquals("支付订单", ((TextView) pay.findViewById(R.id.tv_bule_title)).getText().toString());
		Activity comment = Robolectric.buildActivity(CommentBusinessActivity.class).setup().get();
		assertEquals("评价商户", ((TextView) comment.findViewById(R.id.tv_bule_title)).getText().toString());
	}
}
