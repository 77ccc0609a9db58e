/*
 * Checks the main screen under Robolectric: the default amounts, the plus and minus steppers with
 * their limits and button images, the intent that Generate sends, the toast for a blank tag and
 * the double-back exit. Each test starts from a fresh launcher activity opened in open().
 */
package com.fenleria.elmiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private Activity main;

	@Before
	public void open() throws ClassNotFoundException {
		main = Start.launch();
	}

	@Test
	public void opensFromLauncherWithDefaultAmounts() {
		assertTrue(main instanceof MainActivity);
		assertEquals("10000", text(R.id.et_gems));
		assertEquals("2000000", text(R.id.et_elexir));
		assertEquals("40000", text(R.id.et_dark_elexir));
	}

	@Test
	public void gemsStepWithinBounds() {
		// Gems run from 10000 to 50000 in steps of 10000, so four plus clicks reach the maximum.
		checkStepper(R.id.et_gems, R.id.bt_gems_plus, R.id.bt_gems_moins, 10000, 10000, 50000);
	}

	@Test
	public void elixirStepsWithinBounds() {
		// Elixir runs from 2000000 to 10000000 in steps of 2000000, again four clicks to the
		// maximum.
		checkStepper(R.id.et_elexir, R.id.bt_elexir_plus, R.id.bt_elexir_moins, 2000000, 2000000, 10000000);
	}

	@Test
	public void darkElixirStepsWithinBounds() {
		checkStepper(R.id.et_dark_elexir, R.id.bt_dark_elexir_plus, R.id.bt_dark_elexir_moins, 40000, 40000, 200000);
	}

	@Test
	public void generateStartsLoadingWithWhatTheScreenShows() {
		((EditText) main.findViewById(R.id.et_player)).setText("#P2Q8");
		main.findViewById(R.id.bt_gems_plus).performClick();
		main.findViewById(R.id.bt_elexir_plus).performClick();
		main.findViewById(R.id.bt_dark_elexir_plus).performClick();
		main.findViewById(R.id.btnGenerate).performClick();
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(LoadingActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("#P2Q8", started.getStringExtra(MainActivity.USER_PLAYER));
		// One plus click doubles each stepped default: gems 10000 to 20000, elixir 2000000 to
		// 4000000, dark elixir 40000 to 80000. Gold has no click and stays at 2000000.
		assertEquals("20000", started.getStringExtra(MainActivity.USER_GEMS));
		assertEquals("2000000", started.getStringExtra(MainActivity.USER_GOLD));
		assertEquals("4000000", started.getStringExtra(MainActivity.USER_ELEXIR));
		assertEquals("80000", started.getStringExtra(MainActivity.USER_DARK_ELEXIR));
	}

	@Test
	public void generateWithBlankTagOnlyToasts() {
		((EditText) main.findViewById(R.id.et_player)).setText("   ");
		main.findViewById(R.id.btnGenerate).performClick();
		assertEquals("You did not enter your player tag", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		// The first press only toasts and leaves the activity open. The second press follows at
		// once, well inside the two-second window, and finishes it.
		main.onBackPressed();
		assertEquals(main.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	//From min, + steps up to max and stops there, then - steps down to min and stops there
	private void checkStepper(int field, int plus, int minus, int min, int step, int max) {
		assertEquals(R.drawable.bt_disabled_moins, image(minus));
		// For gems (10000, 10000, 50000) this loop expects 20000, 30000, 40000 and 50000, and the
		// down loop expects 40000 back to 10000.
		for (int value = min + step; value <= max; value += step) {
			main.findViewById(plus).performClick();
			assertEquals("" + value, text(field));
			assertEquals(R.drawable.but_moins, image(minus));
		}
		assertEquals(R.drawable.bt_disabled_plus, image(plus));
		// A plus click at the maximum leaves the value unchanged, as the disabled image shows.
		main.findViewById(plus).performClick();
		assertEquals("" + max, text(field));
		for (int value = max - step; value >= min; value -= step) {
			main.findViewById(minus).performClick();
			assertEquals("" + value, text(field));
			assertEquals(R.drawable.but_plus, image(plus));
		}
		assertEquals(R.drawable.bt_disabled_moins, image(minus));
		// A minus click at the minimum likewise changes nothing.
		main.findViewById(minus).performClick();
		assertEquals("" + min, text(field));
	}

	private String text(int id) {
		return ((EditText) main.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		// Compares images by the drawable resource that the ImageView's current drawable was
		// created from.
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
