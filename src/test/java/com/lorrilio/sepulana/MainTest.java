/*
 * Robolectric tests for the word list screen: the full list, the search filter and the options
 * menu. Typing into the search field triggers a filter whose results arrive later, so type polls
 * until the adapter reaches the expected count. row renders one adapter row and reads its text.
 * The exit test swaps in a security manager so that System.exit throws instead of ending the JVM.
 */
package com.lorrilio.sepulana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	/**
	 * JUnit makes a new instance per test, so each test gets a freshly created Main with an
	 * unfiltered list.
	 */
	private final Main main = Robolectric.buildActivity(Main.class).setup().get();
	private final ListView list = main.findViewById(R.id.list_view);

	/** Types into the search field and waits for the filter, which runs off the UI thread. */
	private ListAdapter type(String text, int expectedCount) throws InterruptedException {
		((EditText) main.findViewById(R.id.inputSearch)).setText(text);
		// Up to 500 rounds of 10 ms, about 5 s. Idling the main looper delivers the filter results
		// posted back to the UI thread. On timeout the adapter is still returned, and the caller's
		// assert reports the wrong count.
		for (int i = 0; i < 500 && list.getAdapter().getCount() != expectedCount; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return list.getAdapter();
	}

	private String row(ListAdapter adapter, int position) {
		// A null convertView makes the adapter inflate a new row, so no recycled view can hold
		// stale text.
		return ((TextView) adapter.getView(position, null, list).findViewById(R.id.product_name)).getText().toString();
	}

	@Test
	public void listShowsEveryEntryAndSearchNarrowsIt() throws InterruptedException {
		ListAdapter all = list.getAdapter();
		assertEquals(872, all.getCount());
		// Rows are one string of headword, "=", English word, part of speech and gloss.
		assertEquals("agente  =  agent  n.  a person who acts for another in business etc. b spy. **..", row(all, 0));

		ListAdapter hurry = type("hurry", 4);
		assertEquals(4, hurry.getCount());
		String[] headwords = { "akgobisa ", "akguswa ", "tjetjisa ", "yakgoswa " };
		for (int i = 0; i < 4; i++) {
			// Only the headword prefix, with its trailing space, is compared, so a longer word
			// starting with the same letters would fail.
			assertEquals(headwords[i], row(hurry, i).substring(0, headwords[i].length()));
		}

		assertEquals(0, type("qqq", 0).getCount());
		// Clearing the field must bring back all 872 rows, not leave the last filter applied.
		assertEquals(872, type("", 872).getCount());
	}

	@Test
	public void menuOpensAboutAndContactAndExitEndsTheProcess() {
		Window window = main.getWindow();
		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item1, 0);
		assertEquals(About.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item2, 0);
		assertEquals(Contact.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		// System.exit would end the test run: refuse it here and read its status instead.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permission) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			window.performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.item3, 0);
			// Reached only if the Exit item returned without calling System.exit.
			fail("Exit did not end the process");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// Restoring null lets later tests in the same JVM run without this manager.
			System.setSecurityManager(null);
		}
	}
}
