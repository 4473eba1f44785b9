// Stand-in for the StartApp SDK: there is nothing to set up here.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * Empty here; the SDK initializes itself.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {}
}
