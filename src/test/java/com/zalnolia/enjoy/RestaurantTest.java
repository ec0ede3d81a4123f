/*
 * Drives the restaurant screens through Robolectric against StubServer. Each test builds an
 * activity with its extras and taps its views. It then runs the main looper with Screens.until
 * until the server's reply shows, and checks texts, toasts, the intents the screen started, or
 * what the server recorded in its log and orders. Screens that need a user get one from
 * Screens.login, which writes the app's token directly. Screens.save draws key screens to PNG
 * files along the way.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.ChainActivity;
import com.zalnolia.enjoy.activity.EvaluationActivity;
import com.zalnolia.enjoy.activity.FoodComboDetilsActivity;
import com.zalnolia.enjoy.activity.FoodSqureActivity;
import com.zalnolia.enjoy.activity.GDMapActivity;
import com.zalnolia.enjoy.activity.ImageGridViewActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MainActivity;
import com.zalnolia.enjoy.activity.MerchantsHomeActivity;
import com.zalnolia.enjoy.activity.OnlineReservationActivity;
import com.zalnolia.enjoy.activity.OrderPaymentActivity;
import com.zalnolia.enjoy.datepicker.WheelView;
import com.zalnolia.hangmao.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import server.StubServer;

import static com.zalnolia.enjoy.Screens.started;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Restaurants: list, franchise, detail, combos, table booking and payment, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestaurantTest {
	/**
	 * Without this rule, a reply to a request made in one test could be handled during the next
	 * one and change its screens or the server's log.
	 */
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * Tests read its log, orders and routes to see what the app sent, and record the log's size to
	 * look only at later requests.
	 */
	private StubServer server;

	@Before
	public void setUp() {
		server = StubServer.start();
		// the location stand-in's fix
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the screen, runs it through setup (create, start, resume) and puts two long extras;
	 * the int literals the tests pass widen to long. So open(ChainActivity.class, "deid", 1, "",
	 * 0) puts deid = 1L, and a screen that needs one extra gets an unused second one under the
	 * empty key.
	 */
	private static <T extends Activity> T open(Class<T> screen, String key, long id, String key2, long id2) {
		return Robolectric.buildActivity(screen, new Intent().putExtra(key, id).putExtra(key2, id2)).setup().get();
	}

	@Test
	public void listPagesFiltersAndOpens() throws Exception {
		FoodSqureActivity food = Robolectric.buildActivity(FoodSqureActivity.class).setup().get();
		PullToRefreshListView pull = (PullToRefreshListView) food.findViewById(R.id.listview);
		ListView list = pull.getRefreshableView();
		// Position 0 is not a restaurant, since rows 1 and 2 are read below, so a count of 3 means
		// the first page has arrived with two restaurants.
		Screens.until(() -> list.getCount() == 3);
		// getView with no view to reuse builds a fresh row from the adapter, so rows can be read
		// without the list being laid out.
		View first = list.getAdapter().getView(1, null, list), second = list.getAdapter().getView(2, null, list);
		assertEquals("老唐山饺子馆", text(first, R.id.tv_name));
		assertEquals("人均¥45", text(first, R.id.tv_price));
		assertEquals(View.VISIBLE, first.findViewById(R.id.iv_zhe).getVisibility());
		assertEquals(View.GONE, second.findViewById(R.id.iv_zhe).getVisibility());
		Screens.save(food, "food_list");
		food.findViewById(R.id.btn3).performClick();
		// btn3 opens a popup menu of sorts; its list is read from the popup the app showed last,
		// so the tap must come right before.
		ListView sorts = (ListView) shadowOf(food.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
		// one sort's reply is handled while another sort's request waits at the server
		Screens.crossing(server, "/PreferentialStage/Preferen", () -> sorts.performItemClick(null, 0, 0),
				() -> sorts.performItemClick(null, 2, 2), () -> list.getCount() == 3);
		// The later sort's reply must be the one that stays: row 2 shows what sort item 2 gives,
		// the same restaurant that item 2 brings again further down.
		Screens.until(() -> "川味小厨".equals(text(list.getAdapter().getView(2, null, list), R.id.tv_name)));
		// The server refuses this up pull's page request; the list only has to survive it, and the
		// next pull must still load.
		Screens.pullRefused(server, pull, "/PreferentialStage/Preferen");
		Screens.pull(pull, false);
		// Five is position 0 plus four restaurants: the second page adds two rows to the first
		// page's two.
		Screens.until(() -> list.getCount() == 5);
		Screens.pull(pull, false);
		// A third pull adds no rows; the app answers with the no-more-data toast instead.
		Screens.until(() -> "没有更多数据".equals(ShadowToast.getTextOfLatestToast()));
		food.findViewById(R.id.btn3).performClick();
		ListView menu = (ListView) shadowOf(food.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
		menu.performItemClick(null, 2, 2);
		// Choosing a sort starts over from the first page, so the count falls back from 5 to 3.
		Screens.until(() -> list.getCount() == 3);
		assertEquals("川味小厨", text(list.getAdapter().getView(2, null, list), R.id.tv_name));
		// The click passes the row's item id. The restaurant in row 2 has id 3, and that id is
		// what MerchantsHomeActivity gets, not the position.
		list.performItemClick(null, 2, list.getItemIdAtPosition(2));
		assertEquals(3, started(food, MerchantsHomeActivity.class).getLongExtra("id", 0));
		food.findViewById(R.id.ib_home).performClick();
		started(food, MainActivity.class);
		((ViewGroup) food.findViewById(R.id.llRightArea)).getChildAt(0).performClick();
		// started takes each intent off the queue, so this checks the one the llRightArea tap
		// started, not the ib_home one already taken above.
		started(food, MainActivity.class);
	}

	@Test
	public void franchiseApplication() throws Exception {
		ChainActivity chain = open(ChainActivity.class, "deid", 1, "", 0);
		// With both fields empty the screen answers with the fill-in toast and stays open.
		chain.findViewById(R.id.bt_confirm).performClick();
		Screens.until(() -> "请填写姓名和电话".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) chain.findViewById(R.id.et_name)).setText("王先生");
		((EditText) chain.findViewById(R.id.et_phone_number)).setText("13908000001");
		Screens.save(chain, "food_chain");
		chain.findViewById(R.id.bt_confirm).performClick();
		// The screen closes itself once the server accepts the application, so its finishing marks
		// the reply as handled; only then is the success toast checked.
		Screens.until(chain::isFinishing);
		assertEquals("提交成功，审核中！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void detailFavouriteAndItsButtons() throws Exception {
		// booking is put as an int, unlike the long ids; restaurant 3, opened at the end without
		// it, refuses booking.
		Intent intent = new Intent().putExtra("id", 1L).putExtra("merchant_id", 1L).putExtra("booking", 1);
		MerchantsHomeActivity home = Robolectric.buildActivity(MerchantsHomeActivity.class, intent).setup().get();
		// The name appears only after the detail reply is handled, so it is the signal for every
		// field checked below.
		Screens.until(() -> text(home, R.id.merchants_name).equals("老唐山饺子馆"));
		assertEquals("45/人", text(home, R.id.merchants_price));
		assertEquals("4分", text(home, R.id.merchants_star_level));
		assertEquals("全单九折，酒水除外", text(home, R.id.tv_discuss));
		assertEquals(3, ((ViewGroup) home.findViewById(R.id.ll_dis_content)).getChildCount());
		Screens.save(home, "food_detail");
		// Without a token, the favourite tap starts LogInActivity instead of sending the request.
		home.findViewById(R.id.ib_favorite_icn).performClick();
		started(home, LogInActivity.class);
		// The screen stays open, so the next tap is sent with the token written here.
		Screens.login("13908000002");
		// Read after login, so the count is compared with the value shown now; for example, 7 must
		// become 8 after the tap.
		int attention = Integer.parseInt(text(home, R.id.attentions));
		home.findViewById(R.id.ib_favorite_icn).performClick();
		Screens.until(() -> text(home, R.id.attentions).equals(String.valueOf(attention + 1)));
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.rl_3).performClick();
		// The phone row starts a dial intent with no component, so it is read directly rather than
		// through started, which checks the class.
		assertEquals("tel:03152810001", shadowOf(home).getNextStartedActivity().getDataString());
		home.findViewById(R.id.rl_2).performClick();
		assertEquals(39.6312, started(home, GDMapActivity.class).getDoubleExtra("latitude", 0), 1e-6);
		home.findViewById(R.id.merchants_image).performClick();
		// The photo intent is handed to a new ImageGridViewActivity, which loads its own three
		// images from the server.
		Intent photos = started(home, ImageGridViewActivity.class);
		GridView grid = (GridView) Robolectric.buildActivity(ImageGridViewActivity.class, photos).setup().get().findViewById(R.id.gridview);
		Screens.until(() -> grid.getCount() == 3);
		home.findViewById(R.id.rl_4).performClick();
		assertEquals(1, started(home, OnlineReservationActivity.class).getLongExtra("id", 0));
		home.findViewById(R.id.lightning_pay).performClick();
		assertEquals(1, started(home, OrderPaymentActivity.class).getLongExtra("merchant_id", 0));
		((ViewGroup) home.findViewById(R.id.ll_dis_content)).getChildAt(0).performClick();
		// The first combo row passes the combo's id, 11, not the restaurant's 1.
		assertEquals(11, started(home, FoodComboDetilsActivity.class).getLongExtra("id", 0));
		home.findViewById(R.id.ll_bad_received_number).performClick();
		started(home, EvaluationActivity.class);
		// Restaurant 3, opened without the booking extra, answers the booking tap with a toast and
		// starts nothing.
		MerchantsHomeActivity noBooking = open(MerchantsHomeActivity.class, "id", 3, "merchant_id", 3);
		noBooking.findViewById(R.id.rl_4).performClick();
		assertEquals("该餐厅暂不支持订座！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unknownRestaurantOpensNoMap() throws Exception {
		// The log size before the screen opens, so served below looks only at requests this screen
		// made.
		int mark = server.log.size();
		MerchantsHomeActivity home = open(MerchantsHomeActivity.class, "id", 999, "merchant_id", 999);
		// Waits until the detail request for 999 has been answered and handled, so the map tap
		// meets a screen with no restaurant data.
		Screens.served(server, mark, "/PreferentialStage/PreferenOne");
		home.findViewById(R.id.rl_2).performClick();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void detailShowsItsFirstEvaluations() throws Exception {
		MerchantsHomeActivity home = open(MerchantsHomeActivity.class, "id", 1, "merchant_id", 1);
		Screens.until(() -> text(home, R.id.evaluation_total_number).equals("(3)"));
		ViewGroup evaluations = (ViewGroup) home.findViewById(R.id.ll_evaluation);
		assertEquals(3, evaluations.getChildCount());
		assertEquals("饺子皮薄馅大，很好吃", text(evaluations.getChildAt(0), R.id.evaluation_msg));
	}

	@Test
	public void comboPaysItsPrice() throws Exception {
		FoodComboDetilsActivity combo = open(FoodComboDetilsActivity.class, "id", 11, "merchant_id", 1);
		Screens.until(() -> text(combo, R.id.combo_name).equals("双人饺子套餐"));
		// combo_pre_price shows 78, while the payment below receives 58.
		assertEquals("78元", text(combo, R.id.combo_pre_price));
		Screens.save(combo, "food_combo");
		// Logged in before the tap so that it opens the payment and not LogInActivity.
		Screens.login("13908000003");
		combo.findViewById(R.id.offer_to_pay).performClick();
		Intent pay = started(combo, OrderPaymentActivity.class);
		// The amount travels as a String extra and the combo's id as a long.
		assertEquals("58", pay.getStringExtra("money"));
		assertEquals(11, pay.getLongExtra("id", 0));
	}

	@Test
	public void tableBooking() throws Exception {
		Screens.login("13908000004");
		OnlineReservationActivity booking = open(OnlineReservationActivity.class, "id", 1, "", 0);
		// No looper run is needed: the empty-form toast is shown during the click itself.
		booking.findViewById(R.id.reservation_online).performClick();
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		((EditText) booking.findViewById(R.id.et_pople)).setText("0");
		((EditText) booking.findViewById(R.id.et_name)).setText("张三");
		booking.findViewById(R.id.cb_women).performClick();
		booking.findViewById(R.id.ll_2).performClick();
		// Runs the looper so that the time dialog from the ll_2 tap is shown and its wheels exist.
		shadowOf(Looper.getMainLooper()).idle();
		WheelView day = (WheelView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.day);
		// the minute wheel's first item
		((WheelView) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.sec)).setCurrentItem(0);
		// Drags the day wheel from its middle to 5 px above its bottom over a second, slowly
		// enough that it settles without a fling.
		Screens.drag(day, day.getHeight() / 2f, day.getHeight() - 5f);
		// Two seconds of the looper's clock let the wheel's scroll end and its choice reach
		// et_time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// et_time is filled while the dialog is still open; the minute wheel at item 0 makes it
		// end in :0.
		assertTrue(text(booking, R.id.et_time).endsWith(":0"));
		Screens.save(booking, "food_booking");
		ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.bt_sure1).performClick();
		// no one to seat: the server's refusal is shown
		booking.findViewById(R.id.reservation_online).performClick();
		// shownToastCount counts every toast of the test: the empty-form one above and the answer
		// to this tap make 2.
		Screens.until(() -> ShadowToast.shownToastCount() == 2);
		assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
		((EditText) booking.findViewById(R.id.et_pople)).setText("4");
		booking.findViewById(R.id.reservation_online).performClick();
		Screens.until(booking::isFinishing);
		assertEquals("订桌成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void paymentRecordsTheOrder() throws Exception {
		StubServer.User user = Screens.login("13908000005");
		// Only requests after this point count in the served check at the end.
		int mark = server.log.size();
		// Quick pay for restaurant 2, with no combo and no fixed amount, so the amount must be
		// typed.
		OrderPaymentActivity plain = open(OrderPaymentActivity.class, "merchant_id", 2, "", 0);
		plain.findViewById(R.id.pay_commit).performClick();
		Screens.until(() -> "请输入正确的金额".equals(ShadowToast.getTextOfLatestToast()));
		((EditText) plain.findViewById(R.id.et_total_price)).setText("88");
		plain.findViewById(R.id.rb_wechat).performClick();
		Screens.save(plain, "food_payment");
		plain.findViewById(R.id.pay_commit).performClick();
		Screens.until(plain::isFinishing);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		// A combo payment: money comes as a String together with combo id 11, as
		// FoodComboDetilsActivity passes it.
		Intent fixed = new Intent().putExtra("id", 11L).putExtra("merchant_id", 1L).putExtra("money", "58");
		OrderPaymentActivity combo = Robolectric.buildActivity(OrderPaymentActivity.class, fixed).setup().get();
		// With a fixed amount the field is disabled, so commit sends 58 without typing.
		assertFalse(combo.findViewById(R.id.et_total_price).isEnabled());
		combo.findViewById(R.id.pay_commit).performClick();
		Screens.until(combo::isFinishing);
		// The two latest orders in the order they were paid: the quick pay first and the combo
		// second.
		Map<String, Object> quick = server.orders.get(server.orders.size() - 2), pref = server.orders.get(server.orders.size() - 1);
		// A quick pay has no combo and is recorded with prefid -1.
		assertEquals(-1L, quick.get("prefid"));
		assertEquals("wx", quick.get("mode"));
		assertEquals("双人饺子套餐", pref.get("prefname"));
		assertEquals(user.phone, pref.get("phone"));
		// 146 is 88 + 58, the sum of the two payments made above.
		assertEquals(146, user.integral);
		Screens.served(server, mark, "/PreferentialStage/submitOrders");
	}
}
