// Part of the server stand-in (see StubServer): the user's paid orders (combos and quick payments) and
// their evaluations; the import cars (data.json "orders": companies, cars) and their bookings. A car's
// booking window is given in days from the time of the request ("start", "end").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {
	static void register(final StubServer server) {
		final JsonObject part = server.data.getAsJsonObject("orders");
		// bookings of import cars: phone, car, name, tel, pay_number, insert_time, ifpay
		final List<Map<String, Object>> bookings = new ArrayList<Map<String, Object>>();

		// the user's paid combo orders (prefid >= 0), newest first, of the last week, month or three months (type 1/2/3)
		server.routes.put("/Order/getPreferential", call -> orders(server, call, true));
		// the same for quick payments (prefid -1)
		server.routes.put("/Order/getMerchant", call -> orders(server, call, false));
		// evaluates one of the user's orders: stored on its merchant, the order marked, points awarded
		server.routes.put("/Order/evaluate", call -> {
			StubServer.User user = call.needUser();
			Map<String, Object> order = null;
			for (Map<String, Object> o : server.orders) {
				if (o.get("id").equals(call.str("order_id")) && user.phone.equals(o.get("phone"))) {
					order = o;
				}
			}
			if (order == null) {
				throw new StubServer.Refusal(0, "没有这个订单");
			}
			if (((Number) order.get("is_evaluate")).intValue() == 1) {
				throw new StubServer.Refusal(0, "该订单已评价");
			}
			Map<String, Object> e = new LinkedHashMap<String, Object>();
			e.put("dept_id", ((Number) order.get("dept_id")).longValue());
			e.put("phone", user.phone);
			e.put("photo", user.photo == null ? "" : user.photo);
			e.put("name", user.nickName);
			e.put("level", call.integer("level", 3));
			e.put("info", call.has("info") ? call.str("info") : "");
			server.evaluations.add(e);
			order.put("is_evaluate", 1);
			server.award(user, 4, part.get("evaluation_points").getAsInt(), "评价");
			call.msg = "评价成功";
			return null;
		});

		// the featured car and a page of companies, each with its cars
		server.routes.put("/Lmport/index", call -> {
			String phone = phone(server, call);
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("top", detail(find(part, "cars", part.get("top").getAsLong()), bookings, phone));
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (JsonElement e : StubServer.page(part.getAsJsonArray("companies").asList(), call.integer("page", 1), call.integer("sumpage", 10))) {
				JsonObject company = e.getAsJsonObject();
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("id", company.get("id").getAsLong());
				row.put("name", company.get("name").getAsString());
				List<Map<String, Object>> cars = new ArrayList<Map<String, Object>>();
				for (JsonElement c : cars(part, company)) {
					Map<String, Object> car = new LinkedHashMap<String, Object>();
					car.put("name", c.getAsJsonObject().get("name").getAsString());
					car.put("img", c.getAsJsonObject().get("img").getAsString());
					cars.add(car);
				}
				row.put("car", cars);
				list.add(row);
			}
			data.put("list", list);
			return data;
		});
		// a company's banner and a page of its cars
		server.routes.put("/Lmport/lmportList", call -> {
			JsonObject company = find(part, "companies", call.lng("id", 0));
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("img", company.get("img").getAsString());
			List<Map<String, Object>> cars = new ArrayList<Map<String, Object>>();
			for (JsonElement e : StubServer.page(cars(part, company).asList(), call.integer("page", 1), call.integer("sumpage", 10))) {
				JsonObject c = e.getAsJsonObject();
				Map<String, Object> car = new LinkedHashMap<String, Object>();
				car.put("id", c.get("id").getAsLong());
				car.put("img", c.get("img").getAsString());
				car.put("name", c.get("name").getAsString());
				car.put("money", c.get("money").getAsString());
				cars.add(car);
			}
			data.put("car", cars);
			return data;
		});
		// one car, its booking window and whether this user has booked it
		server.routes.put("/Lmport/setLmportOneData", call -> {
			JsonObject car = find(part, "cars", call.lng("id", 0));
			Map<String, Object> data = detail(car, bookings, phone(server, call));
			data.keySet().removeAll(java.util.Arrays.asList("date", "enroll_number", "surplus_number"));
			data.put("url", "http://www.server.example/lmport/" + car.get("id").getAsLong() + ".html");
			return data;
		});
		// books a car for the user, while its window is open and places are left
		server.routes.put("/Lmport/insertLmportEnroll/", call -> {
			StubServer.User user = call.needUser();
			JsonObject car = find(part, "cars", call.lng("merchant_lmported_id", 0));
			Map<String, Object> state = detail(car, bookings, user.phone);
			long now = System.currentTimeMillis() / 1000;
			if (now < (Long) state.get("start_time")) {
				throw new StubServer.Refusal(0, "预约尚未开始");
			}
			if (now > (Long) state.get("end_time")) {
				throw new StubServer.Refusal(0, "预约已结束");
			}
			if ((Integer) state.get("ifparticipated") == 1) {
				throw new StubServer.Refusal(0, "您已预约过该车型");
			}
			if ((Integer) state.get("surplus_number") <= 0) {
				throw new StubServer.Refusal(0, "名额已满");
			}
			Map<String, Object> booking = new LinkedHashMap<String, Object>();
			booking.put("phone", user.phone);
			booking.put("car", car.get("id").getAsLong());
			booking.put("name", call.str("name"));
			booking.put("tel", call.str("tel"));
			booking.put("pay_number", "LM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + server.newId());
			booking.put("insert_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
			booking.put("ifpay", 0);
			bookings.add(booking);
			call.msg = "预约成功";
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("pay_number", booking.get("pay_number"));
			return data;
		});
		// the user's bookings, newest first; a booking's id is its car's
		server.routes.put("/Lmport/setUserLmportedEnroll", call -> {
			StubServer.User user = call.needUser();
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> b : bookings) {
				if (b.get("phone").equals(user.phone)) {
					JsonObject car = find(part, "cars", (Long) b.get("car"));
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("id", b.get("car"));
					row.put("name", b.get("name"));
					row.put("pay_number", b.get("pay_number"));
					row.put("pay_money", car.get("pay_money").getAsString());
					row.put("Lmportedname", car.get("name").getAsString());
					row.put("insert_time", b.get("insert_time"));
					row.put("ifpay", b.get("ifpay"));
					rows.add(0, row);
				}
			}
			return rows;
		});
	}

	private static List<Map<String, Object>> orders(StubServer server, StubServer.Call call, boolean preferential) {
		StubServer.User user = call.needUser();
		int type = call.integer("type", 1);
		long from = System.currentTimeMillis() - (type == 3 ? 90 : type == 2 ? 30 : 7) * 86400000L;
		List<Map<String, Object>> paid = new ArrayList<Map<String, Object>>(server.orders);
		paid.sort((a, b) -> Long.compare(((Number) b.get("time")).longValue(), ((Number) a.get("time")).longValue()));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : paid) {
			if (!user.phone.equals(o.get("phone")) || (((Number) o.get("prefid")).longValue() >= 0) != preferential
					|| ((Number) o.get("time")).longValue() < from) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("id", o.get("id"));
			if (preferential) {
				row.put("code", o.get("code"));
				row.put("deptname", o.get("deptname"));
				row.put("prefname", o.get("prefname"));
				row.put("ifpay", o.get("ifpay"));
			} else {
				row.put("name", o.get("deptname"));
			}
			row.put("paytime", o.get("paytime"));
			row.put("money", o.get("money"));
			row.put("is_evaluate", o.get("is_evaluate"));
			row.put("type", o.get("type"));
			rows.add(row);
		}
		return rows;
	}

	/** The user the token names, else the one member_user names (or nobody). */
	private static String phone(StubServer server, StubServer.Call call) {
		StubServer.User user = call.user();
		if (user == null && call.has("member_user")) {
			user = server.users.get(call.str("member_user"));
		}
		return user == null ? null : user.phone;
	}

	/** A car as the app reads it: its window in seconds from now, the places taken and left, booked or not. */
	private static Map<String, Object> detail(JsonObject car, List<Map<String, Object>> bookings, String phone) {
		long id = car.get("id").getAsLong();
		long now = System.currentTimeMillis();
		long start = now + car.get("start").getAsLong() * 86400000L;
		long end = now + car.get("end").getAsLong() * 86400000L;
		int enrolled = 0;
		int mine = 0;
		for (Map<String, Object> b : bookings) {
			if ((Long) b.get("car") == id) {
				enrolled++;
				if (b.get("phone").equals(phone)) {
					mine = 1;
				}
			}
		}
		SimpleDateFormat day = new SimpleDateFormat("MM月dd日");
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("id", id);
		data.put("img", car.get("img").getAsString());
		data.put("name", car.get("name").getAsString());
		data.put("date", day.format(new Date(start)) + "至" + day.format(new Date(end)));
		data.put("money", car.get("money").getAsString());
		data.put("pay_money", car.get("pay_money").getAsLong());
		data.put("enroll_number", enrolled);
		data.put("surplus_number", car.get("places").getAsInt() - enrolled);
		data.put("start_time", start / 1000);
		data.put("end_time", end / 1000);
		data.put("ifparticipated", mine);
		return data;
	}

	private static JsonObject find(JsonObject part, String key, long id) {
		for (JsonElement e : part.getAsJsonArray(key)) {
			if (e.getAsJsonObject().get("id").getAsLong() == id) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.Refusal(0, "没有这个" + ("cars".equals(key) ? "车型" : "公司"));
	}

	private static JsonArray cars(JsonObject part, JsonObject company) {
		JsonArray cars = new JsonArray();
		for (JsonElement e : part.getAsJsonArray("cars")) {
			if (e.getAsJsonObject().get("company").getAsLong() == company.get("id").getAsLong()) {
				cars.add(e);
			}
		}
		return cars;
	}
}
