// Stand-in for the AdMob SDK: a banner that shows the word "Ad"; no ad server is reached.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context) {
		super(context);
		setText("Ad");
	}

	public void setAdSize(AdSize size) {}

	public void setAdUnitId(String id) {}

	/**
	 * Empty here; the SDK's loadAd fetches and shows an ad.
	 */
	public void loadAd(AdRequest request) {}
}
