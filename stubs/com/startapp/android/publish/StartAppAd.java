// Stand-in for the StartApp SDK. No ad server is reached: a load fails unless a test sets hasAd,
// and showAd() counts in shown.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
	public static boolean hasAd = false;
	public static int shown = 0;

	public StartAppAd(Context context) {}

	/**
	 * Answers at once; the SDK answers after fetching.
	 */
	public void loadAd(AdEventListener listener) {
		if (hasAd) listener.onReceiveAd(this);
		else listener.onFailedToReceiveAd(this);
	}

	public void showAd() {
		shown++;
	}

	public void onResume() {}

	public void onPause() {}
}
