// Part of the server stand-in (see StubServer): the car insurance. The users' cars, mailing addresses,
// insurance orders and their position photos are kept in memory; insurers, plans, coverage items with
// their rates, the intro page and the regions come from data.json's "insure".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class InsureApi {
	/** The car fields the vehicle form sends and the one-car reply returns. */
	private static final String[] CAR_TEXTS = {"car_number", "car_price", "city", "car_name", "motorcycletype",
			"engine_number", "code_number", "recommended", "paydate"};
	private static final String[] CAR_CODES = {"ifllegal", "nonbusiness", "models", "type"};

	static void register(final StubServer server) {
		final JsonObject insure = server.data.getAsJsonObject("insure");
		// cars, mailing addresses and insurance orders; each map names its user's phone with "user"
		final List<Map<String, Object>> cars = new ArrayList<Map<String, Object>>();
		final List<Map<String, Object>> addresses = new ArrayList<Map<String, Object>>();
		final List<Map<String, Object>> warranties = new ArrayList<Map<String, Object>>();
		// the intro's banner and page
		server.routes.put("/Secure/setInsuranceText", call -> {
			JsonObject text = insure.getAsJsonObject("text");
			return map("photo", text.get("photo").getAsString(), "url", text.get("url").getAsString());
		});
		// the user's cars, insured or not
		server.routes.put("/Secure/setUserVehicle", call -> {
			StubServer.User user = call.needUser();
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> car : mine(cars, user)) {
				rows.add(map("id", car.get("id"), "name", car.get("car_name"), "number", car.get("car_number"),
						"motorcycletype", car.get("motorcycletype"), "city", car.get("city"), "money", car.get("car_price"),
						"paydate", car.get("paydate"), "driving", car.get("driving"),
						"ifwarranty", insured(warranties, user, (String) car.get("car_number")) ? 1 : 0));
			}
			return rows;
		});
		// stores a car and its driving-licence picture; 3 when the user has that plate already
		server.routes.put("/Secure/insertVehicle", call -> {
			StubServer.User user = call.needUser();
			for (Map<String, Object> car : mine(cars, user)) {
				if (car.get("car_number").equals(call.str("car_number"))) {
					throw new StubServer.Refusal(3, "已有车辆");
				}
			}
			byte[] driving = picture(call.str("driving"));
			if (call.str("car_number") == null || driving == null) {
				throw new StubServer.Refusal(2, "写入数据失败");
			}
			Map<String, Object> car = map("user", user.phone, "id", server.newId());
			for (String key : CAR_TEXTS) {
				car.put(key, call.str(key));
			}
			for (String key : CAR_CODES) {
				car.put(key, call.integer(key, 0));
			}
			car.put("driving", server.keep("driving" + car.get("id"), driving));
			cars.add(car);
			call.msg = "添加车辆成功";
			return null;
		});
		// one of the user's cars, as the vehicle form holds it
		server.routes.put("/Secure/setUserVehicleOneData", call -> {
			Map<String, Object> car = one(cars, call.needUser(), call.lng("vehicle_id", 0), "没有这辆车");
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (String key : CAR_TEXTS) {
				data.put(key, car.get(key));
			}
			for (String key : CAR_CODES) {
				data.put(key, car.get(key));
			}
			return data;
		});
		// deletes a car that has no insurance order
		server.routes.put("/Secure/delUserVehicle", call -> {
			StubServer.User user = call.needUser();
			Map<String, Object> car = one(cars, user, call.lng("vehicle_id", 0), "没有这辆车");
			if (insured(warranties, user, (String) car.get("car_number"))) {
				throw new StubServer.Refusal(0, "该车辆已投保，不能删除");
			}
			cars.remove(car);
			call.msg = "删除成功";
			return null;
		});
		// the insurers
		server.routes.put("/Secure/setCompany", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (JsonElement e : insure.getAsJsonArray("companies")) {
				JsonObject o = e.getAsJsonObject();
				rows.add(map("id", o.get("id").getAsLong(), "img", o.get("img").getAsString()));
			}
			return rows;
		});
		// the plans of one insurer
		server.routes.put("/Secure/setWarrantyType", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (JsonElement e : insure.getAsJsonArray("plans")) {
				JsonObject o = e.getAsJsonObject();
				if (o.get("dept_id").getAsLong() == call.lng("dept_id", 0)) {
					rows.add(map("id", o.get("id").getAsLong(), "name", o.get("name").getAsString()));
				}
			}
			return rows;
		});
		// the plan's coverage items, priced for the car
		server.routes.put("/Secure/setWarrantyTypeInfo", call -> coverage(insure, plan(insure, call.lng("insureId", 0)), call));
		// the user's mailing addresses; 2 when there are none
		server.routes.put("/Secure/setAddress", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> a : mine(addresses, call.needUser())) {
				rows.add(map("id", a.get("id"), "consignee", a.get("consignee"), "phone", a.get("phone"),
						"address", a.get("address"), "address_info", a.get("address_info")));
			}
			if (rows.isEmpty()) {
				throw new StubServer.Refusal(2, "还没有邮寄地址");
			}
			return rows;
		});
		// stores a new mailing address each time
		server.routes.put("/Secure/insertAddress", call -> {
			Map<String, Object> a = map("user", call.needUser().phone, "id", server.newId());
			addresses.add(a);
			fill(a, call);
			return map("address_id", String.valueOf(a.get("id")));
		});
		server.routes.put("/Secure/editAddress", call -> {
			Map<String, Object> a = one(addresses, call.needUser(), call.lng("id", 0), "没有这个地址");
			fill(a, call);
			return map("address_id", String.valueOf(a.get("id")));
		});
		server.routes.put("/Secure/delAddress", call -> {
			addresses.remove(one(addresses, call.needUser(), call.lng("id", 0), "没有这个地址"));
			call.msg = "删除成功";
			return null;
		});
		// provinces, their cities and the cities' areas
		server.routes.put("/Secure/setProvincesCityArea", call -> insure.getAsJsonArray("regions"));
		// the insurance order: car, chosen items, total, mailing address, insured and policy holder
		server.routes.put("/Secure/insertWarrantyAllData", call -> {
			StubServer.User user = call.needUser();
			JsonArray scheme = call.json.has("scheme") && call.json.get("scheme").isJsonArray()
					? call.json.getAsJsonArray("scheme") : new JsonArray();
			if (scheme.size() == 0) {
				throw new StubServer.Refusal(0, "请选择保险项目");
			}
			JsonObject plan = plan(insure, scheme.get(0).getAsJsonObject().get("id").getAsLong() / 1000);
			Map<String, Object> address = one(addresses, user, call.lng("address_id", 0), "请选择邮寄地址");
			String driving = "";
			for (Map<String, Object> car : mine(cars, user)) {
				if (car.get("car_number").equals(call.str("car_number"))) {
					driving = (String) car.get("driving");
				}
			}
			long id = server.newId();
			Map<String, Object> w = map("user", user.phone, "id", id,
					"order_number", "BX" + new SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id,
					"number", call.str("car_number"), "name", call.str("name"), "money", call.str("money"),
					"strong", "0", "business", "0", "status", 0, "ifpay", 0);
			w.put("address", map("consignee", address.get("consignee"), "address_info", address.get("address_info")));
			w.put("dept", map("name", company(insure, plan.get("dept_id").getAsLong())));
			w.put("insure_man", map("name", call.str("man_name"),
					"address", call.str("man_city") + " " + call.str("man_address")));
			w.put("vehicle", map("name", call.str("car_name"), "motorcycletype", call.str("motorcycletype"),
					"number", call.str("car_number"), "city", call.str("city"), "driving", driving));
			w.put("warranty", map("ifpay", 0, "pay_time", "", "strong", "0", "business", "0", "peccancy", 0,
					"referee", call.has("recommended") ? call.str("recommended") : "", "order_number", w.get("order_number")));
			w.put("type_userinsurance", items(insure, scheme));
			w.put("photos", new LinkedHashMap<String, String>());
			warranties.add(w);
			call.msg = "提交成功";
			return map("order_number", w.get("order_number"));
		});
		// the user's insurance orders with their state
		server.routes.put("/Secure/setUserWarrantyInfo", call -> {
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> w : mine(warranties, call.needUser())) {
				rows.add(map("id", w.get("id"), "order_number", w.get("order_number"),
						"type", String.valueOf(call.integer("type", 1)), "number", w.get("number"), "name", w.get("name"),
						"strong", w.get("strong"), "business", w.get("business"), "money", w.get("money"),
						"status", w.get("status"), "ifpay", w.get("ifpay")));
			}
			return rows;
		});
		// one order's details, with the position photos stored so far
		server.routes.put("/Secure/setUserWarrantyOneInfo", call -> {
			Map<String, Object> w = warranty(warranties, call);
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (String key : new String[] {"address", "dept", "insure_man", "vehicle", "warranty", "type_userinsurance"}) {
				data.put(key, w.get(key));
			}
			data.put("warranty_vehicle", photos(w));
			return data;
		});
		server.routes.put("/Secure/setUserWarrantyVehicle", call -> photos(warranty(warranties, call)));
		// stores or replaces the photo of one position
		server.routes.put("/Secure/insertWarrantyVehicle", call -> {
			Map<String, Object> w = warranty(warranties, call);
			String name = call.str("name");
			boolean known = false;
			for (JsonElement e : insure.getAsJsonArray("positions")) {
				known |= e.getAsString().equals(name);
			}
			byte[] photo = picture(call.str("photo"));
			if (!known || photo == null) {
				throw new StubServer.Refusal(0, "图片上传失败");
			}
			@SuppressWarnings("unchecked")
			Map<String, String> photos = (Map<String, String>) w.get("photos");
			photos.put(name, server.keep("position" + server.newId(), photo));
			call.msg = "上传成功";
			return null;
		});
	}

	/** The plan's items: 交强险 priced by seats; the commercial items by the car's price, use, seats,
	 * origin and age, the plan's discount and each item's rate; the plan's fixed items and the options
	 * data.json marks preselected. */
	private static List<Map<String, Object>> coverage(JsonObject insure, JsonObject plan, StubServer.Call call) {
		JsonObject f = insure.getAsJsonObject("factors");
		int models = call.integer("models", 1);
		String paydate = call.has("paydate") ? call.str("paydate") : "";
		int age = paydate.matches("\\d{4}.*") ? Calendar.getInstance().get(Calendar.YEAR)
				- Integer.parseInt(paydate.substring(0, 4)) : 0;
		double factor = pick(f, "nonbusiness", call.integer("nonbusiness", 1) - 1) * pick(f, "models", models - 1)
				* pick(f, "type", call.integer("type", 2) - 1) * pick(f, "age", age < 1 ? 0 : age < 3 ? 1 : 2)
				* plan.get("discount").getAsDouble();
		double price = call.dbl("car_price", 0) * 10000;
		long base = plan.get("id").getAsLong() * 1000;
		List<Long> items = ids(plan.getAsJsonArray("items"));
		List<Long> fixed = ids(plan.getAsJsonArray("fixed"));
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (JsonElement e : insure.getAsJsonArray("coverage")) {
			JsonObject top = e.getAsJsonObject();
			long id = top.get("id").getAsLong();
			if (!top.has("list")) {
				if (items.contains(id)) {
					Map<String, Object> row = item(base + id, top.get("name").getAsString(),
							pick(top, "by_models", models - 1), 0, 0, true, null);
					row.put("must", 1);
					rows.add(row);
				}
				continue;
			}
			List<Map<String, Object>> subs = new ArrayList<Map<String, Object>>();
			double sum = 0;
			for (JsonElement s : top.getAsJsonArray("list")) {
				JsonObject sub = s.getAsJsonObject();
				long subId = sub.get("id").getAsLong();
				if (!items.contains(subId)) {
					continue;
				}
				List<Map<String, Object>> options = null;
				double money = premium(sub, price, factor);
				if (sub.has("options")) {
					options = new ArrayList<Map<String, Object>>();
					for (JsonElement o : sub.getAsJsonArray("options")) {
						JsonObject option = o.getAsJsonObject();
						options.add(map("id", base + option.get("id").getAsLong(), "name", option.get("name").getAsString(),
								"money", premium(option, price, factor), "selected", option.has("selected")));
					}
					money = (Double) options.get(0).get("money");
				}
				boolean fix = fixed.contains(subId);
				Map<String, Object> row = item(base + subId, sub.get("name").getAsString(), money,
						sub.get("rate").getAsDouble(), fix ? 0 : 1, fix, options);
				row.put("question", sub.get("question").getAsString());
				row.put("selectedFree", false);
				subs.add(row);
				sum += fix ? money : 0;
			}
			if (!subs.isEmpty()) {
				Map<String, Object> row = item(base + id, top.get("name").getAsString(), round(sum), 0, 1, sum > 0, subs);
				row.put("must", 0);
				rows.add(row);
			}
		}
		return rows;
	}

	/** The array's entry at the index, the nearest one for an index out of its range. */
	private static double pick(JsonObject o, String key, int index) {
		JsonArray array = o.getAsJsonArray(key);
		return array.get(Math.max(0, Math.min(array.size() - 1, index))).getAsDouble();
	}

	private static Map<String, Object> item(long id, String name, double money, double rate, int show, boolean selected,
			List<Map<String, Object>> list) {
		return map("id", id, "name", name, "money", money, "rate", rate, "show", show, "selected", selected, "list", list);
	}

	/** base + percent of the car's price, or the option's money, times the factors. */
	private static double premium(JsonObject o, double price, double factor) {
		double base = o.has("base") ? o.get("base").getAsDouble() : o.has("money") ? o.get("money").getAsDouble() : 0;
		double percent = o.has("percent") ? o.get("percent").getAsDouble() : 0;
		return round((base + percent * price) * factor);
	}

	/** The order's rows "name: money": 交强险 and each chosen commercial item (with its chosen option),
	 * and the waiver where it was chosen. */
	private static List<Map<String, Object>> items(JsonObject insure, JsonArray scheme) {
		Map<Long, JsonObject> chosen = new LinkedHashMap<Long, JsonObject>();
		for (JsonElement e : scheme) {
			chosen.put(e.getAsJsonObject().get("id").getAsLong() % 1000, e.getAsJsonObject());
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (JsonElement e : insure.getAsJsonArray("coverage")) {
			JsonObject top = e.getAsJsonObject();
			if (!top.has("list")) {
				JsonObject s = chosen.get(top.get("id").getAsLong());
				if (s != null) {
					rows.add(map("name", top.get("name").getAsString(), "money", yuan(s.get("money").getAsDouble())));
				}
				continue;
			}
			for (JsonElement se : top.getAsJsonArray("list")) {
				JsonObject sub = se.getAsJsonObject();
				JsonObject s = chosen.get(sub.get("id").getAsLong());
				if (s == null) {
					continue;
				}
				String name = sub.get("name").getAsString();
				if (sub.has("options")) {
					for (JsonElement o : sub.getAsJsonArray("options")) {
						if (chosen.containsKey(o.getAsJsonObject().get("id").getAsLong())) {
							name += "(" + o.getAsJsonObject().get("name").getAsString() + ")";
						}
					}
				}
				double money = s.get("money").getAsDouble();
				rows.add(map("name", name, "money", yuan(money)));
				double waiver = s.has("select") ? s.get("select").getAsDouble() : 0;
				if (waiver > 0) {
					rows.add(map("name", "不计免赔(" + sub.get("name").getAsString() + ")", "money", yuan(money * waiver)));
				}
			}
		}
		return rows;
	}

	private static List<Map<String, Object>> photos(Map<String, Object> w) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		@SuppressWarnings("unchecked")
		Map<String, String> photos = (Map<String, String>) w.get("photos");
		for (Map.Entry<String, String> p : photos.entrySet()) {
			rows.add(map("name", p.getKey(), "photo", p.getValue()));
		}
		return rows;
	}

	/** The user's insurance order that order_number names. */
	private static Map<String, Object> warranty(List<Map<String, Object>> warranties, StubServer.Call call) {
		for (Map<String, Object> w : mine(warranties, call.needUser())) {
			if (w.get("order_number").equals(call.str("order_number"))) {
				return w;
			}
		}
		throw new StubServer.Refusal(0, "没有这个订单");
	}

	private static JsonObject plan(JsonObject insure, long id) {
		for (JsonElement e : insure.getAsJsonArray("plans")) {
			if (e.getAsJsonObject().get("id").getAsLong() == id) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.Refusal(0, "没有这个保险方案");
	}

	private static String company(JsonObject insure, long id) {
		for (JsonElement e : insure.getAsJsonArray("companies")) {
			if (e.getAsJsonObject().get("id").getAsLong() == id) {
				return e.getAsJsonObject().get("name").getAsString();
			}
		}
		return "";
	}

	private static boolean insured(List<Map<String, Object>> warranties, StubServer.User user, String number) {
		for (Map<String, Object> w : mine(warranties, user)) {
			if (w.get("number").equals(number)) {
				return true;
			}
		}
		return false;
	}

	private static void fill(Map<String, Object> a, StubServer.Call call) {
		for (String key : new String[] {"consignee", "phone", "address", "address_info"}) {
			if (!call.has(key)) {
				throw new StubServer.Refusal(0, "地址信息不完整");
			}
		}
		for (String key : new String[] {"consignee", "phone", "address", "address_info"}) {
			a.put(key, call.str(key));
		}
	}

	/** The picture's bytes, or null when it is missing or not Base64. */
	private static byte[] picture(String base64) {
		try {
			byte[] bytes = Base64.getMimeDecoder().decode(base64);
			return bytes.length > 0 ? bytes : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	private static List<Map<String, Object>> mine(List<Map<String, Object>> all, StubServer.User user) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> o : all) {
			if (o.get("user").equals(user.phone)) {
				list.add(o);
			}
		}
		return list;
	}

	private static Map<String, Object> one(List<Map<String, Object>> all, StubServer.User user, long id, String none) {
		for (Map<String, Object> o : mine(all, user)) {
			if ((Long) o.get("id") == id) {
				return o;
			}
		}
		throw new StubServer.Refusal(0, none);
	}

	private static List<Long> ids(JsonArray array) {
		List<Long> ids = new ArrayList<Long>();
		for (JsonElement e : array) {
			ids.add(e.getAsLong());
		}
		return ids;
	}

	private static String yuan(double d) {
		return String.format("%.2f", d);
	}

	private static double round(double d) {
		return Math.round(d * 100) / 100.0;
	}

	private static Map<String, Object> map(Object... pairs) {
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		for (int i = 0; i < pairs.length; i += 2) {
			m.put((String) pairs[i], pairs[i + 1]);
		}
		return m;
	}
}
