/*
 * Drives the user's personal pages under Robolectric against a StubServer that each test instance
 * starts for itself, checking what each screen loads, shows and starts. Tests put users on the
 * server by logging in through Screens or by registering through the real registration screen,
 * then seed the server directly where needed. Because replies arrive asynchronously, most checks
 * first wait with Screens.until for the awaited state, and Screens.save captures a screen only
 * after its data has arrived. Screen-to-screen steps are checked by taking the next started intent
 * and building the target screen from it with open.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.zalnolia.enjoy.activity.*;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import server.StubServer;

import static com.zalnolia.enjoy.AccountTest.code;
import static com.zalnolia.enjoy.AccountTest.open;
import static com.zalnolia.enjoy.AccountTest.toast;
import static com.zalnolia.enjoy.AccountTest.type;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: settings, feedback, level and points, invites, favourites, coupons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyPagesTest {
	/**
	 * As a JUnit rule field, this wraps every test in this class; what it checks comes from
	 * Screens.settled.
	 */
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * JUnit builds a new instance per test, so start runs once per test and each test seeds its
	 * own users, awards and favourites.
	 */
	private final StubServer server = StubServer.start();

	/**
	 * Reads, through Robolectric's shadow, the URL the WebView was last told to load, so a test
	 * can check which page a screen opens without fetching it; the cast fails if the id is not a
	 * WebView.
	 */
	private static String url(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	/**
	 * Binds the row fresh from the adapter with no view to reuse, so it works even before the
	 * ListView has laid out any children.
	 */
	private static View row(Activity a, int list, int position) {
		ListView view = (ListView) a.findViewById(list);
		return view.getAdapter().getView(position, null, view);
	}

	/** Registers through RegistrationActivity, as a user would. */
	private static void register(String phone, String referrer) throws Exception {
		RegistrationActivity a = open(RegistrationActivity.class, null);
		code(a, phone);
		type(a, R.id.et_enter_pwd, "123456");
		type(a, R.id.et_2enter_pwd, "123456");
		type(a, R.id.et_enter_referrals_number, referrer);
		// Waiting for the screen to finish is taken as registration being done; later steps rely
		// on the user then existing on the server.
		a.findViewById(R.id.btn_regist).performClick();
		Screens.until(a::isFinishing);
	}

	@Test
	public void settings() throws Exception {
		MainSettingActivity a = open(MainSettingActivity.class, null);
		// A click only queues an intent; the target screen is then built from that intent so its
		// WebView's URL can be read.
		a.findViewById(R.id.rl_1).performClick();
		assertEquals("http://www.company.example/User/about",
				url(open(AboutUsActivity.class, shadowOf(a).getNextStartedActivity()), R.id.about_us_webview));
		a.findViewById(R.id.rl_3).performClick();
		assertEquals("http://www.app.example/User/help",
				url(open(OnlineHelpActivity.class, shadowOf(a).getNextStartedActivity()), R.id.online_help_webview));
		a.findViewById(R.id.rl_2).performClick();
		toast("已最新");
		// Placing a file in the cache directory first shows that the clear-cache row really
		// deletes files, not only that it shows its toast.
		File cached = new File(a.getCacheDir(), "page.tmp");
		assertTrue(cached.createNewFile());
		a.findViewById(R.id.rl_4).performClick();
		assertFalse(cached.exists());
		assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
		Screens.save(a, "settings");
	}

	@Test
	public void feedback() throws Exception {
		// The returned user is the server's record, so the submitted text can be read back from
		// its feedback list once the screen finishes.
		StubServer.User user = Screens.login("13700000001");
		AdviceFeedbackActivity a = open(AdviceFeedbackActivity.class, null);
		type(a, R.id.advices, "希望增加更多商户");
		a.findViewById(R.id.commit_advices).performClick();
		Screens.until(a::isFinishing);
		assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
		assertEquals("希望增加更多商户", user.feedback.get(0));
	}

	@Test
	public void levelAndPoints() throws Exception {
		StubServer.User user = Screens.login("13700000002");
		// The award's first number is the category later opened with credits_title 2, where it
		// must appear as "每日签到" with "+5".
		server.award(user, 2, 5, "每日签到");
		MineLevelActivity level = open(MineLevelActivity.class, new Intent().putExtra("integral", "5"));
		assertEquals("5 分", text(level, R.id.tv_integrals));
		level.findViewById(R.id.rl_3).performClick();
		assertEquals("http://www.shop.example/User/integralExplain",
				url(open(LevelThatActivity.class, shadowOf(level).getNextStartedActivity()), R.id.level_that_webview));
		level.findViewById(R.id.rl_2).performClick();
		MyCreditsActivity credits = open(MyCreditsActivity.class, shadowOf(level).getNextStartedActivity());
		// The credit rows map in this order to credits_title 1 through 5; the loop checks that row
		// i starts the detail screen with i + 1.
		int[] rows = {R.id.rl_expensed_credits, R.id.rl_sign_in_credits, R.id.rl_Shared_credits,
				R.id.rl_comments_credits, R.id.rl_improved_credits};
		for (int i = 0; i < rows.length; i++) {
			credits.findViewById(rows[i]).performClick();
			assertEquals(i + 1, shadowOf(credits).getNextStartedActivity().getIntExtra("credits_title", 0));
		}
		MyCreditsDetilsActivity sign = open(MyCreditsDetilsActivity.class, new Intent().putExtra("credits_title", 2));
		// The adapter is set only when the reply arrives, so reading rows before this would find
		// none.
		Screens.until(() -> ((ListView) sign.findViewById(R.id.credits_listview)).getAdapter() != null);
		assertEquals("每日签到", text(row(sign, R.id.credits_listview, 0), R.id.name));
		assertEquals("+5", text(row(sign, R.id.credits_listview, 0), R.id.credit));
		Screens.save(sign, "credits");
		// Category 3 has no awards for this user, so the screen must show its empty view and
		// message instead of rows.
		MyCreditsDetilsActivity shared = open(MyCreditsDetilsActivity.class, new Intent().putExtra("credits_title", 3));
		Screens.until(() -> shared.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
		assertEquals("您还没有分享积分!", text(shared, R.id.empty_view));
	}

	@Test
	public void invites() throws Exception {
		// The three registrations chain referrers: 03 invites 04 and 04 invites 05, so 03 has one
		// direct invitee who in turn has one of his own.
		register("13700000003", "");
		register("13700000004", "13700000003");
		register("13700000005", "13700000004");
		Screens.login("13700000003");
		YouEarnActivity a = open(YouEarnActivity.class, null);
		Screens.until(() -> "1".equals(text(a, R.id.direct_invitation)));
		assertEquals("13700000003", text(a, R.id.invitation_code));
		assertEquals("10", text(a, R.id.credits));
		assertEquals("13700000004", text(row(a, R.id.direct_you_earn_listview, 0), R.id.user_earn_phone));
		assertEquals("1", text(row(a, R.id.direct_you_earn_listview, 0), R.id.direct_invitation_number));
		Screens.save(a, "you_earn");
		// Tapping the direct invitee's row opens the indirect list for that user, where the third
		// user must be the single row.
		shadowOf((ListView) a.findViewById(R.id.direct_you_earn_listview)).performItemClick(0);
		IndirectEarnActivity indirect = open(IndirectEarnActivity.class, shadowOf(a).getNextStartedActivity());
		Screens.until(() -> ((ListView) indirect.findViewById(R.id.indirect_you_earn_listview)).getCount() == 1);
		assertEquals("13700000005", text(row(indirect, R.id.indirect_you_earn_listview, 0), R.id.user_earn_phone));
		// The QR button starts ZXingDetilsActivity with an invite URL whose code is the logged-in
		// phone.
		a.findViewById(R.id.iv_zXing).performClick();
		Intent qr = shadowOf(a).getNextStartedActivity();
		assertEquals(ZXingDetilsActivity.class.getName(), qr.getComponent().getClassName());
		assertEquals("http://www.server.example/Public/invite?code=13700000003", qr.getStringExtra("url"));
		a.findViewById(R.id.ib_share).performClick();
		assertEquals("qq", OnekeyShare.lastShared.get("QQ").get("title"));
		assertEquals("分享文本", OnekeyShare.lastShared.get("QQ").get("text"));
	}

	@Test
	public void youEarnIgnoresTapsUntilItsInfoComes() throws Exception {
		// No user is logged in here, so the invitation info never arrives and both taps must start
		// nothing.
		YouEarnActivity a = open(YouEarnActivity.class, null);
		assertTrue(Screens.settle());
		a.findViewById(R.id.iv_zXing).performClick();
		a.findViewById(R.id.ll_invitation_code).performClick();
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void recycledInviteRowsDropTheirPhoto() throws Exception {
		Screens.login("13700000010");
		// Each list gets exactly two rows, one with a photo: 11 and 12 are direct invitees of 10,
		// while 13 and 14 are invitees of 11.
		StubServer.User b = server.addUser("13700000011", "x"), d = server.addUser("13700000013", "x");
		b.referrer = "13700000010";
		b.photo = StubServer.image("b");
		d.referrer = "13700000011";
		d.photo = StubServer.image("d");
		server.addUser("13700000012", "x").referrer = "13700000010";
		server.addUser("13700000014", "x").referrer = "13700000011";
		recycle((ListView) open(YouEarnActivity.class, null).findViewById(R.id.direct_you_earn_listview), "13700000011");
		recycle((ListView) open(IndirectEarnActivity.class, new Intent().putExtra("user", "13700000011"))
				.findViewById(R.id.indirect_you_earn_listview), "13700000013");
	}

	/** Binds the row of the user with a photo, then hands its view to the other row, which has none. */
	private static void recycle(ListView list, String withPhoto) throws Exception {
		Screens.until(() -> list.getCount() == 2);
		// The two rows may come back in either order, so p is the photo row's position and 1 - p
		// the other.
		int p = withPhoto.equals(text(Screens.row(list, 0), R.id.user_earn_phone)) ? 0 : 1;
		View row = Screens.row(list, p);
		// Pending work, photo loading included, is let to finish first, so a late image cannot
		// land after the rebind and mask the check.
		assertTrue(Screens.settle());
		// Rebinding the photo row's view to the row without a photo must clear the ImageView;
		// otherwise the previous photo would stay.
		list.getAdapter().getView(1 - p, row, list);
		assertNull(((ImageView) row.findViewById(R.id.user_earn_image)).getDrawable());
	}

	@Test
	public void favourites() throws Exception {
		Screens.login("13700000006");
		// The id put here is what the row's click must pass on as merchant_id; the LinkedHashMap
		// keeps the keys in insertion order.
		Map<String, Object> f = new LinkedHashMap<String, Object>();
		f.put("phone", "13700000006");
		f.put("id", 1L);
		f.put("type", 5);
		server.favourites.add(f);
		MineFavoriteActivity a = open(MineFavoriteActivity.class, null);
		Screens.until(() -> ((ListView) a.findViewById(R.id.evaluation_listview)).getCount() == 1);
		assertEquals("老唐山饺子馆", text(row(a, R.id.evaluation_listview, 0), R.id.car_addres));
		Screens.save(a, "favourites");
		shadowOf((ListView) a.findViewById(R.id.evaluation_listview)).performItemClick(0);
		Intent merchant = shadowOf(a).getNextStartedActivity();
		assertEquals(MerchantsHomeActivity.class.getName(), merchant.getComponent().getClassName());
		assertEquals(1L, merchant.getLongExtra("merchant_id", 0));
		// The only favourite is listed under the first tab, so switching to this tab must end on
		// the empty view.
		a.findViewById(R.id.rb_car_beauty).performClick();
		Screens.until(() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
	}

	@Test
	public void coupons() throws Exception {
		register("13700000007", "");
		DiscountCouponsActivity a = open(DiscountCouponsActivity.class, null);
		ListView list = (ListView) a.findViewById(R.id.coupons_listview);
		// A fresh registration is expected to leave the user two coupons, the first a new-user
		// one.
		Screens.until(() -> list.getCount() == 2);
		assertEquals("新用户美食券", text(row(a, R.id.coupons_listview, 0), R.id.coupons_title));
		Screens.save(a, "coupons");
		// the used tab's reply is handled while the expired tab's request waits at the server
		Screens.crossing(server, "/User/volumeInfo", a.findViewById(R.id.rb_used)::performClick,
				a.findViewById(R.id.rb_passtime)::performClick,
				() -> a.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
		// After the crossed requests, only the expired tab's single coupon may remain in the list.
		Screens.until(() -> list.getCount() == 1);
		assertEquals("春节保养券", text(row(a, R.id.coupons_listview, 0), R.id.coupons_title));
		shadowOf(list).performItemClick(0);
		// The detail screen is built from the intent the row click started, and its amount arrives
		// asynchronously.
		DiscountCouponsDetilsActivity detail = open(DiscountCouponsDetilsActivity.class, shadowOf(a).getNextStartedActivity());
		Screens.until(() -> "20".equals(text(detail, R.id.coupons_number)));
		assertEquals("春节保养券", text(detail, R.id.coupons_classes));
		Screens.save(detail, "coupon");
		assertEquals("春节期间保养立减20元。", text(detail, R.id.coupons_desc).trim());
	}

	@Test
	public void infoRemindShowsItsTitle() {
		// Needs no login or server data; the title is set when the screen is created.
		InfoRemindActivity a = open(InfoRemindActivity.class, null);
		assertEquals("信息提醒", text(a, R.id.tv_titleName));
	}
}
