/*
 * These helpers are shared by the app's Robolectric tests. They log a user in by writing
 * EnjoyApplication's fields, drive touches, read texts and started intents, and above all keep the
 * test thread in step with the app's background requests. until runs the paused main looper in
 * small steps while replies travel on other threads; settle and atWork judge the app quiet by
 * scanning every thread's stack. served, atServer, crossing, offline and refused combine these
 * with the server's log, lock and routes to make a request arrive, fail or cross another.
 */
package com.zalnolia.enjoy;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.zalnolia.enjoy.application.EnjoyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import org.junit.rules.TestRule;
import org.junit.runners.model.Statement;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests share: running the main looper until a reply is handled, and drawing a screen. */
public class Screens {

	/**
	 * A user of the server stand-in, logged in in the app as LogInActivity leaves it (the token in
	 * EnjoyApplication); registered with password 123456 the first time.
	 */
	public static StubServer.User login(String phone) {
		// Gets the server itself, so a caller can log in mid-test without passing one.
		StubServer server = StubServer.start();
		StubServer.User user = server.users.get(phone);
		// A phone is registered only the first time; later calls reuse the user with whatever it
		// has gathered, such as integral.
		if (user == null) {
			user = server.addUser(phone, "123456");
		}
		// Writing the token the server gave, with the name and password, skips LogInActivity
		// entirely.
		EnjoyApplication.token = server.login(user);
		EnjoyApplication.username = phone;
		EnjoyApplication.password = user.password;
		return user;
	}

	/** Pulls the list down at its top (down) or up at its end, scrolled there first, as a finger would. */
	public static void pull(View list, boolean down) {
		// An up pull only starts at the list's end, so the last row is selected first.
		if (!down) {
			ListView rows = ((PullToRefreshListView) list).getRefreshableView();
			rows.setSelection(rows.getCount() - 1);
		}
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
		// Example: a list 800 px high is pulled up from y 720 to 80, or down from 80 to 720,
		// always at x 20.
		float from = list.getHeight() * (down ? 0.1f : 0.9f), to = list.getHeight() * (down ? 0.9f : 0.1f);
		long t = android.os.SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 20, (from + to) / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 20, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 20, to, 0));
	}

	/** Drags a finger over the view from one height to another, slowly enough not to fling. */
	public static void drag(View view, float from, float to) {
		// Each event comes 500 ms after the last, so a 400 px wheel dragged from 200 to 395 moves
		// under 0.4 px per ms.
		long t = android.os.SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, from, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, to, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, to, 0));
	}

	/** The text of the TextView with this id in the view (a screen, a row). */
	public static String text(View view, int id) {
		// An id that is not found gives a NullPointerException, and a view that is not a TextView
		// gives a ClassCastException.
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	public static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/** The row view at this position of the list. */
	public static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	/** The screen the activity started last, checked by its class, for its extras. */
	public static Intent started(Activity activity, Class<?> screen) {
		// getNextStartedActivity takes the intent off the queue, so two calls check two starts in
		// order. If nothing was started, or the intent has no component, this fails with a
		// NullPointerException.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * Runs the main looper, 20 ms of its clock at a time so that layout passes run too, until the
	 * condition holds (the server's reply has been handled).
	 */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// A wall-clock limit, since the looper's own clock moves only when idleFor advances it.
		long end = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			if (condition.getAsBoolean()) {
				return;
			}
			// Real time for the app's threads and the server to get on with the request between
			// checks.
			Thread.sleep(20);
		}
		throw new AssertionError("timed out waiting");
	}

	/** Waits until the server has had this path since the mark and the app has handled its reply. */
	public static void served(StubServer server, int mark, String path) throws InterruptedException {
		until(() -> {
			synchronized (server.log) {
				// Only entries from the mark on count: with mark 5 and 7 entries, the 6th and 7th
				// are searched.
				return server.log.subList(mark, server.log.size()).contains(path);
			}
		});
		// The path in the log means only that the request arrived; settle waits until its reply
		// has been parsed and shown.
		assertTrue(settle());
	}

	/**
	 * The rule every test class holds: after each test, failed ones too, it waits until no request of
	 * the app is in flight and the main looper is idle, so that no reply is handled in a later test.
	 */
	public static TestRule settled() {
		return (base, description) -> new Statement() {
			@Override
			public void evaluate() throws Throwable {
				// The test's own failure is held so that settle still runs, then rethrown first,
				// so a leftover request never hides why the test failed.
				Throwable failure = null;
				try {
					base.evaluate();
				} catch (Throwable t) {
					failure = t;
				}
				boolean settled = settle();
				if (failure != null) {
					throw failure;
				}
				if (!settled) {
					throw new AssertionError("a request of the app outlived its test");
				}
			}
		};
	}

	/**
	 * Runs the main looper until no thread of the app is at work (a request, its parsing, or an
	 * image on its way) three checks in a row, 20 ms apart; false after 20 s. A thread asleep, as
	 * the home banner's is between pages, is not at work.
	 */
	public static boolean settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		// Three quiet checks in a row are needed, since at any one check a thread may be between
		// two steps of its work; a busy check starts the count again.
		for (int quiet = 0; quiet < 3; ) {
			shadowOf(Looper.getMainLooper()).idle();
			quiet = atWork() ? 0 : quiet + 1;
			if (System.currentTimeMillis() > end) {
				return false;
			}
			Thread.sleep(20);
		}
		// A last run handles whatever the final thread posted just before it went quiet.
		shadowOf(Looper.getMainLooper()).idle();
		return true;
	}

	private static boolean atWork() {
		for (Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
			StackTraceElement[] stack = e.getValue();
			if (e.getKey() == Thread.currentThread() || stack.length == 0 || stack[0].getMethodName().startsWith("sleep")) {
				continue;
			}
			for (StackTraceElement frame : stack) {
				// A frame of the app's packages or of an image load task anywhere in the stack
				// counts as work in flight.
				if (frame.getClassName().startsWith("com.zalnolia.enjoy.")
						|| frame.getClassName().startsWith("com.nostra13.universalimageloader.core.LoadAndDisplayImageTask")) {
					return true;
				}
			}
		}
		return false;
	}

	/** Draws the activity's window to target/screens/NAME.png. */
	public static File save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// A window never laid out has width 0, and createBitmap refuses a 0 size, so it is
		// measured and laid out at 480 × 800 first.
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
			root.layout(0, 0, 480, 800);
		}
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, name + ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	/** The seconds a countdown (RushBuyCountDownTimerView) shows: its days, hours, minutes and seconds. */
	public static long countdown(View timer) {
		// Each pair is read decade then unit and scaled: 01 days, 02 hours, 30 min and 05 s give
		// 86400 + 7200 + 1800 + 5 = 95405.
		long left = 0;
		int[][] digits = {{com.zalnolia.hangmao.R.id.tv_day_decade, com.zalnolia.hangmao.R.id.tv_day_unit, 86400},
				{com.zalnolia.hangmao.R.id.tv_hour_decade, com.zalnolia.hangmao.R.id.tv_hour_unit, 3600},
				{com.zalnolia.hangmao.R.id.tv_min_decade, com.zalnolia.hangmao.R.id.tv_min_unit, 60},
				{com.zalnolia.hangmao.R.id.tv_sec_decade, com.zalnolia.hangmao.R.id.tv_sec_unit, 1}};
		for (int[] d : digits) {
			left += Long.parseLong(text(timer, d[0]) + text(timer, d[1])) * d[2];
		}
		return left;
	}

	/**
	 * Runs the action (a tap) and waits until its request is at the server, which holds it there
	 * while the test holds the server; then runs the main looper.
	 */
	public static void atServer(StubServer server, String path, Runnable action) throws InterruptedException {
		// The mark is taken before the action, so the action's own request is what the loop looks
		// for.
		int mark;
		synchronized (server.log) {
			mark = server.log.size();
		}
		action.run();
		long end = System.currentTimeMillis() + 20000;
		while (true) {
			synchronized (server.log) {
				if (server.log.subList(mark, server.log.size()).contains(path)) {
					break;
				}
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + path);
			}
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Two requests that cross: the first tap's request is answered, and its reply is handled while
	 * the second tap's request waits at the server, until the condition holds (the first reply is
	 * shown); then the second is answered. The second tap must not run the main looper itself.
	 */
	public static void crossing(StubServer server, String path, Runnable first, Runnable second,
			BooleanSupplier firstShown) throws InterruptedException {
		// The server's lock is held while the first request arrives and released afterwards, which
		// lets the server answer it.
		synchronized (server) {
			atServer(server, path, first);
		}
		long end = System.currentTimeMillis() + 20000;
		// Waits, up to 20 s and without failing, for the app to finish parsing the first reply
		// before the second tap.
		while (atWork() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// The lock is taken again, so the second request waits at the server while until shows the
		// first reply; leaving the block lets it be answered.
		synchronized (server) {
			atServer(server, path, second);
			until(firstShown);
		}
	}

	/**
	 * Runs the action with the server stand-in stopped, as with no network, until the app has
	 * handled the failure; the action's result.
	 */
	public static <T> T offline(Callable<T> action) throws Exception {
		// Restarted in finally, even if the action or settle throws, so that later tests have a
		// server.
		StubServer.stop();
		try {
			T result = action.call();
			assertTrue(settle());
			return result;
		} finally {
			StubServer.start();
		}
	}

	/**
	 * Runs the action while the server answers this path as one it doesn't know (code 0), until the
	 * app has handled that refusal; the action's result.
	 */
	public static <T> T refused(StubServer server, String path, Callable<T> action) throws Exception {
		// Removing the route makes the server answer the path as unknown; the route is put back in
		// finally even if the wait fails.
		StubServer.Route route = server.routes.remove(path);
		try {
			int mark;
			synchronized (server.log) {
				mark = server.log.size();
			}
			T result = action.call();
			served(server, mark, path);
			return result;
		} finally {
			server.routes.put(path, route);
		}
	}

	/** Pulls the list up from its end while the server refuses this path, until the refusal is handled. */
	public static void pullRefused(StubServer server, View list, String path) throws Exception {
		refused(server, path, () -> {
			pull(list, false);
			return null;
		});
	}
}
