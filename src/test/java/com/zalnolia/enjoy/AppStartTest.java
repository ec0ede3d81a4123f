package com.zalnolia.enjoy;

import com.zalnolia.enjoy.activity.WelcomeActivity;
import com.zalnolia.enjoy.application.EnjoyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The start: the Application from the manifest, then the launcher screen, each screen drawn. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

	@Test
	public void start() throws Exception {
		final StubServer server = StubServer.start();
		assertNotNull(EnjoyApplication.app);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		assertTrue(Screens.save(welcome, "welcome").length() > 0);
		Screens.until(() -> server.log.contains("/load/servlet/init"));
	}
}
