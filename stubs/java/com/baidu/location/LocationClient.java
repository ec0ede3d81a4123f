// Stand-in for the Baidu location SDK (a device service that can't be had here). start() hands each
// registered listener, on the main thread, the position named by the properties file that the system
// property location.file points at (latitude, longitude, address, city, district).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private boolean started;

	public LocationClient(Context context) {
	}

	/**
	 * Ignored in this stub, so start() always delivers one fix, whereas the Baidu client, given a
	 * scan span, keeps locating at that interval.
	 */
	public void setLocOption(LocationClientOption option) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		started = true;
		final BDLocation location = read();
		if (location == null) {
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (started) {
					for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
						listener.onReceiveLocation(location);
					}
				}
			}
		});
	}

	public void stop() {
		started = false;
	}

	private static BDLocation read() {
		String file = System.getProperty("location.file");
		if (file == null) {
			return null;
		}
		Properties p = new Properties();
		try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
			p.load(in);
		} catch (Exception e) {
			return null;
		}
		return new BDLocation(Double.parseDouble(p.getProperty("latitude")),
				Double.parseDouble(p.getProperty("longitude")), p.getProperty("address"),
				p.getProperty("city"), p.getProperty("district"));
	}
}
