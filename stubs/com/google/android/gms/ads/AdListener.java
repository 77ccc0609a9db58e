// Stand-in for Google Mobile Ads, which is not served here: its callbacks are never called.
package com.google.android.gms.ads;

/**
 * Only onAdClosed is declared; the real AdListener also has callbacks such as onAdLoaded.
 */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
