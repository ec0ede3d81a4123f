/*
 * Walks through the app's start in one Robolectric test. The Application instance must exist, the
 * welcome screen is drawn and finishes once the server log records the init call, and the intent
 * it starts opens the main screen. Each of the five tabs is then clicked in turn, its
 * characteristic view is checked and a picture is saved.
 */
package com.zalnolia.enjoy;

import android.content.Intent;
import android.widget.RadioGroup;

import com.zalnolia.enjoy.activity.MainActivity;
import com.zalnolia.enjoy.activity.WelcomeActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;
import com.zalnolia.hangmao.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the Application from the manifest, the launcher screen, then the main screen and its tabs, each drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
	@Rule
	public final TestRule settled = Screens.settled();

	@Test
	public void start() throws Exception {
		final StubServer server = StubServer.start();
		assertNotNull(EnjoyApplication.app);
		final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(Screens.save(welcome, "welcome").length() > 0);
		Screens.until(welcome::isFinishing);
		assertTrue(server.log.contains("/load/servlet/init"));
		Intent intent = shadowOf(welcome).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
		Screens.save(main, "main");
		RadioGroup tabs = (RadioGroup) main.findViewById(R.id.tabs_rg);
		// shown and names run in tab order, so index i pairs the i-th RadioGroup child with the
		// view it should reveal and the name its picture is saved under.
		int[] shown = {R.id.pagerAdv, R.id.lv_pull_refresh, R.id.bt_insure_buy, R.id.mall_listview, R.id.ll_mine_setting};
		String[] names = {"tab_home", "tab_action", "tab_insure", "tab_integral_mal", "tab_my"};
		for (int i = 0; i < 5; i++) {
			tabs.getChildAt(i).performClick();
			// The tab name is the assertion message, so a failure says which tab did not settle or
			// show.
			assertTrue(names[i], Screens.settle());
			assertTrue(names[i], main.findViewById(shown[i]).isShown());
			Screens.save(main, names[i]);
		}
	}
}
