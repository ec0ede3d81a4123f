// Part of the server stand-in (see StubServer): the routes of one area of the app: accounts, profile,
// sign-in, points, invites, favourites and coupons.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Registers the account routes on the server. Each handler reads its fields from the call, gets
 * the signed-in user from needUser where one is needed, and refuses bad input by throwing a
 * StubServer.Refusal with code 0 and a message. Registration, password reset and login check the
 * last SMS code sent to the phone or the stored password, then answer with a token from
 * server.login. Users, their points records, coupons, referrers and sign-in day live on the
 * server's User objects, while levels, coupon kinds and point amounts come from data.json's
 * "account" object. A coupon's state is worked out on each request: 2 once used, 3 once its "to"
 * date string sorts before today's yyyy-MM-dd, and 1 otherwise.
 */
class AccountApi {
	/** The profile fields besides nickname and sex, as /User/getInfo and /User/setInfo name them. */
	private static final String[] PROFILE = {"name", "occupation", "education", "income", "address", "hobby", "qq",
			"constellation", "email", "id_number", "birthday"};
	/** The credits_id names MyCreditsDetilsActivity asks for, in the order of award's categories 1 to 5. */
	private static final String[] CATEGORIES = {"expensed", "sign", "shared", "comments", "improved"};

	static void register(final StubServer server) {
		final JsonObject account = server.data.getAsJsonObject("account");
		server.routes.put("/Public/send_sms", call -> {
			String phone = call.str("telephone");
			if (phone == null || !phone.matches("1\\d{10}")) {
				throw new StubServer.Refusal(0, "手机号格式不正确");
			}
			server.sendCode(phone);
			call.msg = "发送验证码成功";
			return null;
		});
		server.routes.put("/Public/reg", call -> {
			String phone = checkCode(server, call);
			if (server.users.containsKey(phone)) {
				throw new StubServer.Refusal(0, "该手机号已注册");
			}
			String referrer = call.str("introductionTelephone");
			if (referrer != null && !server.users.containsKey(referrer)) {
				throw new StubServer.Refusal(0, "推荐人不存在");
			}
			StubServer.User user = server.addUser(phone, password(call, "password"));
			user.referrer = referrer;
			if (referrer != null) {
				server.award(server.users.get(referrer), 3, account.get("invite_points").getAsInt(), "邀请" + phone + "注册");
			}
			for (JsonElement c : account.getAsJsonArray("coupons")) {
				Map<String, Object> coupon = new LinkedHashMap<String, Object>();
				coupon.put("id", server.newId());
				coupon.put("coupon", c.getAsJsonObject().get("id").getAsLong());
				coupon.put("used", false);
				user.coupons.add(coupon);
			}
			call.msg = "注册成功";
			return token(server, user);
		});
		server.routes.put("/Public/login", call -> {
			StubServer.User user = server.users.get(String.valueOf(call.str("username")));
			if (user == null || !user.password.equals(call.str("password"))) {
				throw new StubServer.Refusal(0, "用户名或密码错误");
			}
			call.msg = "登录成功";
			return token(server, user);
		});
		server.routes.put("/Public/retrievePwd", call -> {
			String phone = checkCode(server, call);
			StubServer.User user = server.users.get(phone);
			if (user == null) {
				throw new StubServer.Refusal(0, "该手机号未注册");
			}
			user.password = password(call, "password");
			call.msg = "密码已重置，请登录";
			return token(server, user);
		});
		server.routes.put("/User/editPwd", call -> {
			StubServer.User user = call.needUser();
			if (!user.password.equals(call.str("pwd"))) {
				throw new StubServer.Refusal(0, "原密码错误");
			}
			user.password = password(call, "new_pwd");
			call.msg = "修改密码成功";
			return null;
		});
		server.routes.put("/User/userinfo", call -> {
			StubServer.User user = call.needUser();
			JsonObject level = null, next = null;
			for (JsonElement e : account.getAsJsonArray("levels")) {
				if (e.getAsJsonObject().get("points").getAsInt() <= user.integral) {
					level = e.getAsJsonObject();
				} else if (next == null) {
					next = e.getAsJsonObject();
				}
			}
			if (next == null) {
				next = level;
			}
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("photo", user.photo);
			data.put("nickName", user.nickName);
			data.put("sex", user.sex);
			data.put("level", level.get("name").getAsString());
			data.put("next_level", next.get("name").getAsString());
			data.put("level_desc", String.valueOf(Math.max(0, next.get("points").getAsInt() - user.integral)));
			data.put("voucher", String.valueOf(coupons(server, user, 1).size()));
			data.put("sign", today().equals(user.signed) ? 2 : 1);
			data.put("integral", String.valueOf(user.integral));
			return data;
		});
		server.routes.put("/User/sign", call -> {
			StubServer.User user = call.needUser();
			if (today().equals(user.signed)) {
				call.msg = "您今天已经签到过了";
				return null;
			}
			user.signed = today();
			server.award(user, 2, account.get("sign_points").getAsInt(), "每日签到");
			call.msg = "签到成功";
			return null;
		});
		server.routes.put("/User/getInfo", call -> {
			StubServer.User user = call.needUser();
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("nickname", user.nickName);
			for (String field : PROFILE) {
				data.put(field, user.profile.containsKey(field) ? user.profile.get(field) : "");
			}
			data.put("sex", user.sex);
			return data;
		});
		server.routes.put("/User/setInfo", call -> {
			StubServer.User user = call.needUser();
			if (call.has("nickname")) {
				user.nickName = call.str("nickname");
			}
			if (call.has("sex")) {
				user.sex = "1".equals(call.str("sex")) ? "1" : "2";
			}
			boolean complete = true;
			for (String field : PROFILE) {
				if (call.json.has(field) && !call.json.get(field).isJsonNull()) {
					user.profile.put(field, call.json.get(field).getAsString());
				}
				complete &= user.profile.containsKey(field) && !"".equals(user.profile.get(field));
			}
			if (complete && points(user, 5).isEmpty()) {
				server.award(user, 5, account.get("improved_points").getAsInt(), "完善个人资料");
			}
			call.msg = "保存成功";
			return null;
		});
		server.routes.put("/User/upLoadPhoto", call -> {
			StubServer.User user = call.needUser();
			byte[] picture;
			try {
				picture = Base64.getMimeDecoder().decode(call.str("base_img"));
				if (ImageIO.read(new ByteArrayInputStream(picture)) == null) {
					throw new IllegalArgumentException();
				}
			} catch (Exception e) {
				throw new StubServer.Refusal(0, "图片格式错误");
			}
			user.photo = server.keep("avatar" + server.newId(), picture);
			call.msg = "上传成功";
			return null;
		});
		server.routes.put("/User/feedback", call -> {
			StubServer.User user = call.needUser();
			if (!call.has("result")) {
				throw new StubServer.Refusal(0, "请输入反馈内容");
			}
			user.feedback.add(call.str("result"));
			call.msg = "提交成功";
			return null;
		});
		// the point records of one category (credits_id), or without one the total
		server.routes.put("/User/getIntegral", call -> {
			StubServer.User user = call.needUser();
			if (!call.has("credits_id")) {
				Map<String, Object> data = new LinkedHashMap<String, Object>();
				data.put("integrals", String.valueOf(user.integral));
				return data;
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> r : points(user, java.util.Arrays.asList(CATEGORIES).indexOf(call.str("credits_id")) + 1)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("name", r.get("content"));
				row.put("credits", "+" + r.get("integral"));
				row.put("date", r.get("time"));
				rows.add(0, row);
			}
			return rows;
		});
		server.routes.put("/Share/getinfo", call -> {
			StubServer.User user = call.needUser();
			List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
			for (StubServer.User u : invitees(server, user.phone)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("user", u.phone);
				row.put("nickname", u.nickName);
				row.put("photo", u.photo);
				row.put("count", String.valueOf(invitees(server, u.phone).size()));
				list.add(row);
			}
			int earned = 0;
			for (Map<String, Object> r : points(user, 3)) {
				earned += Integer.parseInt((String) r.get("integral"));
			}
			Map<String, Object> info = new LinkedHashMap<String, Object>();
			info.put("url", account.get("invite_url").getAsString() + user.phone);
			info.put("photo", user.photo);
			info.put("integral", String.valueOf(earned));
			info.put("count", String.valueOf(list.size()));
			info.put("invitation", user.phone);
			Map<String, Object> data = new LinkedHashMap<String, Object>();
			data.put("info", info);
			data.put("list", list);
			return data;
		});
		// the users a user invited, for one of the caller's own invitees
		server.routes.put("/Share/inviter", call -> {
			StubServer.User user = call.needUser();
			StubServer.User invitee = server.users.get(String.valueOf(call.str("user")));
			if (invitee == null || !user.phone.equals(invitee.referrer)) {
				throw new StubServer.Refusal(0, "不是您邀请的用户");
			}
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (StubServer.User u : invitees(server, invitee.phone)) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				row.put("photo", u.photo);
				row.put("nickname", u.nickName);
				rows.add(row);
			}
			return rows;
		});
		// the user's favourite merchants of one type (5 food, 20 car beauty, 39 repair)
		server.routes.put("/Order/getCollection", call -> {
			StubServer.User user = call.needUser();
			int type = call.integer("type", 5);
			List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> f : server.favourites) {
				JsonObject m = server.merchant((Long) f.get("id"));
				if (f.get("phone").equals(user.phone) && m != null && m.get("type").getAsInt() == type) {
					Map<String, Object> row = new LinkedHashMap<String, Object>();
					row.put("dept_id", m.get("id").getAsLong());
					row.put("booking", m.has("booking") ? m.get("booking").getAsInt() : 0);
					row.put("photo", m.get("img").getAsString());
					row.put("name", m.get("name").getAsString());
					row.put("address", m.get("address").getAsString());
					rows.add(row);
				}
			}
			return rows;
		});
		// the user's coupons of one state: 1 usable, 2 used, 3 expired
		server.routes.put("/User/volumeInfo", call -> {
			return coupons(server, call.needUser(), call.integer("type", 1));
		});
		server.routes.put("/User/getVolumeDetail", call -> {
			StubServer.User user = call.needUser();
			for (Map<String, Object> c : user.coupons) {
				if ((Long) c.get("id") == call.lng("id", 0)) {
					return coupon(server, c, true);
				}
			}
			throw new StubServer.Refusal(0, "没有这张优惠券");
		});
	}

	/** The user's usable coupons, as /User/volumeInfo lists them: {id, money, name, description, validity}. */
	static List<Map<String, Object>> coupons(StubServer.User user) {
		return coupons(StubServer.start(), user, 1);
	}

	private static List<Map<String, Object>> coupons(StubServer server, StubServer.User user, int state) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> c : user.coupons) {
			if (state(server, c) == state) {
				rows.add(coupon(server, c, false));
			}
		}
		return rows;
	}

	/** The phone the code was sent to, when the request's autoCode is the last code sent there. */
	private static String checkCode(StubServer server, StubServer.Call call) {
		String phone = call.str("telephone");
		String code = phone == null ? null : server.lastCode(phone);
		if (code == null) {
			throw new StubServer.Refusal(0, "请先获取验证码");
		}
		if (!code.equals(call.str("autoCode"))) {
			throw new StubServer.Refusal(0, "验证码错误");
		}
		return phone;
	}

	private static String password(StubServer.Call call, String field) {
		if (!call.has(field)) {
			throw new StubServer.Refusal(0, "请输入密码");
		}
		return call.str(field);
	}

	private static Map<String, Object> token(StubServer server, StubServer.User user) {
		Map<String, Object> data = new LinkedHashMap<String, Object>();
		data.put("token", server.login(user));
		return data;
	}

	private static String today() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/** The user's point records of one category. */
	private static List<Map<String, Object>> points(StubServer.User user, int creditsId) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> r : user.records) {
			if ((Integer) r.get("credits_id") == creditsId) {
				list.add(r);
			}
		}
		return list;
	}

	private static List<StubServer.User> invitees(StubServer server, String phone) {
		List<StubServer.User> list = new ArrayList<StubServer.User>();
		for (StubServer.User u : server.users.values()) {
			if (phone.equals(u.referrer)) {
				list.add(u);
			}
		}
		return list;
	}

	private static JsonObject kind(StubServer server, Map<String, Object> coupon) {
		for (JsonElement e : server.data.getAsJsonObject("account").getAsJsonArray("coupons")) {
			if (e.getAsJsonObject().get("id").getAsLong() == (Long) coupon.get("coupon")) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private static int state(StubServer server, Map<String, Object> coupon) {
		if ((Boolean) coupon.get("used")) {
			return 2;
		}
		return kind(server, coupon).get("to").getAsString().compareTo(today()) < 0 ? 3 : 1;
	}

	private static Map<String, Object> coupon(StubServer server, Map<String, Object> coupon, boolean detail) {
		JsonObject kind = kind(server, coupon);
		Map<String, Object> row = new LinkedHashMap<String, Object>();
		if (!detail) {
			row.put("id", coupon.get("id"));
			row.put("description", kind.get("description").getAsString());
		}
		row.put("name", kind.get("name").getAsString());
		row.put("money", kind.get("money").getAsString());
		row.put("validity", kind.get("from").getAsString() + " 至 " + kind.get("to").getAsString());
		if (detail) {
			row.put("explain", kind.get("explain").getAsString());
		}
		return row;
	}
}
