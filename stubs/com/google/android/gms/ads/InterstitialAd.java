// Stand-in for the AdMob SDK. No ad server is reached: a load fails unless a test sets hasAd,
// and show() counts in shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	public static boolean hasAd = false;
	public static int shown = 0;
	private AdListener listener;

	public InterstitialAd(Context context) {}

	public void setAdUnitId(String id) {}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/**
	 * Answers at once inside loadAd; the real SDK answers later, asynchronously.
	 */
	public void loadAd(AdRequest request) {
		if (hasAd) listener.onAdLoaded();
		else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
	}

	public void show() {
		shown++;
	}
}
