/*
 * Runs the whole generate flow under Robolectric. It fills in the main screen, opens the loading
 * screen with the intent the main screen sent, and records each progress text as it changes. It
 * then checks the final result, the console log and the share intent.
 */
package com.fenleria.elmiri;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

	@Test
	public void playsConsoleThenShowsAndSharesResult() throws Exception {
		Activity main = Start.launch();
		((EditText) main.findViewById(R.id.et_player)).setText("#P2Q8");
		// One plus click raises gems from the default 10000 to the 20000 that the progress text
		// expects, while gold and both elixirs keep their defaults.
		main.findViewById(R.id.bt_gems_plus).performClick();
		main.findViewById(R.id.btnGenerate).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();

		// The loading screen gets the main screen's intent unchanged, so it reads the same tag and
		// amounts as extras.
		Activity loading = Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
		TextView progress = loading.findViewById(R.id.tv_progress);
		List<String> steps = new ArrayList<>();
		// Only changes made after this watcher is attached are recorded, so the expected list
		// begins with the first text set after setup.
		progress.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				steps.add(s.toString());
			}
		});
		//The worker thread takes 500 ms a step, 39 steps
		View result = loading.findViewById(R.id.linearResult);
		// 39 steps at 500 ms take about 19.5 s, so the 40 s limit leaves margin. Each pass idles
		// the main looper so that UI updates posted by the worker actually run.
		for (long end = System.currentTimeMillis() + 40000; result.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end; ) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}

		assertEquals(Arrays.asList("WORKING...", "Requesting Servers...", "Attemping Connection for #P2Q8...",
				"Waiting for Server...", "Connection established",
				"Connected to: #P2Q8 \n Generating: 20000 GEMS | 2000000 Gold | 2000000 Elixir | 40000 Dark Elixir",
				"Generating resources...", "User verification : Success", "Congratulations!"), steps);
		assertEquals(View.GONE, loading.findViewById(R.id.progressBar1).getVisibility());
		String shown = "You got 20000 Gems, 2000000 Gold, 2000000 Elixir and 40000 Dark Elixir";
		assertEquals(shown, ((TextView) loading.findViewById(R.id.tv_result)).getText().toString());
		// Console entries are joined by " \n \n", so splitting on it gives one element per step,
		// 39 in all.
		String[] console = ((TextView) loading.findViewById(R.id.tv_console)).getText().toString().split(" \n \n");
		assertEquals(39, console.length);
		assertEquals(" >Preparing Generator!", console[0]);
		assertEquals(" >WAITING FOR USER", console[36]);

		loading.findViewById(R.id.btnShare).performClick();
		Intent chooser = shadowOf(loading).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(shown, send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
