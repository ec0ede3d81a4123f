/*
 * Sets up process-wide state when the app starts and exposes it through static fields and getters.
 * onCreate runs the update check and map SDK set-up, records version and device info, loads the
 * stored telephone, password and token into statics, configures the shared image loader, then
 * starts periodic location updates. The inner listener writes each fix that has a city into the
 * static latitude, longitude and city. confirmLocation sends a position to the server on a worker
 * thread and reports the outcome to myHandle, where a code-1 reply stops the location client.
 */
package com.zalnolia.enjoy.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.zalnolia.enjoy.activity.bean.Order;
import com.zalnolia.enjoy.http.GatewayProcessor;
import com.zalnolia.enjoy.http.impl.GatewayProcessorImpl;
import com.zalnolia.enjoy.http.models.ConfirmLocationRequest;
import com.zalnolia.enjoy.http.models.ConfirmLocationResponse;
import com.zalnolia.enjoy.util.PreferceHelper;
import com.umeng.update.UmengUpdateAgent;

public class EnjoyApplication extends Application {
	private static final String TAG = "com.zalnolia.hangmao.application.HangmaoApplication";
	private String message;
	/**
	 * Set to the running instance in onCreate; it stays null until then.
	 */
	public static EnjoyApplication app;

	private PreferceHelper sp = null;

	public static String username;
	public static String password;
	public static String token;

	private Version version;

	public Order order;

	private static Context context;

	private static Handler handler;

	public static boolean isExit = false;

	/**
	 * Static, so the listener, the setters and other classes all share one value; both stay 0.0
	 * until the first fix with a city arrives.
	 */
	public static double latitude;
	public static double longitude;
	public static String address;

	private ConfirmLocationResponse resp;

	/**
	 * Default city used until a fix with a city arrives; setCity or the listener replaces it.
	 */
	public static String city = "唐山市";

	LocationClient mLocClient;

	/**
	 * Starts true and is cleared by the first fix with a city; nothing in this class reads it.
	 */
	public boolean isFirstLoc = true;

	public MyLocationListenner myListener = new MyLocationListenner();

	@Override
	public void onCreate() {


		UmengUpdateAgent.update(this);

		SDKInitializer.initialize(getApplicationContext());

		Log.i(TAG, "onCreate()");

		app = this;

		order = new Order();

		version = getVersionName();

		message = getAndroidMessage();

		super.onCreate();

		context = this;

		handler = new Handler();

		sp = new PreferceHelper(this);

		// The three preference values are read into the statics only here, so a later change to
		// the stored values shows up only if these fields are assigned again.
		username = sp.getValue("telephone");

		password = sp.getValue("password");

		token = sp.getValue("token");

		// The shared image loader must be initialised before any display call, so it is set up
		// during startup.
		initImageLoader(context);

		initLocation();
	}

	/**
	 * Asks for a GPS-enabled fix every 10000 ms (10 s) in bd09ll coordinates with address and
	 * description, delivering each fix to myListener until myHandle stops the client.
	 */
	private void initLocation() {
		mLocClient = new LocationClient(this);
		LocationClientOption loc_option = new LocationClientOption();
		loc_option.setOpenGps(true);
		loc_option.setCoorType("bd09ll");
		loc_option.setScanSpan(10000);
		loc_option.setIsNeedAddress(true);
		loc_option.setIsNeedLocationDescribe(true);

		mLocClient.setLocOption(loc_option);

		mLocClient.registerLocationListener(myListener);

		mLocClient.start();
	}

	/**
	 * Returns null if the package manager cannot find this package, so callers of getVersion must
	 * allow for null.
	 */
	private Version getVersionName() {

		PackageManager packageManager = getPackageManager();

		Version version = null;
		try {
			PackageInfo packInfo = packageManager.getPackageInfo(
					getPackageName(), 0);
			version = new Version(packInfo.versionCode, packInfo.versionName);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * Sends what=1, which myHandle has no case for, then 2 if the reply code is 1, 3 for any other
	 * code, or 4 if anything throws, including a failed cast or a null result.
	 */
	public void confirmLocation(final double latitude, final double longitude) {
		new Thread() {
			public void run() {

				Message mgsStart = new Message();
				mgsStart.what = 1;
				myHandle.sendMessage(mgsStart);

				Message mgsEnd = new Message();
				try {
					ConfirmLocationRequest req = new ConfirmLocationRequest();
					resp = new ConfirmLocationResponse();
					GatewayProcessor gp = new GatewayProcessorImpl();
					req.setApp("android");
					req.setLatitude(latitude);
					req.setLongitude(longitude);

					gp.processing("/load/servlet/init", req, resp);
					// processing fills the placeholder resp, and the typed reply taken from
					// getResult replaces it in the shared field.
					resp = (ConfirmLocationResponse) resp.getResult();

					if (resp.getCode() == 1) {
						mgsEnd.what = 2;
					} else {
						mgsEnd.what = 3;
					}
					myHandle.sendMessage(mgsEnd);

				} catch (Exception e) {
					mgsEnd.what = 4;
					myHandle.sendMessage(mgsEnd);
					e.printStackTrace();
				}
			}
		}.start();
	}


	/**
	 * Joins model, SDK level and release with commas, e.g. model X on SDK 19 with release 4.4
	 * gives "X,19,4.4".
	 */
	private String getAndroidMessage() {

		StringBuffer buffer = new StringBuffer();
		buffer.append(Build.MODEL);
		buffer.append(",");
		buffer.append(Build.VERSION.SDK);
		buffer.append(",");
		buffer.append(Build.VERSION.RELEASE);

		return buffer.toString();
	}

	public Version getVersion() {
		return version;
	}

	public String getMessage() {
		return message;
	}

	public String getUsername() {
		return username;
	}

	public String getToken() {
		return token;
	}

	public static Context getContext() {
		return context;
	}

	public void setLatitude(double l) {
		latitude = l;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLongitude(double l) {
		longitude = l;
	}

	public double getLongitude() {
		return longitude;
	}

	public static String getCity() {
		return city;
	}

	public static void setCity(String city) {
		EnjoyApplication.city = city;
	}

	public static Handler getMainHandler() {
		return handler;
	}

	/**
	 * Each fix with a city overwrites the static latitude, longitude and city, so the last such fix
	 * received always wins.
	 */
	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// a failed fix has no city: the last position, or the default city, stays
			if (location.getCity() == null) {
				return;
			}

			latitude = location.getLatitude();
			longitude = location.getLongitude();

			city = location.getCity();

			isFirstLoc = false;
		}

		public void onReceivePoi(BDLocation poilocation) {

		}
	}


	/**
	 * Created as a field, so it binds to the looper of the thread that builds the application;
	 * only message 2 changes anything.
	 */
	private Handler myHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2:
				// the position was confirmed, no more location updates are needed
				mLocClient.stop();
				mLocClient.unRegisterLocationListener(myListener);
				break;
			case 3:
				break;
			case 4:
				break;
			}
		}
	};

	/**
	 * Thread priority is NORM_PRIORITY - 2 = 5 - 2 = 3; one size per image is kept in memory, disk
	 * files are named by MD5, the disk cache holds up to 100 files and 80 * 1024 * 1024 =
	 * 83,886,080 bytes, and the newest queued task runs first.
	 */
	public static void initImageLoader(Context context) {
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
				context);
		config.threadPriority(Thread.NORM_PRIORITY - 2);
		config.denyCacheImageMultipleSizesInMemory();
		config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
		config.diskCacheFileCount(100);
		config.diskCacheSize(80 * 1024 * 1024);
		config.tasksProcessingOrder(QueueProcessingType.LIFO);
		config.writeDebugLogs();
		ImageLoader.getInstance().init(config.build());
	}

	/**
	 * Each call resets the configuration to defaults before returning, so system settings such as
	 * font scale do not reach this app's resources.
	 */
	@Override
	public Resources getResources() {
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

}
