// Part of the server stand-in (see StubServer): car services, car beauty (type 20) and repair (type 39),
// from data.json's "car" merchants, the evaluations and favourites the server keeps, and the orders paid.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CarApi {
	static void register(final StubServer server) {
		server.routes.put("/Carbeauty/Alldata", call -> list(server, call, 20, true));
		server.routes.put("/Repair/Alldata", call -> list(server, call, 39, false));
		// one car-service merchant, its counts and whether the user keeps it as a favourite
		server.routes.put("/Carbeauty/getinfo", call -> {
			JsonObject m = server.merchant(call.lng("id", 0));
			if (m == null) {
				throw new StubServer.Refusal(0, "没有这个商家");
			}
			return MerchantApi.detail(server, m, call.user());
		});
	}

	/** A page of the merchants of one type, filtered by distance and district, sorted, with the menus. */
	private static Object list(StubServer server, StubServer.Call call, int type, boolean located) {
		double x = call.dbl("map_x", 0), y = call.dbl("map_y", 0);
		String spacing = call.str("spacing"), sorts = call.str("sorts"), area = call.str("area"), city = call.str("city");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (JsonElement e : server.list("car", "merchants")) {
			JsonObject m = e.getAsJsonObject();
			if (m.get("type").getAsInt() != type || (city != null && !city.equals(m.get("city").getAsString()))
					|| (area != null && !area.equals("all")
					&& !area.equals(m.get("area").getAsString()))) {
				continue;
			}
			double meters = located ? distance(x, y, m.get("map_x").getAsDouble(), m.get("map_y").getAsDouble()) : -1;
			if (located && spacing != null && !spacing.equals("0") && meters > Double.parseDouble(spacing)) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("deid", m.get("id").getAsLong());
			row.put("img", m.get("img").getAsString());
			row.put("name", m.get("name").getAsString());
			row.put("comment", MerchantApi.evaluations(server, m.get("id").getAsLong()).size());
			row.put("address", m.get("address").getAsString());
			row.put("shopping", popularity(server, m));
			row.put("distance", meters < 0 ? "" : meters < 1000 ? (int) meters + "m" : String.format("%.1fkm", meters / 1000));
			row.put("meters", meters);
			rows.add(row);
		}
		if ("comment".equals(sorts)) {
			rows.sort(Comparator.comparing(r -> -(Integer) r.get("comment")));
		} else if ("distance".equals(sorts) && located) {
			rows.sort(Comparator.comparing(r -> (Double) r.get("meters")));
		}
		for (Map<String, Object> row : rows) {
			row.remove("meters");
		}
		int size = call.integer("pageSize", 2), page = call.integer("page", 1);
		int from = Math.min(rows.size(), (page - 1) * size);
		List<Map<String, Object>> menus = new ArrayList<Map<String, Object>>();
		menus.add(menu("spacing", "1000", "1千米", "3000", "3千米", "5000", "5千米", "0", "全城"));
		menus.add(menu("sorts", "distance", "离我最近", "comment", "评价最多", "default", "默认排序"));
		menus.add(menu("area", "路北区", "路北区", "路南区", "路南区", "开平区", "开平区", "all", "全部区域"));
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("menulist", menus);
		// past the last page car beauty answers no list ("没有更多数据"), repair an empty one
		if (from < rows.size() || page == 1 || !located) {
			data.put("pref", rows.subList(from, Math.min(rows.size(), from + size)));
		}
		return data;
	}

	private static Map<String, Object> menu(String key, String... pairs) {
		List<Map<String, String>> info = new ArrayList<Map<String, String>>();
		for (int i = 0; i < pairs.length; i += 2) {
			Map<String, String> option = new LinkedHashMap<String, String>();
			option.put("key", pairs[i]);
			option.put("value", pairs[i + 1]);
			info.add(option);
		}
		Map<String, Object> menu = new LinkedHashMap<String, Object>();
		menu.put("key", key);
		menu.put("info", info);
		return menu;
	}

	/** Customers so far: the catalogue's count and the orders paid here. */
	private static int popularity(StubServer server, JsonObject m) {
		int n = m.get("shopping").getAsInt();
		for (Map<String, Object> o : server.orders) {
			if ((Long) o.get("dept_id") == m.get("id").getAsLong()) {
				n++;
			}
		}
		return n;
	}

	/** Metres between two points given as longitude, latitude. */
	private static double distance(double x1, double y1, double x2, double y2) {
		double dy = Math.toRadians(y2 - y1), dx = Math.toRadians(x2 - x1);
		double a = Math.sin(dy / 2) * Math.sin(dy / 2) + Math.cos(Math.toRadians(y1)) * Math.cos(Math.toRadians(y2))
				* Math.sin(dx / 2) * Math.sin(dx / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
