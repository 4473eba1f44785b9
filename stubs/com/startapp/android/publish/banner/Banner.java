// Stand-in for the StartApp SDK: a banner that shows the word "Ad" and has an ad only when a
// test sets StartAppAd.hasAd.
package com.startapp.android.publish.banner;

import android.content.Context;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;

public class Banner extends TextView {
	private BannerListener listener;

	public Banner(Context context) {
		super(context);
		setText("Ad");
	}

	public void setBannerListener(BannerListener listener) {
		this.listener = listener;
	}

	public void showBanner() {
		// Answers at once from StartAppAd.hasAd; the SDK fetches an ad.
		if (StartAppAd.hasAd) listener.onReceiveAd(this);
		else listener.onFailedToReceiveAd(this);
	}
}
