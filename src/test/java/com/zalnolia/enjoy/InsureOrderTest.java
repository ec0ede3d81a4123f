/*
 * Robolectric tests cover the later insurance steps: order confirmation, the address book, the
 * region picker, the policy-holder form, the order list and details, position-photo uploads, and
 * the check and pay screens. The shared order from InsureTest.order() is filled directly by
 * fillOrder and submit, and addAddress and submit call GatewayProcessorImpl themselves to create
 * server data without any screen. Tests then open screens, feed clicks or activity results, and
 * assert on toasts, texts, started screens and entries in server.log. Photo picks resolve through
 * the Photos provider and a registered input stream to a real file, and holding the Photos.class
 * or server lock lets tests interleave uploads with taps.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnolia.enjoy.activity.AffirmOrderActivity;
import com.zalnolia.enjoy.activity.ChangeSendAddressActivity;
import com.zalnolia.enjoy.activity.CheckRoadActivity;
import com.zalnolia.enjoy.activity.CityActivity;
import com.zalnolia.enjoy.activity.CommentBusinessActivity;
import com.zalnolia.enjoy.activity.ImagePagerActivity;
import com.zalnolia.enjoy.activity.InsurOrdersActivity;
import com.zalnolia.enjoy.activity.InsureCarPointImageActivity;
import com.zalnolia.enjoy.activity.InsureCheckSuccessActivity;
import com.zalnolia.enjoy.activity.InsureCheckingActivity;
import com.zalnolia.enjoy.activity.InsureCommitSuccessActivity;
import com.zalnolia.enjoy.activity.InsureGiftbagActivity;
import com.zalnolia.enjoy.activity.InsurePayOrderActivity;
import com.zalnolia.enjoy.activity.InsurePaySuccessActvity;
import com.zalnolia.enjoy.activity.InsurePeopleInfoActivity;
import com.zalnolia.enjoy.activity.InsureRadomActivity;
import com.zalnolia.enjoy.activity.InsureSendAddressActivity;
import com.zalnolia.enjoy.activity.MineAddressLibActivity;
import com.zalnolia.enjoy.activity.MyOrdersDetilsActivity;
import com.zalnolia.enjoy.activity.bean.CarInfo;
import com.zalnolia.enjoy.activity.bean.SelectData;
import com.zalnolia.enjoy.activity.bean.SendAddressInfo;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ArrRequest;
import com.zalnolia.enjoy.http.models.ArrResponse;
import com.zalnolia.enjoy.http.models.InsureAllDataRequest;
import com.zalnolia.enjoy.http.models.InsureAllDataResponse;
import com.zalnolia.enjoy.http.models.entity.AddressLibInfo;
import com.zalnolia.enjoy.util.CloseActivityUtil;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;

import static com.zalnolia.enjoy.InsureTest.next;
import static com.zalnolia.enjoy.InsureTest.order;
import static com.zalnolia.enjoy.Screens.row;
import static com.zalnolia.enjoy.InsureTest.started;
import static com.zalnolia.enjoy.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Insurance, part 2: confirmation, address book, regions, policy holder, orders and photos; check and pay. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InsureOrderTest {
	@Rule
	public final TestRule settled = Screens.settled();
	/**
	 * Province, city and area names joined by '|', the form region() returns as dataName and the
	 * server stores as an address's region.
	 */
	private static final String REGION = "河北省|唐山市|路北区";
	private final StubServer server = StubServer.start();

	/** The order as part 1 leaves it: the car, plan 全面保障 of insurer 1, its chosen items and total. */
	static void fillOrder(String plate) {
		// The car fields are the ones the confirm, order list and details screens show later.
		CarInfo car = new CarInfo();
		car.setCar_number(plate);
		car.setCar_name("大众");
		car.setMotorcycletype("朗逸");
		car.setCity("河北省");
		car.setCar_price("20");
		car.setPaydate("2020-05-01");
		car.setNonbusiness(1);
		car.setModels(1);
		car.setType(2);
		car.setIfllegal(1);
		order().setCarInfo(car);
		order().setInsureId(12);
		order().setInsureTypeName("全面保障");
		List<SelectData> scheme = new ArrayList<SelectData>();
		// Each row is {item id, money, select}. The total below is 950 + 2667.6 + 581.4 + 2667.6 ×
		// 0.15 (400.14, the amount the details screen lists) = 4599.14.
		double[][] items = {{12001, 950, 0}, {12002, 2667.6, 0.15}, {12003, 581.4, 0}, {12031, 581.4, 0}};
		for (double[] item : items) {
			SelectData s = new SelectData();
			// The id travels in a double and is cast back; ids this small stay exact.
			s.setId((long) item[0]);
			s.setMoney(item[1]);
			s.setSelect(item[2]);
			scheme.add(s);
		}
		order().setScheme(scheme);
		order().setTotalInsurePrice("4599.14");
	}

	/** Stores a mailing address for the logged-in user as the new-address screen sends it; its id. */
	static String addAddress(String name) {
		// Sends the new-address request straight to the gateway with the fixed region and phone,
		// and returns the id from the reply, used as an order's address id or to rebuild a deleted
		// address.
		ArrRequest req = new ArrRequest();
		req.setConsignee(name);
		req.setPhone("13900000000");
		req.setAddress(REGION);
		req.setAddress_info(name + "家，建设路1号");
		ArrResponse resp = new ArrResponse();
		new GatewayProcessorImpl().processing("/Secure/insertAddress", req, resp);
		return ((ArrResponse) resp.getResult()).getData().getAddress_id();
	}

	/**
	 * Opens a new address-book screen and waits for exactly count entries; callers cast the list's
	 * context back to that activity.
	 */
	static ListView addressBook(int count) throws InterruptedException {
		ListView list = Robolectric.buildActivity(MineAddressLibActivity.class).setup().get()
				.findViewById(R.id.lv_addresslib_info);
		Screens.until(() -> list.getAdapter().getCount() == count);
		return list;
	}

	static Intent region() {
		// dataCode and dataName are parallel '|'-joined paths three levels deep, as the region
		// picker returns them.
		return new Intent().putExtra("dataCode", "130000|130200|130203").putExtra("dataName", REGION);
	}

	static void fill(Activity a, int[] ids, String... values) {
		// values[i] goes into ids[i], so values needs at least as many entries as ids.
		for (int i = 0; i < ids.length; i++) {
			((TextView) a.findViewById(ids[i])).setText(values[i]);
		}
	}

	@Test
	public void confirmShowsTheOrderAndAsksForAnAddress() throws Exception {
		Screens.login("13912000001");
		fillOrder("冀B71001");
		// A referrer is set so the confirm screen has one to show.
		order().getCarInfo().setRecommended("13800000001");
		AffirmOrderActivity a = Robolectric.buildActivity(AffirmOrderActivity.class).setup().get();
		View v = a.getWindow().getDecorView();
		assertEquals(Arrays.asList("冀B71001", "全面保障", "13800000001", "4599.14"), Arrays.asList(text(v, R.id.tv_carNumber),
				text(v, R.id.tv_insure_type), text(v, R.id.tv_recommend_person), text(v, R.id.tv_total_price)));
		// With no address and no holder name, next only toasts.
		a.findViewById(R.id.bt_next).performClick();
		assertEquals("您地址或者被保人姓名没填，请补充", ShadowToast.getTextOfLatestToast());
		// With no stored address the address row opens the new-address screen; once one exists it
		// opens the address book.
		a.findViewById(R.id.ll_address).performClick();
		assertEquals(InsureSendAddressActivity.class.getName(), started(a));
		addAddress("张三");
		a.findViewById(R.id.ll_address).performClick();
		Intent book = next(a);
		assertEquals(MineAddressLibActivity.class.getName(), book.getComponent().getClassName());
		SendAddressInfo chosen = new SendAddressInfo();
		chosen.setConsignee("张三");
		chosen.setPhone("13900000000");
		chosen.setAddress_info("建设路1号");
		order().setSendAddressInfo(chosen);
		// The chosen address is put into the order directly, then result code 200 is fed back, the
		// code the book sets when an entry is chosen.
		shadowOf(a).receiveResult(book, 200, null);
		assertEquals(View.VISIBLE, a.findViewById(R.id.rl_sendInfo).getVisibility());
		assertEquals(Arrays.asList("姓名：张三", "联系方式：13900000000", "地址：建设路1号"), Arrays.asList(text(v, R.id.send_name),
				text(v, R.id.send_phone), text(v, R.id.send_address)));
		fill(a, new int[] {R.id.et_person_name}, "李四");
		Screens.save(a, "insure_affirm");
		// With address and holder filled, next stores the holder name in the order and opens the
		// holder screen.
		a.findViewById(R.id.bt_next).performClick();
		assertEquals(InsurePeopleInfoActivity.class.getName(), started(a));
		assertEquals("李四", order().getInsurePersonName());
	}

	/** Also AddressLibAdapter's delete, which checks its own reply now. */
	@Test
	public void addressBookChoosesChangesDeletesAndAdds() throws Exception {
		Screens.login("13912000002");
		String first = addAddress("张三");
		String second = addAddress("王五");
		ListView list = addressBook(2);
		// The list's context is the address-book activity, whose result code and finishing are
		// checked.
		Activity book = (Activity) list.getContext();
		Screens.save(book, "insure_address_book");
		View row = row(list, 0);
		assertEquals(Arrays.asList("姓名：张三", "电话：13900000000", "地址：张三家，建设路1号"), Arrays.asList(text(row, R.id.send_name),
				text(row, R.id.send_phone), text(row, R.id.send_address)));
		// A row tap puts both the consignee and the address id into the order, sets result 200,
		// starts the confirm screen and finishes the book.
		list.performItemClick(row, 0, 0);
		assertEquals(Arrays.asList("张三", first), Arrays.asList(order().getSendAddressInfo().getConsignee(), order().getAddressId()));
		assertEquals(200, shadowOf(book).getResultCode());
		assertEquals(AffirmOrderActivity.class.getName(), started(book));
		assertTrue(book.isFinishing());

		ListView again = addressBook(2);
		// The row's checkbox picks its entry the same way as a row tap.
		row(again, 1).findViewById(R.id.cb_selector).performClick();
		assertEquals(Arrays.asList("王五", second), Arrays.asList(order().getSendAddressInfo().getConsignee(), order().getAddressId()));

		ListView third = addressBook(2);
		row(third, 0).findViewById(R.id.tv_change).performClick();
		ChangeSendAddressActivity change = Robolectric.buildActivity(ChangeSendAddressActivity.class,
				next((Activity) third.getContext())).setup().get();
		assertEquals(REGION, text(change.getWindow().getDecorView(), R.id.et_address));
		fill(change, new int[] {R.id.et_name}, "张三丰");
		// Marked before the save, so Screens.served looks only at requests after it.
		int mark = server.log.size();
		change.findViewById(R.id.bt_save_address).performClick();
		Screens.served(server, mark, "/Secure/editAddress");
		assertEquals(MineAddressLibActivity.class.getName(), started(change));
		ListView fourth = addressBook(2);
		assertEquals("姓名：张三丰", text(row(fourth, 0), R.id.send_name));

		mark = server.log.size();
		// Removing asks for confirmation; once InsureTest.confirm accepts, the row leaves the
		// adapter at once and the delete request is checked after.
		row(fourth, 1).findViewById(R.id.tv_remove).performClick();
		InsureTest.confirm();
		assertEquals(1, fourth.getAdapter().getCount());
		Screens.served(server, mark, "/Secure/delAddress");
		addressBook(1);
		// the deleted address can't be changed: the server says so and the screen stays
		Intent gone = new Intent().putExtra("id", Long.parseLong(second)).putExtra("consignee", "王五")
				.putExtra("phone", "13900000000").putExtra("address", REGION).putExtra("address_info", "新华道9号");
		// An edit screen for the address deleted above; saving gets an error reply, which must
		// toast and keep the screen open.
		ChangeSendAddressActivity stale = Robolectric.buildActivity(ChangeSendAddressActivity.class, gone).setup().get();
		stale.findViewById(R.id.bt_save_address).performClick();
		assertTrue(Screens.settle());
		assertEquals("没有这个地址", ShadowToast.getTextOfLatestToast());
		assertFalse(stale.isFinishing());
		Activity last = (Activity) fourth.getContext();
		// The book's add button opens the new-address screen.
		last.findViewById(R.id.ib_add_address).performClick();
		assertEquals(InsureSendAddressActivity.class.getName(), started(last));
	}

	@Test
	public void newAddressIsStoredAndTheOrderKeepsIt() throws Exception {
		Screens.login("13912000003");
		InsureSendAddressActivity a = Robolectric.buildActivity(InsureSendAddressActivity.class).setup().get();
		// Nothing filled in: the save is refused on the screen.
		a.findViewById(R.id.bt_save_address).performClick();
		assertEquals("您填写的信息不完整，请补充", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.et_address).performClick();
		Intent city = next(a);
		assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
		// The picker's result fills the region field from region().
		shadowOf(a).receiveResult(city, Activity.RESULT_OK, region());
		fill(a, new int[] {R.id.et_name, R.id.et_phone, R.id.et_address_detail}, "赵六", "13700000000", "新华道8号");
		Screens.save(a, "insure_new_address");
		// refused (logged out): the screen stays and says why
		String token = EnjoyApplication.token;
		// The token is kept aside and cleared, so this save goes out logged out; it is restored
		// for the save that must succeed.
		EnjoyApplication.token = null;
		a.findViewById(R.id.bt_save_address).performClick();
		assertTrue(Screens.settle());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertFalse(a.isFinishing());
		EnjoyApplication.token = token;
		a.findViewById(R.id.bt_save_address).performClick();
		assertEquals(AffirmOrderActivity.class.getName(), started(a));
		assertEquals("赵六", order().getSendAddressInfo().getConsignee());
		// The new id is the stored entry's id, checked against the book below.
		assertTrue(order().getAddressId() != null);
		ListView book = addressBook(1);
		AddressLibInfo stored = (AddressLibInfo) book.getAdapter().getItem(0);
		assertEquals(Arrays.asList(order().getAddressId(), REGION, "新华道8号"),
				Arrays.asList(Long.toString(stored.getId()), stored.getAddress(), stored.getAddress_info()));
		// a second address is stored beside the first
		InsureSendAddressActivity b = Robolectric.buildActivity(InsureSendAddressActivity.class).setup().get();
		b.findViewById(R.id.et_address).performClick();
		shadowOf(b).receiveResult(next(b), Activity.RESULT_OK, region());
		fill(b, new int[] {R.id.et_name, R.id.et_phone, R.id.et_address_detail}, "钱七", "13700000001", "新华道9号");
		// A second save must add an entry rather than replace one, so the book shows 2.
		b.findViewById(R.id.bt_save_address).performClick();
		assertTrue(Screens.settle());
		addressBook(2);
	}

	static CityActivity regions() throws InterruptedException {
		// Opens the region picker and waits for its three top-level rows.
		CityActivity a = Robolectric.buildActivity(CityActivity.class).setup().get();
		ListView list = a.findViewById(R.id.content);
		Screens.until(() -> list.getAdapter().getCount() == 3);
		return a;
	}

	/** Taps the row of that name; the names the list shows then. */
	static List<String> choose(Activity a, String name) {
		// Matches by each row's shown name and taps with position and id both i; fails the test
		// with that name if no row matches.
		ListView list = a.findViewById(R.id.content);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text(row(list, i), R.id.name).equals(name)) {
				list.performItemClick(null, i, i);
				return shown(a);
			}
		}
		// fail throws, so null is never returned.
		fail(name);
		return null;
	}

	/**
	 * Builds every row view to read its name, so the result covers the whole adapter, not only
	 * rows on screen.
	 */
	static List<String> shown(Activity a) {
		ListView list = a.findViewById(R.id.content);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(text(row(list, i), R.id.name));
		}
		return names;
	}

	@Test
	public void regionPickerReturnsCodesAndNames() throws Exception {
		CityActivity a = regions();
		Screens.save(a, "insure_regions");
		// The top-level 北京市 row shows a single city of the same name, and choosing that shows its
		// areas.
		assertEquals(Arrays.asList("北京市"), choose(a, "北京市"));
		assertEquals(Arrays.asList("东城区", "朝阳区"), choose(a, "北京市"));
		// Choosing an area finishes the picker with RESULT_OK and both three-level paths.
		choose(a, "朝阳区");
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		Intent result = shadowOf(a).getResultIntent();
		assertEquals(Arrays.asList("110000|110100|110105", "北京市|北京市|朝阳区"),
				Arrays.asList(result.getStringExtra("dataCode"), result.getStringExtra("dataName")));
		assertTrue(a.isFinishing());
	}

	/** CityActivity.back() steps up one level: areas to cities, cities to provinces. */
	@Test
	public void regionPickerStepsBackOneLevel() throws Exception {
		// Opened offline first: the load fails and its dialog must no longer be showing.
		Screens.offline(() -> Robolectric.buildActivity(CityActivity.class).setup());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		CityActivity a = regions();
		choose(a, "河北省");
		assertEquals(Arrays.asList("路南区", "路北区", "开平区"), choose(a, "唐山市"));
		// Back from the areas returns to the province's cities.
		a.onBackPressed();
		assertEquals(Arrays.asList("唐山市", "石家庄市"), shown(a));
		assertEquals(Arrays.asList("长安区", "桥西区"), choose(a, "石家庄市"));
		// The arrow steps back like back press: areas to cities, then back press goes to
		// provinces, and the picker stays open.
		a.findViewById(R.id.ib_arrow_back).performClick();
		a.onBackPressed();
		assertEquals(Arrays.asList("河北省", "北京市", "天津市"), shown(a));
		assertFalse(a.isFinishing());
		assertEquals(Arrays.asList("天津市"), choose(a, "天津市"));
	}

	@Test
	public void holderSubmitsTheInsuranceOrder() throws Exception {
		Screens.login("13912000005");
		fillOrder("冀B75001");
		order().setInsurePersonName("李四");
		InsurePeopleInfoActivity a = Robolectric.buildActivity(InsurePeopleInfoActivity.class).setup().get();
		// An empty form is refused on the screen.
		a.findViewById(R.id.bt_commit).performClick();
		assertEquals("您个人信息填写不全，请补充", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.rl_city).performClick();
		Intent city = next(a);
		assertEquals(CityActivity.class.getName(), city.getComponent().getClassName());
		shadowOf(a).receiveResult(city, Activity.RESULT_OK, region());
		fill(a, new int[] {R.id.et_name, R.id.et_phone, R.id.et_cardId, R.id.et_work, R.id.et_address_setail, R.id.et_run},
				"王五", "13600000000", "130203199001011234", "唐山钢铁", "建设路1号", "15000");
		Screens.save(a, "insure_holder");
		// with no mailing address the server refuses the order: the screen stays and says why
		a.findViewById(R.id.bt_commit).performClick();
		assertTrue(Screens.settle());
		assertEquals("请选择邮寄地址", ShadowToast.getTextOfLatestToast());
		// The refusal starts no next screen.
		assertNull(shadowOf(a).getNextStartedActivity());
		// A stored address id in the order lets the same form submit succeed.
		order().setAddressId(addAddress("张三"));
		int mark = server.log.size();
		a.findViewById(R.id.bt_commit).performClick();
		assertEquals(InsureCommitSuccessActivity.class.getName(), started(a));
		// The picked region is kept in the order's holder info.
		assertEquals(REGION, order().getPersonInfo().getMan_city());
		Screens.served(server, mark, "/Secure/insertWarrantyAllData");
		// The order list shows the plate, insured name and total set by fillOrder.
		ListView orders = orders(1);
		assertEquals(Arrays.asList("冀B75001", "李四", "4599.14"), Arrays.asList(text(row(orders, 0), R.id.car_number),
				text(row(orders, 0), R.id.car_protected), text(row(orders, 0), R.id.order_cost)));

		// Completing opens the order list and also finishes the holder form opened above.
		InsureCommitSuccessActivity done = Robolectric.buildActivity(InsureCommitSuccessActivity.class).setup().get();
		done.findViewById(R.id.bt_complete).performClick();
		assertEquals(InsurOrdersActivity.class.getName(), started(done));
		assertTrue(a.isFinishing());
	}

	static ListView orders(int count) throws InterruptedException {
		ListView list = Robolectric.buildActivity(InsurOrdersActivity.class).setup().get().findViewById(R.id.orders_listview);
		Screens.until(() -> list.getAdapter().getCount() == count);
		return list;
	}

	/** An insurance order of the logged-in user, as the policy-holder screen sends it. */
	static void submit(String plate) {
		// The request mirrors the holder screen's fields but goes straight to the gateway; scheme
		// and total come from fillOrder, so lists and details show the same figures.
		fillOrder(plate);
		InsureAllDataRequest req = new InsureAllDataRequest();
		req.setCar_number(plate);
		req.setCar_name("大众");
		req.setMotorcycletype("朗逸");
		req.setCity("河北省");
		// Each submit stores a new address for its order.
		req.setAddress_id(addAddress("张三"));
		req.setName("李四");
		req.setScheme(order().getScheme());
		req.setMoney(order().getTotalInsurePrice());
		req.setMan_name("王五");
		req.setMan_city(REGION);
		req.setMan_address("建设路1号");
		new GatewayProcessorImpl().processing("/Secure/insertWarrantyAllData", req, new InsureAllDataResponse());
	}

	@Test
	public void ordersShowTheirDetailsAndPositionPhotos() throws Exception {
		Screens.login("13912000006");
		InsureTest.addCar("冀B76001");
		submit("冀B76001");
		// After the purchase the car list marks the car as bought.
		assertEquals("已购买", text(row(InsureTest.myCars(1), 0), R.id.tv_if_buy));
		ListView list = orders(1);
		Activity orders = (Activity) list.getContext();
		View row = row(list, 0);
		// The row's car_project text is the order number, expected on the photo intent and the
		// details screen.
		String number = text(row, R.id.car_project);
		assertEquals(Arrays.asList("冀B76001", "未审核", "未审核"), Arrays.asList(text(row, R.id.car_number),
				text(row, R.id.car_jiaoqiang_time), text(row, R.id.car_shangye_time)));
		// A new order shows the reviewing background.
		assertEquals(R.drawable.order_reviewing,
				shadowOf(row.findViewById(R.id.order_evaluate).getBackground()).getCreatedFromResId());
		Screens.save(orders, "insure_orders");

		// improve_parking_info opens the position-photo screen for this order number.
		row.findViewById(R.id.improve_parking_info).performClick();
		Intent photos = next(orders);
		assertEquals(number, photos.getStringExtra("number"));
		InsureCarPointImageActivity p = Robolectric.buildActivity(InsureCarPointImageActivity.class, photos).setup().get();
		// refused (logged out): the slot is empty again
		String token = EnjoyApplication.token;
		EnjoyApplication.token = null;
		// Logged out, the upload is refused and the slot must go back to the default image.
		upload(p, R.id.iv_left_back);
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_car_defaultimage,
				shadowOf(((ImageView) p.findViewById(R.id.iv_left_back)).getDrawable()).getCreatedFromResId());
		EnjoyApplication.token = token;
		// failed (no network): the slot is empty again
		Uri picture = photo(p);
		// Offline, the upload fails and the slot again returns to the default image.
		Screens.offline(() -> {
			pick(p, R.id.iv_left_back, picture);
			return null;
		});
		assertEquals("联网失败", ShadowToast.getTextOfLatestToast());
		assertEquals(R.drawable.ic_car_defaultimage,
				shadowOf(((ImageView) p.findViewById(R.id.iv_left_back)).getDrawable()).getCreatedFromResId());
		// One uploaded slot is not enough: next still asks for the missing position photos.
		upload(p, R.id.iv_left_back);
		p.findViewById(R.id.bt_next).performClick();
		assertEquals("请完善车位图", ShadowToast.getTextOfLatestToast());
		// two uploads cross: the second starts while the first waits at the server; both slots keep their photos
		synchronized (server) {
			// atServer returns once the first slot's upload has reached the held server; the
			// second pick then starts its own upload.
			Screens.atServer(server, "/Secure/insertWarrantyVehicle", () -> pick(p, R.id.iv_forword, picture));
			pick(p, R.id.iv_driver, picture);
			// Two threads inside GatewayProcessor.processing show both uploads are in flight
			// before the server is released.
			Screens.until(() -> Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
					.anyMatch(f -> f.toString().contains("GatewayProcessor.processing"))).count() == 2);
		}
		// After both replies neither slot may show the default image, so one reply must not reset
		// the other's slot.
		assertTrue(Screens.settle());
		for (int slot : new int[] {R.id.iv_forword, R.id.iv_driver}) {
			assertNotEquals(R.drawable.ic_car_defaultimage,
					shadowOf(((ImageView) p.findViewById(slot)).getDrawable()).getCreatedFromResId());
		}
		// A new photo screen for the same order must load the stored left-back photo from the
		// server.
		InsureCarPointImageActivity again = Robolectric.buildActivity(InsureCarPointImageActivity.class, photos).setup().get();
		ImageView leftBack = again.findViewById(R.id.iv_left_back);
		Screens.until(() -> leftBack.getDrawable() != null
				&& shadowOf(leftBack.getDrawable()).getCreatedFromResId() != R.drawable.ic_car_defaultimage);
		Screens.save(again, "insure_position_photos");

		// ll_1 opens the order's detail screen.
		row.findViewById(R.id.ll_1).performClick();
		ActivityController<MyOrdersDetilsActivity> details = Robolectric.buildActivity(MyOrdersDetilsActivity.class, next(orders)).setup();
		MyOrdersDetilsActivity d = details.get();
		View v = d.getWindow().getDecorView();
		Screens.until(() -> text(v, R.id.order_number).equals(number));
		assertEquals(Arrays.asList("王五", "未支付", "无", "安达财产保险", "张三", "大众 朗逸", "冀B76001"), Arrays.asList(
				text(v, R.id.recognizee), text(v, R.id.pay_status), text(v, R.id.violation_or_not),
				text(v, R.id.Insurance_company), text(v, R.id.receiver), text(v, R.id.member_user),
				text(v, R.id.license_plate_number)));
		LinearLayout items = d.findViewById(R.id.ll_3);
		// Child 3 of the items block is the select-rate line: 2667.6 × 0.15 = 400.14, from item
		// 12002 in fillOrder.
		assertEquals(Arrays.asList("不计免赔(车辆损失险):", "400.14元"), Arrays.asList(text(items.getChildAt(3), R.id.item_insure_name),
				text(items.getChildAt(3), R.id.item_insure_value)));
		Screens.save(d, "insure_order_details");
		android.widget.GridView figures = d.findViewById(R.id.parking_space_figure);
		assertEquals("左后方", text(figures.getAdapter().getView(0, null, figures), R.id.parking_space_figure_title));
		figures.performItemClick(null, 0, 0);
		Intent pager = next(d);
		assertEquals(ImagePagerActivity.class.getName(), pager.getComponent().getClassName());
		// Three photo urls go to the pager, matching the three slots uploaded above.
		assertEquals(3, pager.getStringArrayListExtra("image_urls").size());
		details.pause().stop().destroy();
		// Destroying the details screen must take it out of CloseActivityUtil.activityAllList.
		assertFalse(CloseActivityUtil.activityAllList.contains(d));
	}

	/**
	 * Picks a photo from the album for the slot and waits for its upload; while the photo is still
	 * being read, the user taps another slot.
	 */
	void upload(Activity p, int slot) throws Exception {
		Uri picture = photo(p);
		int mark = server.log.size();
		// Photos.query takes the same Photos.class lock, so a query from another thread cannot
		// return until the iv_forword tap has been made; the upload must still finish for the
		// original slot.
		synchronized (Photos.class) {
			pick(p, slot, picture);
			p.findViewById(R.id.iv_forword).performClick();
		}
		Screens.served(server, mark, "/Secure/insertWarrantyVehicle");
	}

	/** Picks a photo from the album for the slot, which starts its upload. */
	static void pick(Activity p, int slot, Uri picture) {
		// The slot tap shows a chooser dialog; item 0 starts the album, whose result is fed back
		// with the picture uri as data.
		p.findViewById(slot).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		shadowOf(p).receiveResult(shadowOf(p).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(picture));
	}

	/** A picture the album hands over: a content uri whose DATA column names its file. */
	static Uri photo(Activity a) throws Exception {
		// Registers the Photos provider under this authority on every call; the uri path is the
		// file path, so Photos.query can answer with it as DATA, and the stream supplier opens the
		// same file when the uri is read.
		Robolectric.buildContentProvider(Photos.class).create("com.zalnolia.test.photos");
		File file = new File(InsureTest.picture(a).getPath());
		Uri uri = Uri.parse("content://com.zalnolia.test.photos" + file.getPath());
		shadowOf(a.getContentResolver()).registerInputStreamSupplier(uri, () -> {
			try {
				return new FileInputStream(file);
			} catch (FileNotFoundException e) {
				// The supplier cannot throw a checked exception, so the missing-file case is
				// rethrown unchecked.
				throw new IllegalStateException(e);
			}
		});
		return uri;
	}

	/**
	 * Read-only provider: query answers one row whose DATA column is the uri's path; insert,
	 * delete and update change nothing.
	 */
	public static class Photos extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Locked on Photos.class so upload() can hold a query back while it taps another slot.
			synchronized (Photos.class) {
				MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
				cursor.addRow(new Object[] {uri.getPath()});
				return cursor;
			}
		}

		@Override
		public String getType(Uri uri) {
			// Every uri is reported as PNG.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void checkAndPayScreensLeadOn() throws Exception {
		// Each next button leads on: check success to pay, pay to pay success, pay success to the
		// merchant comment screen.
		assertEquals(InsurePayOrderActivity.class.getName(), nextOf(InsureCheckSuccessActivity.class, "审核成功"));
		assertEquals(InsurePaySuccessActvity.class.getName(), nextOf(InsurePayOrderActivity.class, "支付订单"));
		assertEquals(CommentBusinessActivity.class.getName(), nextOf(InsurePaySuccessActvity.class, "支付完成"));
		InsureCheckingActivity checking = open(InsureCheckingActivity.class, "正在审核中");
		// A touch-down anywhere on the checking screen finishes it.
		checking.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(checking.isFinishing());
		open(InsureGiftbagActivity.class, "优惠选择大礼包");
		open(CheckRoadActivity.class, "验车通道");
		InsureRadomActivity radom = Robolectric.buildActivity(InsureRadomActivity.class).setup().get();
		// The list must hold 20 entries.
		assertEquals(20, ((ListView) radom.findViewById(R.id.content)).getAdapter().getCount());
	}

	/**
	 * Builds and sets up the screen and checks its title bar text before returning it.
	 */
	static <T extends Activity> T open(Class<T> screen, String title) {
		T a = Robolectric.buildActivity(screen).setup().get();
		assertEquals(title, text(a.getWindow().getDecorView(), R.id.tv_bule_title));
		return a;
	}

	/** Opens the screen and presses its "next": the screen it starts. */
	static String nextOf(Class<? extends Activity> screen, String title) throws InterruptedException {
		Activity a = open(screen, title);
		a.findViewById(R.id.bt_next).performClick();
		// InsureTest.started gives the class name of the screen the tap started.
		return started(a);
	}
}
