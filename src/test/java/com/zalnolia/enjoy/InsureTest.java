/*
 * Walks the insurance flow on Robolectric activities against a stub server: the intro page and its
 * login gate, the user's car list, the vehicle form, the insurer and plan lists, and the coverage
 * screen that builds the scheme and its total. Helpers store cars through the same gateway call
 * the form makes. They wait on asynchronous replies with Screens.until and read each next screen
 * from the shadow activity's queue of started intents. Screens write into the application-wide
 * order, and the tests read their results from it. Each test logs in its own number so cars stored
 * by one test never show up in another's list.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zalnolia.enjoy.activity.AffirmOrderActivity;
import com.zalnolia.enjoy.activity.InsureActivity;
import com.zalnolia.enjoy.activity.InsureCarInforActivity;
import com.zalnolia.enjoy.activity.InsureCompanyActivity;
import com.zalnolia.enjoy.activity.InsureReinForceSecurityActivity;
import com.zalnolia.enjoy.activity.InsureSelectInsureActivity;
import com.zalnolia.enjoy.activity.LogInActivity;
import com.zalnolia.enjoy.activity.MineCarsActivity;
import com.zalnolia.enjoy.activity.bean.Order;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.fragment.TabInsureCar;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.CarDataInsertRequest;
import com.zalnolia.enjoy.http.models.CarDataInsertResponse;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import server.StubServer;

import static com.zalnolia.enjoy.Screens.row;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Insurance, part 1: intro, my cars, the vehicle form, insurer, plan and coverage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsureTest {
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * Created once per test, since JUnit makes a new instance for every test method; its log of
	 * served paths is read by the delete check below.
	 */
	private final StubServer server = StubServer.start();

	static Order order() {
		// Lives on the application rather than in any intent, so it carries the car, plan and
		// scheme from one activity to the next within a test.
		return EnjoyApplication.app.order;
	}

	/** The next screen the activity starts (perhaps from a worker thread). */
	static Intent next(Activity a) throws InterruptedException {
		// A one-element array lets the lambda hand back the intent it found.
		// getNextStartedActivity removes the intent from the queue, so a second call would return
		// a later one or null.
		Intent[] next = new Intent[1];
		Screens.until(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		return next[0];
	}

	static String started(Activity a) throws InterruptedException {
		// Only suits explicit intents; an implicit one such as the album pick has no component, so
		// that case goes through next instead.
		return next(a).getComponent().getClassName();
	}

	/** Confirms the latest dialog on its "确认" button (the negative one). */
	static void confirm() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the work the click posted to the main thread, such as removing the row, so
		// assertions that follow see the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Stores a car for the logged-in user as the vehicle form sends it. */
	static void addCar(String plate) {
		// Stores the car directly, without the form; the list row later shows these fields, with
		// the price "20" displayed as "20万元".
		CarDataInsertRequest req = new CarDataInsertRequest();
		req.setCar_number(plate);
		req.setCar_price("20");
		req.setCity("河北省");
		req.setCar_name("大众");
		req.setMotorcycletype("朗逸");
		req.setEngine_number("E12345");
		req.setCode_number("654321");
		req.setDriving("iVBORw0KGgo=");
		req.setIfllegal(1);
		req.setNonbusiness(1);
		req.setModels(1);
		req.setPaydate("2020-05-01");
		req.setType(2);
		// The response object is not read here; callers that need the car wait for it to appear in
		// the list.
		new GatewayProcessorImpl().processing("/Secure/insertVehicle", req, new CarDataInsertResponse());
	}

	/** My cars, after the reply: its list. */
	static ListView myCars(int count) throws InterruptedException {
		// The list fills only after the server replies, so it waits for the exact count of cars
		// stored for the current user.
		ListView list = Robolectric.buildActivity(MineCarsActivity.class).setup().get().findViewById(R.id.lv_car_info);
		Screens.until(() -> list.getAdapter().getCount() == count);
		return list;
	}

	/** Buys insurance for the first of my cars: its car goes into the order. */
	static void buyFirstCar() throws InterruptedException {
		ListView list = myCars(1);
		row(list, 0).findViewById(R.id.bt_buy).performClick();
		// The buy tap copies the row's car into the order asynchronously, so callers must not read
		// the order before this wait ends.
		Screens.until(() -> order().getCarInfo() != null);
	}

	@Test
	public void introAsksForLoginThenGoesByTheCars() throws Exception {
		InsureActivity a = Robolectric.buildActivity(InsureActivity.class).setup().get();
		WebView page = a.findViewById(R.id.wv_content);
		// The page loads after setup, so the assertion waits until a URL has been recorded.
		Screens.until(() -> shadowOf(page).getLastLoadedUrl() != null);
		assertEquals("http://www.server.example/insure/intro.html", shadowOf(page).getLastLoadedUrl());
		Screens.save(a, "insure_intro");
		// With nobody logged in, the buy button first opens the login screen.
		a.findViewById(R.id.bt_insure_buy).performClick();
		Intent login = next(a);
		assertEquals(LogInActivity.class.getName(), login.getComponent().getClassName());
		Screens.login("13911000001");
		// Feeds back the result code 2000 that the intro screen expects from login; with no car
		// stored yet it opens the vehicle form.
		shadowOf(a).receiveResult(login, 2000, null);
		assertEquals(InsureCarInforActivity.class.getName(), started(a));
		addCar("冀B11001");
		// Once the user has a car, the same button goes to the car list instead.
		a.findViewById(R.id.bt_insure_buy).performClick();
		assertEquals(MineCarsActivity.class.getName(), started(a));

		FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		// Hosts the tab in a bare FragmentActivity; its buy button opens the vehicle form even
		// though this user already has a car.
		host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TabInsureCar()).commit();
		host.getSupportFragmentManager().executePendingTransactions();
		host.findViewById(R.id.bt_insure_buy).performClick();
		assertEquals(InsureCarInforActivity.class.getName(), started(host));
	}

	@Test
	public void myCarsListsDeletesAndAdds() throws Exception {
		Screens.login("13911000002");
		addCar("冀B22001");
		addCar("冀B22002");
		ListView list = myCars(2);
		Screens.save((Activity) list.getContext(), "insure_my_cars");
		View first = row(list, 0);
		// Expected row for the first stored car, in insertion order; 未购买 marks a car with no
		// insurance bought.
		assertEquals(Arrays.asList("大众", "冀B22001", "朗逸", "河北省", "20万元", "2020-05-01", "未购买"),
				Arrays.asList(text(first, R.id.tv_car_name), text(first, R.id.car_number), text(first, R.id.tv_car_type),
						text(first, R.id.tv_address), text(first, R.id.tv_price), text(first, R.id.tv_date),
						text(first, R.id.tv_if_buy)));
		Activity cars = (Activity) list.getContext();
		first.findViewById(R.id.bt_buy).performClick();
		assertEquals(InsureCompanyActivity.class.getName(), started(cars));
		Screens.until(() -> order().getCarInfo() != null);
		assertEquals(Arrays.asList("冀B22001", "20"), Arrays.asList(order().getCarInfo().getCar_number(),
				order().getCarInfo().getCar_price()));
		// This button clears the car from the order and opens the form for a new car.
		cars.findViewById(R.id.ib_car).performClick();
		assertNull(order().getCarInfo());
		assertEquals(InsureCarInforActivity.class.getName(), started(cars));
		// the delete reads its own reply: it copies no car into the order
		int mark = server.log.size();
		row(list, 0).findViewById(R.id.ib_remove).performClick();
		confirm();
		// The row goes as soon as the dialog is confirmed, before any list is fetched again.
		assertEquals(1, list.getAdapter().getCount());
		Screens.served(server, mark, "/Secure/delUserVehicle");
		// A fresh car list fetches from the server, so a single remaining row shows the delete
		// reached it.
		assertEquals("冀B22002", text(row(myCars(1), 0), R.id.car_number));
		assertNull(order().getCarInfo());
	}

	@Test
	public void vehicleFormChecksAndStoresTheCar() throws Exception {
		Screens.login("13911000004");
		InsureCarInforActivity a = Robolectric.buildActivity(InsureCarInforActivity.class).setup().get();
		a.findViewById(R.id.bt_startCheck).performClick();
		// An empty form is refused before any other check.
		assertEquals("您车辆信息填写不全,请补充", ShadowToast.getTextOfLatestToast());
		// Dialog item indexes: item 1 of the first list, item 2 of the second and item 1 of the
		// cities give the 京, C and 北京市 asserted after the car is stored.
		pick(a, R.id.tv_carnumber_first, 1);
		pick(a, R.id.tv_carnumber_two, 2);
		pick(a, R.id.tv_city, 1);
		a.findViewById(R.id.rl_paydate).performClick();
		AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
		View year = date.findViewById(R.id.year);
		Screens.until(() -> year.getHeight() > 0);
		// Drags the year wheel down by a seventh of its height, one step back, which should leave
		// the same day one year earlier.
		Screens.drag(year, year.getHeight() / 2, year.getHeight() / 2 + year.getHeight() / 7);
		TextView paydate = a.findViewById(R.id.tv_car_paydate);
		Screens.until(() -> paydate.getText().length() > 0);
		Calendar c = Calendar.getInstance();
		// Calendar months count from 0, hence the +1; month and day are zero-padded to match the
		// form's text.
		String day = String.format("%d-%02d-%02d", c.get(Calendar.YEAR) - 1, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
		assertEquals(day, paydate.getText().toString());
		date.findViewById(R.id.bt_sure1).performClick();
		int[] fields = {R.id.et_car_number, R.id.et_car_name, R.id.et_car_motorcycletype, R.id.et_engine_number,
				R.id.et_code_number, R.id.et_car_price};
		String[] values = {"12345", "丰田", "卡罗拉", "E777", "112233", "15"};
		for (int i = 0; i < fields.length; i++) {
			((TextView) a.findViewById(fields[i])).setText(values[i]);
		}
		// These choices show up in the stored car as nonbusiness 2, models 2, type 1 and ifllegal
		// 2 (the last from the toggle).
		a.findViewById(R.id.rb_company).performClick();
		a.findViewById(R.id.rb_models_sixtonine).performClick();
		a.findViewById(R.id.rb_type_import).performClick();
		a.findViewById(R.id.toggleButton).performClick();
		a.findViewById(R.id.bt_startCheck).performClick();
		// Every field is filled now, so only the licence picture is still lacking.
		assertEquals("请添加驾驶证图片", ShadowToast.getTextOfLatestToast());

		a.findViewById(R.id.iv_image).performClick();
		// Item 0 of the picture dialog is the album, which starts an ACTION_PICK intent.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Intent album = next(a);
		assertEquals(Intent.ACTION_PICK, album.getAction());
		// Returns a real PNG file URI so the form can read the image as it would from the album.
		shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(picture(a)));
		Screens.save(a, "insure_car_form");
		a.findViewById(R.id.bt_startCheck).performClick();
		assertEquals(InsureCompanyActivity.class.getName(), started(a));
		assertEquals("添加车辆成功", ShadowToast.getTextOfLatestToast());
		// The stored plate joins the two picked characters with the typed number: 京 + C + 12345.
		assertEquals(Arrays.asList("京C12345", "北京市", "15", day), Arrays.asList(order().getCarInfo().getCar_number(),
				order().getCarInfo().getCity(), order().getCarInfo().getCar_price(), order().getCarInfo().getPaydate()));
		assertEquals(Arrays.asList(2, 2, 1, 2), Arrays.asList(order().getCarInfo().getNonbusiness(),
				order().getCarInfo().getModels(), order().getCarInfo().getType(), order().getCarInfo().getIfllegal()));
		// Submitting the same plate again is answered with the "已有车辆" toast, and the car list
		// opens.
		a.findViewById(R.id.bt_startCheck).performClick();
		assertEquals(MineCarsActivity.class.getName(), started(a));
		assertEquals("已有车辆", ShadowToast.getTextOfLatestToast());
		// The repeated submit stored no second car.
		assertEquals("京C12345", text(row(myCars(1), 0), R.id.car_number));
	}

	/** The form refills the plate's rest from index 2: the whole number of the car in the order. */
	@Test
	public void formShowsTheWholePlateOfTheOrdersCar() throws Exception {
		Screens.login("13911000005");
		addCar("冀B55001");
		buyFirstCar();
		InsureCarInforActivity a = Robolectric.buildActivity(InsureCarInforActivity.class).setup().get();
		// The form splits the order's plate 冀B55001 into its first character, its second character
		// and the rest from index 2.
		assertEquals(Arrays.asList("冀", "B", "55001", "大众"), Arrays.asList(text(a.getWindow().getDecorView(),
				R.id.tv_carnumber_first), text(a.getWindow().getDecorView(), R.id.tv_carnumber_two),
				text(a.getWindow().getDecorView(), R.id.et_car_number), text(a.getWindow().getDecorView(), R.id.et_car_name)));
	}

	@Test
	public void insurerPlanAndCoverageMakeTheScheme() throws Exception {
		Screens.login("13911000006");
		addCar("冀B66001");
		buyFirstCar();
		InsureCompanyActivity c = Robolectric.buildActivity(InsureCompanyActivity.class).setup().get();
		ListView insurers = ((PullToRefreshListView) c.findViewById(R.id.lv_pull_refresh)).getRefreshableView();
		// The insurer list is a pull-to-refresh wrapper; its inner ListView gets four insurers
		// from the stub server.
		Screens.until(() -> insurers.getAdapter().getCount() == 4);
		Screens.save(c, "insure_companies");
		insurers.performItemClick(null, 1, 0);
		// Passing the started intent keeps its extras, so the plan list loads for the insurer
		// tapped.
		InsureSelectInsureActivity s = Robolectric.buildActivity(InsureSelectInsureActivity.class, next(c)).setup().get();
		ListView plans = s.findViewById(R.id.lv_select_insure);
		Screens.until(() -> plans.getAdapter().getCount() == 2);
		// Position 1 is the second plan; tapping it writes the plan's id and name into the order.
		plans.performItemClick(null, 1, 1);
		assertEquals(Arrays.asList(12L, "全面保障"), Arrays.asList(order().getInsureId(), order().getInsureTypeName()));
		InsureReinForceSecurityActivity r = Robolectric.buildActivity(InsureReinForceSecurityActivity.class, next(s)).setup().get();
		LinearLayout content = r.findViewById(R.id.content);
		Screens.until(() -> content.getChildCount() > 0);
		// Child 0 is the 交强险 header with its fixed 950.00 price, and child 2 is the 商业险 header
		// whose price is the group's subtotal.
		assertEquals(Arrays.asList("全面保障", "交强险", "950.00", "商业险"), Arrays.asList(text(r.getWindow().getDecorView(),
				R.id.tv_bule_title), text(content.getChildAt(0), R.id.tv_up), text(content.getChildAt(0), R.id.tv_price),
				text(content.getChildAt(2), R.id.tv_up)));
		// 车辆损失险 and 第三者责任险 come with the plan; 全车盗抢险 (rate 0.2) is ticked, then its waiver
		View theft = content.getChildAt(8);
		assertEquals("全车盗抢险", text(theft, R.id.tv_name));
		((CheckBox) theft.findViewById(R.id.check)).performClick();
		LinearLayout free = r.findViewById(R.id.content_free);
		// Ticking the theft item adds its waiver row to the second layout, where it sits at index
		// 6.
		assertEquals("全车盗抢险", text(free.getChildAt(6), R.id.tv_name));
		((CheckBox) free.getChildAt(6).findViewById(R.id.check)).performClick();
		// A ticked waiver adds 20% to its item: a theft price of 100.00 would count as 120.00 next
		// to the two items the plan includes.
		double commercial = price(content.getChildAt(4)) + price(content.getChildAt(6)) + price(theft) * 1.2;
		assertEquals(String.format("%.2f", commercial), text(content.getChildAt(2), R.id.tv_price));
		TextView total = r.findViewById(R.id.tv_all_price);
		// The total is the compulsory 950 plus the commercial subtotal, formatted to two decimals
		// like the screen.
		assertEquals(String.format("%.2f", 950 + commercial), total.getText().toString());
		Screens.save(r, "insure_coverage");
		r.findViewById(R.id.bt_next).performClick();
		assertEquals(AffirmOrderActivity.class.getName(), started(r));
		// The next button copies the displayed total string into the order unchanged.
		assertEquals(total.getText().toString(), order().getTotalInsurePrice());
		// 交强险, 商业险, its three ticked items and 第三者责任险's option; no option of an unticked item
		assertEquals(6, order().getScheme().size());
		// a plan with no option spinner has its total too
		Intent only = new Intent().putExtra("id", 31L).putExtra("name", "只保交强险");
		InsureReinForceSecurityActivity compulsory = Robolectric.buildActivity(InsureReinForceSecurityActivity.class, only).setup().get();
		Screens.until(() -> ((LinearLayout) compulsory.findViewById(R.id.content)).getChildCount() > 0);
		// Only the compulsory price makes up the total here.
		assertEquals("950.00", text(compulsory, R.id.tv_all_price));
		// with no car in the order no item loads; next goes on with none
		order().setCarInfo(null);
		InsureReinForceSecurityActivity none = Robolectric.buildActivity(InsureReinForceSecurityActivity.class, only).setup().get();
		// The screen must come to rest before next is pressed, so the empty scheme is not the
		// result of a pending load.
		assertTrue(Screens.settle());
		none.findViewById(R.id.bt_next).performClick();
		assertEquals(0, order().getScheme().size());
	}

	/** 尊享方案 has two groups: 附加险's item starts on the option the server marks; each waiver counts in its own group. */
	@Test
	public void eachWaiverCountsInItsOwnGroup() throws Exception {
		Screens.login("13911000007");
		addCar("冀B77001");
		buyFirstCar();
		Intent plan = new Intent().putExtra("id", 22L).putExtra("name", "尊享方案");
		InsureReinForceSecurityActivity r = Robolectric.buildActivity(InsureReinForceSecurityActivity.class, plan).setup().get();
		LinearLayout content = r.findViewById(R.id.content);
		Screens.until(() -> content.getChildCount() > 0);
		// Child 16 is the cargo item, under the 附加险 header at child 14.
		View cargo = content.getChildAt(16);
		LinearLayout free = r.findViewById(R.id.content_free);
		// The waiver rows load too, so the test waits for them before reading them.
		Screens.until(() -> free.getChildCount() > 0);
		// The spinner starts on 2万, the option the server marks, and the price row shows that
		// option's 245.70.
		assertEquals(Arrays.asList("附加险", "车上货物责任险", "2万", "245.70"), Arrays.asList(text(content.getChildAt(14), R.id.tv_up),
				text(cargo, R.id.tv_name), ((Spinner) cargo.findViewById(R.id.select)).getSelectedItem(), text(cargo, R.id.tv_price)));
		((CheckBox) cargo.findViewById(R.id.check)).performClick();
		assertEquals("车辆损失险", text(free.getChildAt(2), R.id.tv_name));
		((CheckBox) free.getChildAt(2).findViewById(R.id.check)).performClick();
		// The 车辆损失险 waiver adds 15% to its item at child 4; the cargo item stays out of this
		// subtotal.
		double commercial = price(content.getChildAt(4)) * 1.15 + price(content.getChildAt(6)) + price(content.getChildAt(8));
		assertEquals(String.format("%.2f", commercial), text(content.getChildAt(2), R.id.tv_price));
		// The 附加险 group's 245.70 is added to the total on its own, outside the 商业险 subtotal.
		assertEquals(String.format("%.2f", 950 + commercial + 245.70), text(r, R.id.tv_all_price));
	}

	/** PostToServer caches a reply per request: the second insurer shows its own plans. */
	@Test
	public void eachInsurerShowsItsOwnPlans() throws Exception {
		// Insurer 1, then 2, then 1 again: the third call shows the cached reply for insurer 2 did
		// not replace insurer 1's plans.
		assertEquals(Arrays.asList("基本保障", "全面保障"), plans(1));
		assertEquals(Arrays.asList("经济方案", "尊享方案"), plans(2));
		assertEquals(Arrays.asList("基本保障", "全面保障"), plans(1));
	}

	private static List<String> plans(long insurer) throws InterruptedException {
		// Only the id extra is sent; the plan names come from the server's reply.
		Intent intent = new Intent().putExtra("id", insurer);
		ListView list = Robolectric.buildActivity(InsureSelectInsureActivity.class, intent).setup().get()
				.findViewById(R.id.lv_select_insure);
		// Waits for any rows at all, then reads every row's name in list order.
		Screens.until(() -> list.getAdapter().getCount() > 0);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(row(list, i), R.id.tv_insure_name));
		}
		return names;
	}

	private static double price(View row) {
		// Throws NumberFormatException if the price text is not a plain number, so the comparison
		// fails loudly when a row shows no price.
		return Double.parseDouble(text(row, R.id.tv_price));
	}

	private static void pick(Activity a, int id, int item) {
		// The click opens a list dialog; the item is then chosen by its index in that dialog.
		a.findViewById(id).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** A picture in a file, as the album hands it over. */
	static Uri picture(Activity a) throws Exception {
		// Written into the activity's cache directory so the form can open it from a file URI.
		File file = new File(a.getCacheDir(), "licence.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// A 40×30 PNG is enough for the form to accept it. The stream is closed before the URI
			// is returned, so the file is complete when it is read.
			Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return Uri.fromFile(file);
	}
}
