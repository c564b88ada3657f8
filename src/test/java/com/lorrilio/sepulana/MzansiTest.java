/*
 * Robolectric tests for the home screen. They check that its image button opens the word list with
 * a toast, and that its menu opens About and Contact. Unlike Main, the Exit item here only
 * finishes the screen.
 */
package com.lorrilio.sepulana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MzansiTest {

	private final Mzansi home = Robolectric.buildActivity(Mzansi.class).setup().get();

	private String choose(int item) {
		home.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		// getNextStartedActivity takes the oldest recorded intent, so successive calls see the
		// screens in the order they were started.
		return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void imageButtonOpensWordListWithToast() {
		// performClick returns true only when a click listener ran.
		assertTrue(home.findViewById(R.id.imageButton1).performClick());
		assertEquals(Main.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		assertEquals("Designed by: Sam Reyes", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void menuOpensAboutAndContactAndExitFinishes() {
		assertEquals(About.class.getName(), choose(R.id.item1));
		assertEquals(Contact.class.getName(), choose(R.id.item2));
		home.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item3, 0);
		// Finishing, not process exit, is checked here. No security manager is needed.
		assertTrue(home.isFinishing());
	}
}
