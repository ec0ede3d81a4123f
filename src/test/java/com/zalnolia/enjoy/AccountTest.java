/*
 * Drives the account screens through Robolectric against the StubServer obtained for each test. It
 * covers logging in, registering, recovering and changing passwords, the My tab of the main
 * screen, the account info screen with its avatar upload and log out, and the profile editors.
 * Small helpers open an activity through its full setup, set field text directly, wait for a toast
 * or a sent code, and read which screen was started. Each test adds users on the server, clicks
 * through the real views, then checks both what the screen shows and what the server recorded.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.*;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URL;

import server.StubServer;

import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: log in, register, passwords, the My tab, account info and profile, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTest {
	@Rule
	public final TestRule settled = Screens.settled();
	private final StubServer server = StubServer.start();

	static <T extends Activity> T open(Class<T> type, Intent intent) {
		// setup takes the activity through create, start, resume and becoming visible, so its
		// views are laid out before the test touches them.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/**
	 * Sets text straight on the view with no key events, so text watchers still fire but no
	 * keyboard is involved.
	 */
	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void toast(String text) throws Exception {
		// Only the latest toast is compared, so an earlier matching toast is missed once another
		// one has shown.
		Screens.until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	static String started(Activity a) {
		// getNextStartedActivity takes the intent off Robolectric's queue, so two calls read two
		// different starts.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static LogInActivity logIn(String phone, String password) {
		LogInActivity a = open(LogInActivity.class, null);
		type(a, R.id.et_phone_number, phone);
		type(a, R.id.et_password, password);
		a.findViewById(R.id.bt_login).performClick();
		return a;
	}

	/** Asks for a code on a screen with et_enter_number and bt_get_autocode and types it in. */
	static void code(Activity a, String phone) throws Exception {
		type(a, R.id.et_enter_number, phone);
		a.findViewById(R.id.bt_get_autocode).performClick();
		// The code is read from the server's record of what it sent to this phone, once that
		// record exists.
		Screens.until(() -> StubServer.start().lastCode(phone) != null);
		type(a, R.id.et_enter_autocode, StubServer.start().lastCode(phone));
	}

	/** The main screen showing its My tab. */
	static MainActivity myTab() {
		MainActivity main = open(MainActivity.class, null);
		((RadioGroup) main.findViewById(R.id.tabs_rg)).getChildAt(4).performClick();
		// The fifth tab is My; idling the main looper runs whatever the tab switch posted.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	@Test
	public void logInSavesTheLogin() throws Exception {
		server.addUser("13900000001", "pw1");
		// The wrong password is tried first and must produce the error toast before the right one
		// is used on a new screen.
		logIn("13900000001", "bad");
		toast("用户名密码错误");
		LogInActivity a = logIn("13900000001", "pw1");
		Screens.save(a, "login");
		Screens.until(a::isFinishing);
		// 2000 is the result code the login screen finishes with; myTabLoggedOutAsksForLogin feeds
		// the same value back to the main screen.
		assertEquals(2000, shadowOf(a).getResultCode());
		assertEquals(server.users.get("13900000001").token, new PreferceHelper(a).getValue("token"));
		assertNull(new PreferceHelper(a).getValue("password"));
		// Clearing the token and rerunning the Application's onCreate checks that it reloads the
		// token saved in preferences.
		EnjoyApplication.token = null;
		EnjoyApplication.app.onCreate();
		assertEquals(server.users.get("13900000001").token, EnjoyApplication.token);
	}

	@Test
	public void register() throws Exception {
		server.addUser("13900000020", "x");
		RegistrationActivity a = open(RegistrationActivity.class, null);
		a.findViewById(R.id.btn_agreement).performClick();
		// The agreement button's intent is opened directly as an AgreementActivity to check which
		// page its WebView loaded.
		WebView page = (WebView) open(AgreementActivity.class, shadowOf(a).getNextStartedActivity())
				.findViewById(R.id.agreement_webview);
		assertEquals("http://www.agreement-host.example/Public/disclaimer", shadowOf(page).getLastLoadedUrl());
		// Asking for a code while the number field is still empty must be refused with a toast.
		a.findViewById(R.id.bt_get_autocode).performClick();
		assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
		code(a, "13900000002");
		assertTrue(text(a, R.id.bt_get_autocode).startsWith("重新获取("));
		type(a, R.id.et_enter_pwd, "pw2");
		type(a, R.id.et_2enter_pwd, "pw3");
		a.findViewById(R.id.btn_regist).performClick();
		assertEquals("输入的密码不一致", ShadowToast.getTextOfLatestToast());
		Screens.save(a, "registration");
		type(a, R.id.et_2enter_pwd, "pw2");
		// The referrer number belongs to the user added at the start, and the last assertion
		// checks that the server stored it on the new account.
		type(a, R.id.et_enter_referrals_number, "13900000020");
		a.findViewById(R.id.btn_regist).performClick();
		Screens.until(a::isFinishing);
		assertEquals(MainActivity.class.getName(), started(a));
		assertEquals(server.users.get("13900000002").token, EnjoyApplication.token);
		assertNull(new PreferceHelper(a).getValue("password"));
		assertEquals("13900000020", server.users.get("13900000002").referrer);
	}

	@Test
	public void registrationRefusalShowsItsOwnMessage() throws Exception {
		RegistrationActivity a = open(RegistrationActivity.class, null);
		code(a, "13900000003");
		toast("发送验证码成功");
		// 000000 overwrites the real code that code() typed, so the registration is expected to be
		// refused.
		type(a, R.id.et_enter_autocode, "000000");
		a.findViewById(R.id.btn_regist).performClick();
		toast("验证码错误");
	}

	@Test
	public void registrationWithoutTheServerSaysSo() throws Exception {
		RegistrationActivity a = open(RegistrationActivity.class, null);
		// Both actions run while Screens.offline holds, and the toast record is reset between them
		// so the second check can't pass on the first toast.
		Screens.offline(() -> {
			a.findViewById(R.id.btn_regist).performClick();
			toast("联网失败");
			ShadowToast.reset();
			type(a, R.id.et_enter_number, "13900000011");
			a.findViewById(R.id.bt_get_autocode).performClick();
			toast("联网失败");
			return null;
		});
	}

	@Test
	public void retrievePassword() throws Exception {
		server.addUser("13900000004", "old");
		RetrievePasswordActivity a = open(RetrievePasswordActivity.class, null);
		code(a, "13900000004");
		type(a, R.id.et_enter_pwd, "new");
		a.findViewById(R.id.bt_regist).performClick();
		// A successful reset finishes the screen and opens the login screen; after that the old
		// password must fail and the new one succeed.
		Screens.until(a::isFinishing);
		assertEquals(LogInActivity.class.getName(), started(a));
		logIn("13900000004", "old");
		toast("用户名密码错误");
		LogInActivity b = logIn("13900000004", "new");
		Screens.until(b::isFinishing);
	}

	@Test
	public void retrievePasswordWithoutTheServerKeepsRunning() throws Exception {
		RetrievePasswordActivity a = open(RetrievePasswordActivity.class, null);
		// The default handler is swapped for one that records any uncaught exception, so a crash
		// on another thread shows up as a failed assertion; the old handler is put back before
		// asserting.
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		Throwable[] crash = {null};
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
		Screens.offline(() -> a.findViewById(R.id.bt_regist).performClick());
		Thread.setDefaultUncaughtExceptionHandler(handler);
		assertNull(crash[0]);
	}

	@Test
	public void changePassword() throws Exception {
		StubServer.User user = Screens.login("13900000005");
		MineMsgActivity msg = open(MineMsgActivity.class, null);
		msg.findViewById(R.id.ll_5).performClick();
		ModifyPasswordActivity a = open(ModifyPasswordActivity.class, shadowOf(msg).getNextStartedActivity());
		type(a, R.id.et_enter_pwd, "bad");
		type(a, R.id.et_enter2_pwd, "654321");
		a.findViewById(R.id.bt_regist).performClick();
		// With a wrong old password the test expects the same toast as a network failure.
		toast("联网失败");
		// The second attempt uses 123456 as the old password, and the server's record must then
		// hold the new one.
		type(a, R.id.et_enter_pwd, "123456");
		a.findViewById(R.id.bt_regist).performClick();
		Screens.until(a::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		assertEquals("654321", user.password);
	}

	@Test
	public void myTabLoggedOutAsksForLogin() throws Exception {
		MainActivity tab = myTab();
		// While logged out, ll_main_pg is hidden, and settings is refused with a toast and no new
		// screen.
		assertEquals(View.GONE, tab.findViewById(R.id.ll_main_pg).getVisibility());
		tab.findViewById(R.id.ll_mine_setting).performClick();
		assertEquals("请登录!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(tab).getNextStartedActivity());
		tab.findViewById(R.id.unsigned_image).performClick();
		// The login request's intent is kept and answered later with receiveResult, because the
		// shadow activity does not deliver results on its own.
		Intent intent = shadowOf(tab).getNextStartedActivityForResult().intent;
		server.addUser("13900000007", "pw7");
		LogInActivity a = logIn("13900000007", "pw7");
		Screens.until(a::isFinishing);
		shadowOf(tab).receiveResult(intent, 2000, null);
		assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_main_pg).getVisibility());
		Screens.until(() -> "13900000007".equals(text(tab, R.id.mine_nickname)));
	}

	@Test
	public void myTabSignsInAndOpensItsScreens() throws Exception {
		StubServer.User user = Screens.login("13900000006");
		MainActivity tab = myTab();
		Screens.until(() -> "普通会员".equals(text(tab, R.id.user_level)));
		assertEquals("(您距银卡会员还差100点积分)", text(tab, R.id.user_level_warn));
		assertEquals("优惠券 (0张)", text(tab, R.id.discount_coupons_numbers));
		tab.findViewById(R.id.user_sign).performClick();
		toast("签到成功");
		// Signing in again the same day is refused, and the integral must stand at 5 afterwards.
		tab.findViewById(R.id.user_sign).performClick();
		toast("您今天已经签到过了");
		assertEquals(5, user.integral);
		Screens.save(tab, "my_tab");
		int[] items = {R.id.discount_coupons, R.id.my_orders, R.id.my_credits, R.id.ll_mine_msg, R.id.ll_mine_level,
				R.id.ll_mine_cars, R.id.ll_mine_favorite, R.id.ll_mine_advice_feedback, R.id.ll_mine_setting,
				R.id.ll_mine_recommend};
		Class<?>[] screens = {DiscountCouponsActivity.class, MyOrdersActivity.class, MyCreditsActivity.class,
				MineMsgActivity.class, MineLevelActivity.class, MineCarsActivity.class, MineFavoriteActivity.class,
				AdviceFeedbackActivity.class, MainSettingActivity.class, YouEarnActivity.class};
		// items and screens are parallel arrays; because started consumes each intent, every click
		// is checked only against its own start.
		for (int i = 0; i < items.length; i++) {
			tab.findViewById(items[i]).performClick();
			assertEquals(screens[i].getName(), started(tab));
		}
	}

	@Test
	public void myTabSignInAnsweredAfterLeaving() throws Exception {
		Screens.login("13900000008");
		ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity tab = screen.get();
		((RadioGroup) tab.findViewById(R.id.tabs_rg)).getChildAt(4).performClick();
		Screens.until(() -> "普通会员".equals(text(tab, R.id.user_level)));
		// while the test holds the server, the sign-in is not answered: the user leaves first
		synchronized (server) {
			Screens.atServer(server, "/User/sign", tab.findViewById(R.id.user_sign)::performClick);
			screen.pause().stop().destroy();
		}
		// The sign-in answer arrives after the screen was destroyed and must still produce its
		// toast.
		toast("签到成功");
	}

	@Test
	public void accountInfoUploadsTheAvatarAndLogsOut() throws Exception {
		StubServer.User user = Screens.login("13900000010");
		MineMsgActivity a = open(MineMsgActivity.class, new Intent().putExtra("username", "13900000010")
				.putExtra("nickname", "小王").putExtra("sex", "1").putExtra("user_icon", ""));
		assertEquals("13900000010", text(a, R.id.et_pople));
		assertEquals("小王", text(a, R.id.et_nickname));
		a.findViewById(R.id.iv_user_icon).performClick();
		// Choosing item 0 of the dialog must start an activity for result, and its intent is
		// answered below with the picture's uri.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 120x80 solid-colour PNG is served from a content uri so that the screen reads real
		// image bytes.
		Bitmap picked = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
		picked.eraseColor(0xFF43A047);
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		Uri picture = Uri.parse("content://media/external/images/media/7");
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(picture, () -> new ByteArrayInputStream(png.toByteArray()));
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
		// 80 is min(120, 80), the side of a square cut from the picture; a width of 120 would mean
		// no crop took place.
		assertEquals(80, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_user_icon)).getDrawable()).getBitmap().getWidth());
		Screens.until(() -> user.photo.startsWith("http://www.server.example/img/avatar"));
		Bitmap served = BitmapFactory.decodeStream(new URL(user.photo).openStream());
		// Decoding the uploaded photo from the server and sampling its centre confirms the upload
		// carried the chosen picture.
		assertEquals(0xFF43A047, served.getPixel(served.getWidth() / 2, served.getHeight() / 2));
		Screens.save(a, "account_info");
		// a failed upload is told, and back returns no new picture
		a.findViewById(R.id.iv_user_icon).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent again = shadowOf(a).getNextStartedActivityForResult().intent;
		// The same pick, answered while offline, must report the failure toast.
		Screens.offline(() -> {
			shadowOf(a).receiveResult(again, Activity.RESULT_OK, new Intent().setData(picture));
			return null;
		});
		assertEquals("联网失败", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.ib_arrow_back).performClick();
		// 211 is the result code the account screen gives on back; logging out must then clear the
		// token in memory and in preferences.
		assertEquals(211, shadowOf(a).getResultCode());
		a.findViewById(R.id.log_out).performClick();
		assertNull(EnjoyApplication.token);
		assertNull(new PreferceHelper(a).getValue("token"));
		assertEquals(MainActivity.class.getName(), started(a));
		// A fresh My tab must show the logged-out area again.
		assertEquals(View.VISIBLE, myTab().findViewById(R.id.ll_main_unsigned).getVisibility());
	}

	@Test
	public void editProfileAndTheNicknameFollows() throws Exception {
		StubServer.User user = Screens.login("13900000008");
		// The qq field is set on the server first so that the editor's loaded profile can be
		// recognised.
		user.profile.put("qq", "12345");
		MineMsgActivity msg = open(MineMsgActivity.class, new Intent().putExtra("nickname", "13900000008").putExtra("sex", "1"));
		msg.findViewById(R.id.ll_4).performClick();
		ShadowActivity.IntentForResult edit = shadowOf(msg).getNextStartedActivityForResult();
		ModifyMineMsgActivity a = open(ModifyMineMsgActivity.class, edit.intent);
		Screens.until(() -> "12345".equals(text(a, R.id.edit_qq)));
		for (int id : new int[] {R.id.edit_name, R.id.edit_profession, R.id.edit_degree, R.id.edit_annual_income,
				R.id.edit_delivery_address, R.id.edit_personal_preference, R.id.edit_constellation, R.id.edit_mailbox,
				R.id.edit_ID_number, R.id.edit_birthday}) {
			type(a, id, "资料");
		}
		type(a, R.id.edit_nickname, "小李");
		Screens.save(a, "edit_profile");
		// Checking the women box is what becomes sex 2 on the server.
		a.findViewById(R.id.userinfo_cb_women).performClick();
		a.findViewById(R.id.set_userinfo).performClick();
		Screens.until(a::isFinishing);
		// The editor's result is handed back to the account screen by hand, and that screen must
		// then show and return the new nickname.
		shadowOf(msg).receiveResult(edit.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
		assertEquals("小李", text(msg, R.id.et_nickname));
		msg.findViewById(R.id.ib_arrow_back).performClick();
		assertEquals("小李", shadowOf(msg).getResultIntent().getStringExtra("nickname"));
		assertEquals("2", user.sex);
		// The test expects an integral of 20 after the profile is saved.
		assertEquals(20, user.integral);
		// After everything settles the photo must still be empty, since no picture was chosen
		// here.
		assertTrue(Screens.settle());
		assertEquals("", user.photo);
	}

	@Test
	public void userNameEditsNicknameAndSex() throws Exception {
		StubServer.User user = Screens.login("13900000009");
		UserNameActivity a = open(UserNameActivity.class, new Intent().putExtra("nickname", "旧名").putExtra("sex", "1"));
		assertEquals("旧名", text(a, R.id.edit_nickname));
		type(a, R.id.edit_nickname, "新名");
		a.findViewById(R.id.userinfo_cb_women).performClick();
		a.findViewById(R.id.set_userinfo).performClick();
		Screens.until(a::isFinishing);
		// 111 is the result code the name editor finishes with.
		assertEquals(111, shadowOf(a).getResultCode());
		assertEquals("新名", user.nickName);
		assertEquals("2", user.sex);
	}
}
