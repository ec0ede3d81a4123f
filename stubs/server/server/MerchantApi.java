// Part of the server stand-in (see StubServer): restaurants (list, detail, combos, photos, franchise
// applications, table bookings), payment to any merchant, and what all merchants share (evaluations,
// favourites).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MerchantApi {
	static void register(final StubServer server) {
		// franchise applications and table bookings received
		final List<Map<String, Object>> chains = new ArrayList<Map<String, Object>>();
		final List<Map<String, Object>> bookings = new ArrayList<Map<String, Object>>();
		// a merchant's evaluations (data.json's and those written on orders), by level (6 or none = all), paged
		server.routes.put("/PreferentialStage/Evaluation", call -> {
			int level = call.integer("level", 6);
			List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> e : evaluations(server, call.lng("id", 0))) {
				if (level == 6 || level == 0 || (Integer) e.get("level") == level) {
					chosen.add(e);
				}
			}
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("number", chosen.size());
			data.put("removal", StubServer.page(chosen, call.integer("page", 1), call.integer("pageSize", 10)));
			return data;
		});
		// toggles the merchant in the user's favourites
		server.routes.put("/Order/collection", call -> {
			StubServer.User user = call.needUser();
			long id = call.lng("id", 0);
			JsonObject merchant = merchant(server, id);
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			for (Iterator<Map<String, Object>> i = server.favourites.iterator(); i.hasNext();) {
				Map<String, Object> f = i.next();
				if (f.get("phone").equals(user.phone) && (Long) f.get("id") == id) {
					i.remove();
					call.msg = "取消收藏";
					data.put("action", 0);
					return data;
				}
			}
			Map<String, Object> f = new LinkedHashMap<String, Object>();
			f.put("phone", user.phone);
			f.put("id", id);
			f.put("type", merchant.get("type").getAsInt());
			server.favourites.add(f);
			call.msg = "收藏成功";
			data.put("action", 1);
			return data;
		});
		// restaurants of the city near the point, filtered and sorted by the menus' keys, paged;
		// with the menus (the last option of each is the default: no filter)
		server.routes.put("/PreferentialStage/Preferen", call -> {
			String city = call.str("city");
			double x = call.dbl("map_x", 0), y = call.dbl("map_y", 0);
			int spacing = call.integer("spacing", 0);
			String screening = call.has("screening") ? call.str("screening") : "all";
			String sorts = call.has("sorts") ? call.str("sorts") : "default";
			String area = call.has("area") ? call.str("area") : "all";
			List<JsonObject> rows = new ArrayList<JsonObject>();
			List<Map<String, Object>> areas = new ArrayList<Map<String, Object>>();
			for (JsonElement e : server.list("food", "merchants")) {
				JsonObject m = e.getAsJsonObject();
				if (city != null && !city.equals(m.get("city").getAsString())) {
					continue;
				}
				String a = m.get("area").getAsString();
				if (!areas.contains(StubServer.option(a, a))) {
					areas.add(StubServer.option(a, a));
				}
				if ((spacing == 0 || StubServer.distance(x, y, m) <= spacing) && (area.equals("all") || area.equals(a))
						&& (screening.equals("all") || offers(m, screening))) {
					rows.add(m);
				}
			}
			if (sorts.equals("distance")) {
				rows.sort(Comparator.comparingDouble(m -> StubServer.distance(x, y, m)));
			} else if (sorts.equals("level")) {
				rows.sort(Comparator.comparingInt(m -> -num(m, "level")));
			} else if (sorts.equals("money")) {
				rows.sort(Comparator.comparingInt(m -> num(m, "money")));
			}
			int size = call.integer("pageSize", 10);
			int page = call.integer("page", 1);
			List<Map<String, Object>> pref = new ArrayList<Map<String, Object>>();
			for (JsonObject m : StubServer.page(rows, page, size)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("deid", m.get("id").getAsLong());
				row.put("booking", num(m, "booking"));
				row.put("img", m.get("img").getAsString());
				row.put("name", m.get("name").getAsString());
				row.put("money", String.valueOf(num(m, "money")));
				row.put("level", num(m, "level"));
				row.put("satisfaction", detail(server, m, null).get("satisfaction"));
				row.put("code", m.get("cuisine").getAsString());
				row.put("preferential", offers(m, "combos") ? 1 : 0);
				row.put("sale", offers(m, "discount") ? 1 : 0);
				pref.add(row);
			}
			areas.add(StubServer.option("all", "全部区域"));
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("menulist", List.of(StubServer.menu("spacing", StubServer.option("1000", "1千米"), StubServer.option("3000", "3千米"),
					StubServer.option("5000", "5千米"), StubServer.option("0", "全城")),
					StubServer.menu("screening", StubServer.option("combos", "有优惠"), StubServer.option("discount", "有折扣"), StubServer.option("booking", "可订座"),
							StubServer.option("all", "全部")),
					StubServer.menu("sorts", StubServer.option("distance", "离我最近"), StubServer.option("level", "评分最高"), StubServer.option("money", "人均最低"),
							StubServer.option("default", "默认排序")),
					StubServer.menu("area", areas.toArray())));
			// past the last page the list is left out, as the app expects at the end
			data.put("pref", pref.isEmpty() && page > 1 ? null : pref);
			return data;
		});
		// one restaurant and its combos; collection is the caller's favourite state
		server.routes.put("/PreferentialStage/PreferenOne", call -> {
			JsonObject m = food(server, call.lng("id", 0));
			Map<String, Object> preferens = detail(server, m, call.user());
			preferens.put("money", String.valueOf(num(m, "money")));
			preferens.put("discount", m.get("discount").getAsString());
			List<Map<String, Object>> discount = new ArrayList<Map<String, Object>>();
			for (JsonElement e : m.getAsJsonArray("combos")) {
				Map<String, Object> combo = combo(e.getAsJsonObject());
				combo.remove("text");
				discount.add(combo);
			}
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("Preferens", preferens);
			data.put("discount", discount);
			return data;
		});
		// one combo
		server.routes.put("/PreferentialStage/DetailedData", call -> {
			long id = call.lng("id", 0);
			for (JsonElement e : server.list("food", "merchants")) {
				for (JsonElement c : e.getAsJsonObject().getAsJsonArray("combos")) {
					if (c.getAsJsonObject().get("id").getAsLong() == id) {
						Map<String, Object> combo = combo(c.getAsJsonObject());
						combo.remove("id");
						return combo;
					}
				}
			}
			throw new StubServer.Refusal(0, "没有这个套餐");
		});
		// a franchise application for a restaurant, kept for review
		server.routes.put("/PreferentialStage/chain", call -> {
			JsonObject m = food(server, call.lng("deid", 0));
			if (!call.has("name") || !call.has("phone_number")) {
				throw new StubServer.Refusal(0, "请填写姓名和电话");
			}
			Map<String, Object> chain = new LinkedHashMap<String, Object>();
			chain.put("deid", m.get("id").getAsLong());
			chain.put("name", call.str("name"));
			chain.put("phone_number", call.str("phone_number"));
			chain.put("time", System.currentTimeMillis());
			chains.add(chain);
			call.msg = "提交成功，审核中！";
			return null;
		});
		// a table booking at a restaurant that takes them
		server.routes.put("/PreferentialStage/Reservationadd", call -> {
			StubServer.User user = call.needUser();
			JsonObject m = food(server, call.lng("id", 0));
			if (num(m, "booking") == 0) {
				throw new StubServer.Refusal(0, "该餐厅暂不支持订座！");
			}
			if (call.integer("number", 0) <= 0 || !call.has("times") || !call.has("name") || !call.has("tel")) {
				throw new StubServer.Refusal(0, "请填写完整信息！");
			}
			Map<String, Object> booking = new LinkedHashMap<String, Object>();
			booking.put("id", server.newId());
			booking.put("phone", user.phone);
			booking.put("dept_id", m.get("id").getAsLong());
			for (String key : new String[] {"number", "times", "sex", "tel", "name"}) {
				booking.put(key, call.str(key));
			}
			bookings.add(booking);
			call.msg = "订桌成功";
			return null;
		});
		// the caller's coupons usable at the merchant
		server.routes.put("/PreferentialStage/submitOrders", call -> {
			StubServer.User user = call.needUser();
			merchant(server, call.lng("merchant_id", 0));
			return AccountApi.coupons(user);
		});
		// pays a merchant (restaurant or car service): a combo (id >= 0) or a plain amount (id -1);
		// recorded as the caller's order, with points for the amount
		server.routes.put("/Order/payment", call -> {
			StubServer.User user = call.needUser();
			long deptId = call.lng("dept_id", 0);
			JsonObject m = merchant(server, deptId);
			double money;
			try {
				money = Double.parseDouble(call.str("money"));
			} catch (RuntimeException e) {
				money = 0;
			}
			if (money <= 0) {
				throw new StubServer.Refusal(0, "请输入正确的金额");
			}
			long prefid = call.lng("id", -1);
			String prefname = "";
			if (prefid >= 0) {
				JsonObject combo = null;
				if (m.has("combos")) {
					for (JsonElement c : m.getAsJsonArray("combos")) {
						if (c.getAsJsonObject().get("id").getAsLong() == prefid) {
							combo = c.getAsJsonObject();
						}
					}
				}
				if (combo == null) {
					throw new StubServer.Refusal(0, "没有这个套餐");
				}
				prefname = combo.get("name").getAsString();
			}
			Date now = new Date();
			Map<String, Object> order = new LinkedHashMap<String, Object>();
			order.put("id", String.valueOf(server.newId()));
			order.put("phone", user.phone);
			order.put("dept_id", deptId);
			order.put("deptname", m.get("name").getAsString());
			order.put("prefid", prefid);
			order.put("prefname", prefname);
			order.put("money", call.str("money"));
			order.put("mode", "wx".equals(call.str("mode")) ? "wx" : "zb");
			order.put("paytime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(now));
			order.put("time", now.getTime());
			order.put("ifpay", 1);
			order.put("is_evaluate", 0);
			order.put("code", new SimpleDateFormat("yyyyMMddHHmmss").format(now) + order.get("id"));
			order.put("type", m.get("type").getAsString());
			server.orders.add(order);
			server.award(user, 1, (int) money, "消费");
			call.msg = "支付成功";
			return null;
		});
		// a merchant's photos (restaurant or car service), for the image grid
		server.routes.put("/PreferentialStage/photo", call -> {
			JsonObject m = merchant(server, call.lng("deid", 0));
			List<String> photos = new ArrayList<String>();
			if (m.has("photos")) {
				m.getAsJsonArray("photos").forEach(p -> photos.add(p.getAsString()));
			} else {
				photos.add(m.get("img").getAsString());
			}
			return photos;
		});
	}

	/**
	 * What a merchant's detail shows (any merchant): picture, name, address, phone, rating, place,
	 * the evaluation counts, consumers (paid orders), attention (favourites) and the user's favourite.
	 */
	static Map<String, Object> detail(StubServer server, JsonObject m, StubServer.User user) {
		long id = m.get("id").getAsLong();
		int[] levels = new int[6];
		List<Map<String, Object>> evaluations = evaluations(server, id);
		for (Map<String, Object> e : evaluations) {
			levels[(Integer) e.get("level")]++;
		}
		int consumers = 0, attention = 0, collection = 0;
		for (Map<String, Object> o : server.orders) {
			consumers += (Long) o.get("dept_id") == id ? 1 : 0;
		}
		for (Map<String, Object> f : server.favourites) {
			if ((Long) f.get("id") == id) {
				attention++;
				collection = user != null && user.phone.equals(f.get("phone")) ? 1 : collection;
			}
		}
		Map<String, Object> d = new LinkedHashMap<String, Object>();
		d.put("img", m.get("img").getAsString());
		d.put("name", m.get("name").getAsString());
		d.put("address", m.get("address").getAsString());
		d.put("tel", m.get("tel").getAsString());
		d.put("level", m.has("level") ? num(m, "level") : 0);
		d.put("popularity", String.valueOf(consumers));
		d.put("favorable", String.valueOf(levels[5]));
		d.put("average", String.valueOf(levels[3]));
		d.put("difference", String.valueOf(levels[1]));
		d.put("satisfaction", (evaluations.isEmpty() ? 0 : levels[5] * 100 / evaluations.size()) + "%");
		d.put("attention", attention);
		d.put("collection", collection);
		d.put("map_x", m.get("map_x").getAsDouble());
		d.put("map_y", m.get("map_y").getAsDouble());
		return d;
	}

	/** A merchant's evaluations, data.json's first, then those written on orders. */
	static List<Map<String, Object>> evaluations(StubServer server, long id) {
		List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
		for (JsonElement e : server.data.getAsJsonArray("evaluations")) {
			JsonObject o = e.getAsJsonObject();
			if (o.get("dept_id").getAsLong() == id) {
				all.add(row(o.get("photo").getAsString(), o.get("name").getAsString(), o.get("level").getAsInt(),
						o.get("info").getAsString()));
			}
		}
		for (Map<String, Object> e : server.evaluations) {
			if ((Long) e.get("dept_id") == id) {
				all.add(row((String) e.get("photo"), (String) e.get("name"), (Integer) e.get("level"),
						(String) e.get("info")));
			}
		}
		return all;
	}

	private static Map<String, Object> row(String photo, String name, int level, String info) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("photo", photo);
		row.put("name", name);
		row.put("level", level);
		row.put("info", info);
		return row;
	}

	/** The merchant (restaurant or car service) with this id; an unknown id is refused. */
	static JsonObject merchant(StubServer server, long id) {
		JsonObject m = server.merchant(id);
		if (m == null) {
			throw new StubServer.Refusal(0, "没有这个商家");
		}
		return m;
	}

	/** The restaurant with this id; other ids are refused. */
	private static JsonObject food(StubServer server, long id) {
		JsonObject m = merchant(server, id);
		if (m.get("type").getAsInt() != 5) {
			throw new StubServer.Refusal(0, "没有这个餐厅");
		}
		return m;
	}

	/** Whether the restaurant offers this: combos, a discount text or booking. */
	private static boolean offers(JsonObject m, String key) {
		JsonElement v = m.get(key);
		return v != null && (v.isJsonArray() ? v.getAsJsonArray().size() > 0
				: v.getAsJsonPrimitive().isNumber() ? v.getAsInt() > 0 : !v.getAsString().isEmpty());
	}

	private static Map<String, Object> combo(JsonObject c) {
		Map<String, Object> combo = new LinkedHashMap<String, Object>();
		combo.put("id", c.get("id").getAsLong());
		combo.put("photo", c.get("photo").getAsString());
		combo.put("name", c.get("name").getAsString());
		combo.put("pay_money", num(c, "pay_money"));
		combo.put("money", num(c, "money"));
		combo.put("text", c.get("text").getAsString());
		return combo;
	}

	private static int num(JsonObject o, String key) {
		return o.get(key).getAsInt();
	}
}
