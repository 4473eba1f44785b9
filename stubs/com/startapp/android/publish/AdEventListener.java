// Stand-in for the StartApp SDK: the outcome of StartAppAd.loadAd.
package com.startapp.android.publish;

public interface AdEventListener {
	void onReceiveAd(Ad ad);
	void onFailedToReceiveAd(Ad ad);
}
