/*
 * Robolectric tests for the splash screen. The first launches whatever activity the manifest marks
 * as launcher and checks that it is Splash, without a title or action bar. It then waits in real
 * time for the timer to start Mzansi after at least 8 s. The second shortens Delay, leaves early
 * with back and checks that no home screen is started afterwards.
 */
package com.lorrilio.sepulana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the app as a phone's launcher does; the README's start command runs this. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

	@Test
	public void launcherShowsSplashThenOpensHome() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The package manager answers from the app's manifest, so this follows the launcher entry
		// rather than naming Splash.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		// Taken before setup so the measured wait covers the whole time from creation.
		long started = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();

		assertTrue(splash instanceof Splash);
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertNull(splash.getActionBar());
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertEquals("Sepulana", ((TextView) content.getChildAt(0)).getText().toString());
		assertFalse(splash.isFinishing());

		Intent next = null;
		// Polls every 50 ms with a 12 s ceiling, so a timer that never fires fails below on a null
		// intent.
		while (next == null && System.currentTimeMillis() - started < 12000) {
			Thread.sleep(50);
			next = shadowOf(splash).getNextStartedActivity();
		}
		// Elapsed time under 8000 ms means the home screen opened too early.
		assertTrue("the timer fired before 8 s", System.currentTimeMillis() - started >= 8000);
		assertEquals(Mzansi.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		// Building Mzansi from the very intent sent checks that it can start from it.
		Robolectric.buildActivity(Mzansi.class, next).setup();
	}

	@Test
	public void leavingSplashEarlyOpensNoHome() throws Exception {
		ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class);
		// Set on the instance before setup runs onCreate, so the 3000 ms value is in place when
		// the timer is scheduled.
		controller.get().Delay = 3000;
		Splash splash = controller.setup().get();

		splash.onBackPressed();
		assertTrue(splash.isFinishing());
		// Drives the screen through the rest of its lifecycle, as leaving the app would.
		controller.pause().stop().destroy();
		// 4000 ms outlasts the 3000 ms delay, so a timer still pending would have fired by now.
		Thread.sleep(4000);
		assertNull(shadowOf(splash).getNextStartedActivity());
	}
}
