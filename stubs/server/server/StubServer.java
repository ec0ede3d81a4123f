// Stand-in for the app's server (www.server.example), which can't be had here: a small working
// replacement on the JDK's HTTP server. It decodes the form field `info` (Base64 of the request's JSON),
// routes by path to the area classes beside it, and answers JSON {code, msg, data}. Its state lives in
// memory, fresh at each start; its catalogue comes from data.json. Codes it "sends" by SMS go to its
// outbox; uploaded pictures are served at the URLs given for them, other image paths with plain
// placeholder PNGs, other GET paths with a plain page.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class StubServer {
	/** A route's answer: code 1 and data, or a refusal with its code and message. */
	public interface Route {
		Object handle(Call call);
	}

	/** Thrown by a route to answer {code, msg} without data. */
	public static class Refusal extends RuntimeException {
		final int code;

		public Refusal(int code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	/** One request: its JSON fields and the user its token names. */
	public static class Call {
		public final String path;
		public final JsonObject json;
		public final StubServer server;
		public String msg = "成功";

		Call(StubServer server, String path, JsonObject json) {
			this.server = server;
			this.path = path;
			this.json = json;
		}

		public boolean has(String name) {
			return json.has(name) && !json.get(name).isJsonNull() && !json.get(name).getAsString().isEmpty();
		}

		public String str(String name) {
			return has(name) ? json.get(name).getAsString() : null;
		}

		public int integer(String name, int otherwise) {
			return has(name) ? json.get(name).getAsInt() : otherwise;
		}

		public long lng(String name, long otherwise) {
			return has(name) ? json.get(name).getAsLong() : otherwise;
		}

		public double dbl(String name, double otherwise) {
			return has(name) ? json.get(name).getAsDouble() : otherwise;
		}

		/** The logged-in user, or null. */
		public User user() {
			String token = str("token");
			return token == null ? null : server.tokens.get(token);
		}

		/** The logged-in user; without one the request is refused. */
		public User needUser() {
			User user = user();
			if (user == null) {
				throw new Refusal(0, "请先登录");
			}
			return user;
		}
	}

	/** A registered user and what the server keeps for it. */
	public static class User {
		public final String phone;
		public String password;
		public String token;
		public String referrer;
		public String nickName;
		public String sex = "1";
		public String photo = "";
		public int integral;
		public final Map<String, Object> profile = new LinkedHashMap<String, Object>();
		/** Point records: maps with credits_id, the points and what earned them. */
		public final List<Map<String, Object>> records = new ArrayList<Map<String, Object>>();
		/** The day of the last sign-in (yyyy-MM-dd), the coupons given ({id, coupon, used}), feedback texts. */
		public String signed;
		public final List<Map<String, Object>> coupons = new ArrayList<Map<String, Object>>();
		public final List<String> feedback = new ArrayList<String>();

		User(String phone, String password) {
			this.phone = phone;
			this.password = password;
			this.nickName = phone;
		}
	}

	public static final Gson GSON = new GsonBuilder().serializeNulls().create();
	private static StubServer instance;
	private static HttpServer http;

	public final Map<String, Route> routes = new HashMap<String, Route>();
	public final Map<String, User> users = new ConcurrentHashMap<String, User>();
	public final Map<String, User> tokens = new ConcurrentHashMap<String, User>();
	/** Every code sent by SMS, as "phone:code", in order. */
	public final List<String> outbox = new ArrayList<String>();
	/** Every path answered, in order. */
	public final List<String> log = new ArrayList<String>();
	/** Orders paid (restaurants and car services), favourites and evaluations, shared by the areas. */
	public final List<Map<String, Object>> orders = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> favourites = new ArrayList<Map<String, Object>>();
	public final List<Map<String, Object>> evaluations = new ArrayList<Map<String, Object>>();
	/** Uploaded pictures, by the path of the URL given for each. */
	private final Map<String, byte[]> pictures = new ConcurrentHashMap<String, byte[]>();
	/** The catalogue, read from data.json. */
	public final JsonObject data;
	private long nextId = 1000;

	private StubServer() throws Exception {
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/server/data.json"),
				StandardCharsets.UTF_8)) {
			data = JsonParser.parseReader(in).getAsJsonObject();
		}
		routes.put("/load/servlet/init", new Route() {
			public Object handle(Call call) {
				return null;
			}
		});
		HomeApi.register(this);
		AccountApi.register(this);
		MerchantApi.register(this);
		CarApi.register(this);
		OrderApi.register(this);
		InsureApi.register(this);
	}

	/**
	 * Starts the server once per process, on the address www.server.example resolves to, port 80;
	 * after stop() it listens again, with the state it kept.
	 */
	public static synchronized StubServer start() {
		if (http == null) {
			try {
				StubServer server = instance == null ? new StubServer() : instance;
				http = HttpServer.create(
						new InetSocketAddress(InetAddress.getByName("www.server.example"), 80), 50);
				http.createContext("/", server::serve);
				http.start();
				instance = server;
			} catch (Exception e) {
				throw new IllegalStateException("server stand-in did not start", e);
			}
		}
		return instance;
	}

	/** Stops listening, so that the app's requests fail as with no network, until start() is called. */
	public static synchronized void stop() {
		http.stop(0);
		http = null;
	}

	public static void main(String[] args) {
		start();
		System.out.println("server stand-in listening on www.server.example:80");
	}

	public synchronized long newId() {
		return ++nextId;
	}

	/** Registers a user; used by the account routes. */
	public User addUser(String phone, String password) {
		User user = new User(phone, password);
		users.put(phone, user);
		return user;
	}

	/** Logs a user in: a new token each time. */
	public String login(User user) {
		if (user.token != null) {
			tokens.remove(user.token);
		}
		user.token = "t" + newId() + Long.toHexString(System.nanoTime());
		tokens.put(user.token, user);
		return user.token;
	}

	/** Records points the user earned. creditsId: 1 消费 payment, 2 签到 sign-in, 3 分享 invite, 4 评论 evaluation, 5 完善 profile. */
	public synchronized void award(User user, int creditsId, int points, String what) {
		user.integral += points;
		Map<String, Object> record = new LinkedHashMap<String, Object>();
		record.put("credits_id", creditsId);
		record.put("integral", String.valueOf(points));
		record.put("content", what);
		record.put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		user.records.add(record);
	}

	/** Makes a code, as an SMS would carry it, and puts it in the outbox. */
	public synchronized String sendCode(String phone) {
		String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
		outbox.add(phone + ":" + code);
		System.out.println("[server stand-in] SMS to " + phone + ": " + code);
		return code;
	}

	/** The last code sent to this phone, or null. */
	public synchronized String lastCode(String phone) {
		for (int i = outbox.size() - 1; i >= 0; i--) {
			if (outbox.get(i).startsWith(phone + ":")) {
				return outbox.get(i).substring(phone.length() + 1);
			}
		}
		return null;
	}

	/** A URL on this server for an image placeholder. */
	public static String image(String name) {
		return "http://www.server.example/img/" + name + ".png";
	}

	/** Keeps an uploaded picture; the URL that serves it. */
	public String keep(String name, byte[] picture) {
		pictures.put("/img/" + name + ".png", picture);
		return image(name);
	}

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			if ("GET".equals(ex.getRequestMethod())) {
				if (pictures.containsKey(path)) {
					send(ex, "image/png", pictures.get(path));
				} else if (path.endsWith(".png") || path.endsWith(".jpg")) {
					send(ex, "image/png", placeholder(path));
				} else {
					send(ex, "text/html; charset=utf-8", ("<html><body><h3>" + path + "</h3></body></html>")
							.getBytes(StandardCharsets.UTF_8));
				}
				return;
			}
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			JsonObject json = new JsonObject();
			for (String pair : body.split("&")) {
				if (pair.startsWith("info=")) {
					String info = URLDecoder.decode(pair.substring(5), "UTF-8");
					json = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(info),
							StandardCharsets.UTF_8)).getAsJsonObject();
				}
			}
			Map<String, Object> reply = new LinkedHashMap<String, Object>();
			Route route = routes.get(path);
			synchronized (log) {
				log.add(path);
			}
			System.out.println("[server stand-in] " + path + " " + json);
			if (route == null) {
				reply.put("code", 0);
				reply.put("msg", "没有这个接口");
			} else {
				Call call = new Call(this, path, json);
				try {
					Object data;
					synchronized (this) {
						data = route.handle(call);
					}
					reply.put("code", 1);
					reply.put("msg", call.msg);
					if (data != null) {
						reply.put("data", data);
					}
				} catch (Refusal r) {
					reply.put("code", r.code);
					reply.put("msg", r.getMessage());
				}
			}
			send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			try {
				send(ex, "text/plain", new byte[0]);
			} catch (Exception ignored) {
			}
		}
	}

	private static void send(HttpExchange ex, String type, byte[] bytes) throws Exception {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = ex.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** A plain placeholder: one solid colour, chosen from the image's name. */
	private static byte[] placeholder(String path) throws Exception {
		BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 64; x++) {
				img.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** Page `page` (from 1) of `size` rows. */
	public static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.min(all.size(), (page - 1) * size);
		return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + size)));
	}

	/** Metres between the point (longitude x, latitude y) and the merchant's place. */
	public static double distance(double x, double y, JsonObject m) {
		double la1 = Math.toRadians(y), la2 = Math.toRadians(m.get("map_y").getAsDouble());
		double dla = la2 - la1, dlo = Math.toRadians(m.get("map_x").getAsDouble() - x);
		double h = Math.sin(dla / 2) * Math.sin(dla / 2)
				+ Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 12742000 * Math.asin(Math.sqrt(h));
	}

	/** One option {key, value} of a filter menu. */
	public static Map<String, Object> option(String key, String value) {
		Map<String, Object> option = new LinkedHashMap<String, Object>();
		option.put("key", key);
		option.put("value", value);
		return option;
	}

	/** A filter menu {key, info: its options}; the last option is the default. */
	public static Map<String, Object> menu(String key, Object... options) {
		Map<String, Object> menu = new LinkedHashMap<String, Object>();
		menu.put("key", key);
		menu.put("info", List.of(options));
		return menu;
	}

	/** The merchant (restaurant or car service) of data.json with this id, or null. */
	public JsonObject merchant(long id) {
		for (String area : new String[] {"food", "car"}) {
			for (JsonElement e : list(area, "merchants")) {
				if (e.getAsJsonObject().get("id").getAsLong() == id) {
					return e.getAsJsonObject();
				}
			}
		}
		return null;
	}

	/** The catalogue's list under this area and key. */
	public List<JsonElement> list(String area, String key) {
		List<JsonElement> list = new ArrayList<JsonElement>();
		JsonObject part = data.getAsJsonObject(area);
		if (part != null && part.has(key)) {
			part.getAsJsonArray(key).forEach(list::add);
		}
		return list;
	}
}
