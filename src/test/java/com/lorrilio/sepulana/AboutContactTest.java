/*
 * Robolectric tests that drive the options menu of one screen into the About or Contact screen and
 * check the text it shows. The open helper selects a menu item and checks the started intent. It
 * then builds the target screen from that same intent, collects its text with text, and presses
 * back. Each test starts from a different screen, so both Main and Mzansi menus are covered.
 */
package com.lorrilio.sepulana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutContactTest {

	/** Chooses a menu item on the given screen, opens the screen it starts, and returns its text. */
	private String open(Activity from, int item, Class<? extends Activity> screen) {
		// Selecting through the window's options panel goes through onOptionsItemSelected, as a
		// tap on the menu would, without drawing the menu.
		from.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, item, 0);
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		Activity opened = Robolectric.buildActivity(screen, intent).setup().get();
		// The content root holds whatever the layout put inside it, so walking it captures every
		// visible label of the screen.
		String text = text(opened.findViewById(android.R.id.content));
		// Back must finish the screen, proving it adds no handling that keeps it open.
		opened.onBackPressed();
		assertTrue(opened.isFinishing());
		return text;
	}

	/**
	 * Depth-first walk: each TextView, including subclasses such as buttons, adds its text plus a
	 * newline, in child order. So a screen with two labels reads "A\nB\n". Any other leaf view
	 * adds an empty string.
	 */
	private String text(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText() + "\n";
		}
		String text = "";
		// The instanceof check sits in the loop condition, so a plain View runs zero iterations
		// and returns "".
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += text(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	@Test
	public void aboutShowsWhatTheAppIs() {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		assertEquals("Sepulana\nA Sepulana (Mapulana) to English word list.\n", open(main, R.id.item1, About.class));
	}

	@Test
	public void contactShowsWhoMadeTheApp() {
		Mzansi home = Robolectric.buildActivity(Mzansi.class).setup().get();
		assertEquals("Designed by: Sam Reyes\n", open(home, R.id.item2, Contact.class));
	}
}
