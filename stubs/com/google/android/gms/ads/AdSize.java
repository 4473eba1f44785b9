// Stand-in for the AdMob SDK: the one banner size CopyOfMain asks for.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
