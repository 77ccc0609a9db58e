/*
 * launch asks the package manager for the launcher intent, so the tests always open whatever
 * activity the manifest names. show walks the opened view tree depth-first from the content root,
 * one printed line per view.
 */
package com.fenleria.elmiri;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start: Robolectric hosts the app, which opens as the launcher opens it, and the main screen is
// printed, a view a line. Not in the default test run: mvn -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	//Open the activity that the manifest gives the launcher
	static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class is resolved by reflection, so the tests have no compile-time tie to the
		// launcher activity. asSubclass throws ClassCastException if that class is not an
		// Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	@Test
	public void show() throws ClassNotFoundException {
		print(launch().findViewById(android.R.id.content), "");
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() != View.NO_ID) {
			line += " " + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// A TextView with text prints that text; an empty one prints its hint instead, as an
			// empty EditText would.
			line += text.length() > 0 ? ": " + text.getText() : " (hint: " + text.getHint() + ")";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Each nesting level adds two spaces, so a view's depth shows as its indentation.
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
