/*
 * Static, mutable build settings: ad and StartApp identifiers, the title text, the Facebook link,
 * and switches that tests flip and then restore.
 */
package com.obtedex.AllPlugin;

/**
 * Settings of this build, read once by CopyOfMain when the screen opens.
 */
public class Variables {

	public enum ThemeType { lwp, adw, contact, launcher, locker, sms }

	public static String facebookLink = "https://www.facebook.com/";
	public static String admobBannerID = "admob-banner-id";
	public static String admobInterID = "admob-interstitial-id";
	public static String startappAppID = "startapp-app-id";
	public static String startappDeveloperID = "startapp-developer-id";
	public static String applicationName = "Locker Theme";
	/**
	 * When true, the screen uses only StartApp's banner and interstitial, as CopyOfMainTest
	 * checks.
	 */
	public static boolean isWeed = false;
	public static boolean isLwpSettings = false;
	public static ThemeType tType = ThemeType.locker;
}
