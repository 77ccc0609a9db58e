package com.fenleria.elmiri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
		assertEquals("2000000", text(R.id.et_elexir));
		assertEquals("40000", text(R.id.et_dark_elexir));
	}

	@Test
	public void elixirStepsWithinBounds() {
		checkStepper(R.id.et_elexir, R.id.bt_elexir_plus, R.id.bt_elexir_moins, 2000000, 2000000, 10000000);
	}

	@Test
	public void darkElixirStepsWithinBounds() {
		checkStepper(R.id.et_dark_elexir, R.id.bt_dark_elexir_plus, R.id.bt_dark_elexir_moins, 40000, 40000, 200000);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		main.onBackPressed();
		assertEquals(main.getString(R.string.press_again_exit_app), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	//From min, + steps up to max and stops there, then - steps down to min and stops there
	private void checkStepper(int field, int plus, int minus, int min, int step, int max) {
		assertEquals(R.drawable.bt_disabled_moins, image(minus));
		for (int value = min + step; value <= max; value += step) {
			main.findViewById(plus).performClick();
			assertEquals("" + value, text(field));
			assertEquals(R.drawable.but_moins, image(minus));
		}
		assertEquals(R.drawable.bt_disabled_plus, image(plus));
		main.findViewById(plus).performClick();
		assertEquals("" + max, text(field));
		for (int value = max - step; value >= min; value -= step) {
			main.findViewById(minus).performClick();
			assertEquals("" + value, text(field));
			assertEquals(R.drawable.but_plus, image(plus));
		}
		assertEquals(R.drawable.bt_disabled_moins, image(minus));
		main.findViewById(minus).performClick();
		assertEquals("" + min, text(field));
	}

	private String text(int id) {
		return ((EditText) main.findViewById(id)).getText().toString();
	}

	private int image(int id) {
		return shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
