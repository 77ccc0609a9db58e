/*
 * Builds a plain-text share message from the four amounts, formatted through the tv_result string
 * resource, and hands it to the system app chooser.
 */
package com.fenleria.elmiri.data;

import android.app.Activity;
import android.content.Intent;

import com.fenleria.elmiri.R;

public class Tools {

	//Share the generated amounts with another app
	public static void methodShare(Activity activity, String gems, String gold, String elexir, String darkElexir) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.tv_result, gems, gold, elexir, darkElexir));
		// A null chooser title leaves the chooser to show its default heading.
		activity.startActivity(Intent.createChooser(share, null));
	}
}
