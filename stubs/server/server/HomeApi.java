// Part of the server stand-in (see StubServer): the home banner, activities and their sign-ups, the
// points mall and the info-live news.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the home routes, built from data.json's "home" object: activities, the points mall and
 * news. Activity sign-ups are kept only in a map local to register, keyed by activity id. A count
 * of participants adds the catalogue's "participated" to the sign-ups stored there. Activity start
 * and end times are seconds: START, taken when the class loads, plus the catalogue's day count
 * times 86400. A list route answers one page through StubServer.page.
 */
class HomeApi {
	static void register(final StubServer server) {
		// the sign-ups of each activity, by activity id
		final Map<Integer, List<Map<String, Object>>> enrolls = new HashMap<Integer, List<Map<String, Object>>>();
		// the banner: the activities that have not ended
		server.routes.put("/Activit/setActivit", call -> {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (JsonElement e : server.list("home", "activities")) {
				if (time(e.getAsJsonObject(), "end_days") >= now()) {
					list.add(row(e.getAsJsonObject(), enrolls));
				}
			}
			return list;
		});
		// a page of all activities
		server.routes.put("/Activit/setActivitList", call -> {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (JsonElement e : server.list("home", "activities")) {
				list.add(row(e.getAsJsonObject(), enrolls));
			}
			return StubServer.page(list, call.integer("page", 1), call.integer("sumpage", 10));
		});
		// one activity: its time, capacity, sign-ups, and whether member_user is signed up
		server.routes.put("/Activit/setActivitOneAll", call -> {
			JsonObject a = activity(server, call.integer("id", 0));
			boolean signed = false;
			for (Map<String, Object> e : enrolled(enrolls, a)) {
				signed |= e.get("phone").equals(call.str("member_user"));
			}
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("ifenroll", a.get("ifenroll").getAsInt());
			data.put("img", a.get("img").getAsString());
			data.put("datestr", day.format(new Date(time(a, "start_days") * 1000)) + "至"
					+ day.format(new Date(time(a, "end_days") * 1000)));
			data.put("number", a.get("number").getAsInt());
			data.put("participated", participated(a, enrolls));
			data.put("ifparticipated", signed ? 1 : 0);
			data.put("start_date", time(a, "start_days"));
			data.put("end_date", time(a, "end_days"));
			data.put("html", "http://www.server.example/activit/" + a.get("id").getAsInt() + ".html");
			return data;
		});
		// signs the user up for an activity that is open, not full and not yet joined
		server.routes.put("/Activit/insertActivityEnroll", call -> {
			StubServer.User user = call.needUser();
			JsonObject a = activity(server, call.integer("id", 0));
			if (!call.has("name") || !call.has("phone")) {
				throw new StubServer.Refusal(0, "信息不能为空");
			}
			for (Map<String, Object> e : enrolled(enrolls, a)) {
				if (e.get("phone").equals(user.phone)) {
					throw new StubServer.Refusal(0, "您已报名");
				}
			}
			if (a.get("ifenroll").getAsInt() != 1 || time(a, "end_days") < now()) {
				throw new StubServer.Refusal(0, "报名已结束");
			}
			if (participated(a, enrolls) >= a.get("number").getAsInt()) {
				throw new StubServer.Refusal(0, "报名人数已满");
			}
			Map<String, Object> e = new LinkedHashMap<String, Object>();
			e.put("phone", user.phone);
			e.put("name", call.str("name"));
			e.put("tel", call.str("phone"));
			e.put("email", call.str("email"));
			e.put("sex", call.integer("sex", 2));
			enrolled(enrolls, a).add(e);
			call.msg = "报名成功";
			return null;
		});
		// the points mall: its banner and a page of items
		server.routes.put("/Commodity/CommodityList", call -> {
			JsonObject mall = server.data.getAsJsonObject("home").getAsJsonObject("mall");
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (JsonElement e : mall.getAsJsonArray("items")) {
				list.add(item(e.getAsJsonObject()));
			}
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("top_img", mall.get("top_img").getAsString());
			data.put("list", StubServer.page(list, call.integer("page", 1), call.integer("sumpage", 10)));
			return data;
		});
		// one mall item, with its description page
		server.routes.put("/Commodity/setCommodityOneData", call -> {
			for (JsonElement e : server.data.getAsJsonObject("home").getAsJsonObject("mall").getAsJsonArray("items")) {
				if (e.getAsJsonObject().get("id").getAsLong() == call.lng("id", 0)) {
					Map<String, Object> data = item(e.getAsJsonObject());
					data.put("url", "http://www.server.example/commodity/" + data.remove("id") + ".html");
					return data;
				}
			}
			throw new StubServer.Refusal(0, "没有这个商品");
		});
		// a page of the info-live news, each a web page
		server.routes.put("/Studio/setStudioLists", call -> {
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (JsonElement e : server.list("home", "news")) {
				JsonObject n = e.getAsJsonObject();
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("title", n.get("title").getAsString());
				row.put("description", n.get("description").getAsString());
				row.put("url", "http://www.server.example/studio/" + n.get("id").getAsInt() + ".html");
				list.add(row);
			}
			return StubServer.page(list, call.integer("page", 1), call.integer("sumpage", 10));
		});
	}

	private static long now() {
		return System.currentTimeMillis() / 1000;
	}

	/** An activity's start or end, in seconds: data.json gives it in days from the server's start. */
	private static long time(JsonObject a, String key) {
		return START + a.get(key).getAsLong() * 86400;
	}

	private static final long START = now();

	private static JsonObject activity(StubServer server, int id) {
		for (JsonElement e : server.list("home", "activities")) {
			if (e.getAsJsonObject().get("id").getAsInt() == id) {
				return e.getAsJsonObject();
			}
		}
		throw new StubServer.Refusal(0, "没有这个活动");
	}

	private static List<Map<String, Object>> enrolled(Map<Integer, List<Map<String, Object>>> enrolls, JsonObject a) {
		return enrolls.computeIfAbsent(a.get("id").getAsInt(), id -> new ArrayList<Map<String, Object>>());
	}

	private static int participated(JsonObject a, Map<Integer, List<Map<String, Object>>> enrolls) {
		return a.get("participated").getAsInt() + enrolled(enrolls, a).size();
	}

	private static Map<String, Object> row(JsonObject a, Map<Integer, List<Map<String, Object>>> enrolls) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", a.get("id").getAsInt());
		row.put("name", a.get("name").getAsString());
		row.put("number", participated(a, enrolls));
		row.put("img", a.get("img").getAsString());
		return row;
	}

	private static Map<String, Object> item(JsonObject i) {
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		row.put("id", i.get("id").getAsLong());
		row.put("img", i.get("img").getAsString());
		row.put("name", i.get("name").getAsString());
		row.put("money", i.get("money").getAsString());
		row.put("integral", i.get("integral").getAsString());
		return row;
	}
}
