// Part of the server stand-in (see StubServer): restaurants, and what all merchants share
// (evaluations, favourites).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MerchantApi {
	static void register(final StubServer server) {
		// a merchant's evaluations (data.json's and those written on orders), by level (6 or none = all), paged
		server.routes.put("/PreferentialStage/Evaluation", call -> {
			long id = call.lng("id", 0);
			int level = call.integer("level", 6);
			List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
			for (JsonElement e : server.data.getAsJsonArray("evaluations")) {
				JsonObject o = e.getAsJsonObject();
				all.add(row(o.get("dept_id").getAsLong(), o.get("photo").getAsString(), o.get("name").getAsString(),
						o.get("level").getAsInt(), o.get("info").getAsString()));
			}
			for (Map<String, Object> e : server.evaluations) {
				all.add(row((Long) e.get("dept_id"), (String) e.get("photo"), (String) e.get("name"),
						(Integer) e.get("level"), (String) e.get("info")));
			}
			List<Map<String, Object>> chosen = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> e : all) {
				if ((Long) e.remove("dept_id") == id && (level == 6 || level == 0 || (Integer) e.get("level") == level)) {
					chosen.add(e);
				}
			}
			int size = call.integer("pageSize", 10);
			int from = Math.min(chosen.size(), (call.integer("page", 1) - 1) * size);
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("number", chosen.size());
			data.put("removal", chosen.subList(from, Math.min(chosen.size(), from + size)));
			return data;
		});
		// toggles the merchant in the user's favourites
		server.routes.put("/Order/collection", call -> {
			StubServer.User user = call.needUser();
			long id = call.lng("id", 0);
			JsonObject merchant = server.merchant(id);
			if (merchant == null) {
				throw new StubServer.Refusal(0, "没有这个商家");
			}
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
	}

	private static Map<String, Object> row(long deptId, String photo, String name, int level, String info) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("dept_id", deptId);
		row.put("photo", photo);
		row.put("name", name);
		row.put("level", level);
		row.put("info", info);
		return row;
	}
}
