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
			return MerchantApi.detail(server, MerchantApi.merchant(server, call.lng("id", 0)), call.user());
		});
	}

	/**
	 * A page of the merchants of one type, filtered by distance and district, sorted, with the menus;
	 * the district menu holds the districts of that type's merchants in the city.
	 */
	private static Object list(StubServer server, StubServer.Call call, int type, boolean located) {
		double x = call.dbl("map_x", 0), y = call.dbl("map_y", 0);
		String spacing = call.str("spacing"), sorts = call.str("sorts"), area = call.str("area"), city = call.str("city");
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> areas = new ArrayList<Map<String, Object>>();
		for (JsonElement e : server.list("car", "merchants")) {
			JsonObject m = e.getAsJsonObject();
			if (m.get("type").getAsInt() != type || (city != null && !city.equals(m.get("city").getAsString()))) {
				continue;
			}
			String a = m.get("area").getAsString();
			if (!areas.contains(StubServer.option(a, a))) {
				areas.add(StubServer.option(a, a));
			}
			if (area != null && !area.equals("all") && !area.equals(a)) {
				continue;
			}
			double meters = located ? StubServer.distance(x, y, m) : -1;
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
		areas.add(StubServer.option("all", "全部区域"));
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("menulist", List.of(
				StubServer.menu("spacing", StubServer.option("1000", "1千米"), StubServer.option("3000", "3千米"),
						StubServer.option("5000", "5千米"), StubServer.option("0", "全城")),
				StubServer.menu("sorts", StubServer.option("distance", "离我最近"), StubServer.option("comment", "评价最多"),
						StubServer.option("default", "默认排序")),
				StubServer.menu("area", areas.toArray())));
		// past the last page car beauty answers no list ("没有更多数据"), repair an empty one
		List<Map<String, Object>> pref = StubServer.page(rows, page, size);
		if (!pref.isEmpty() || page == 1 || !located) {
			data.put("pref", pref);
		}
		return data;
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
}
