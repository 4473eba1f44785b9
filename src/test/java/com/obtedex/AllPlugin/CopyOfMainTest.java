/*
 * Robolectric tests of the CopyOfMain screen, driven through the Start helpers. Each test sets the
 * theme type and ad switches in Variables and the stubs' static ad fields, installs the packages
 * it needs, then launches the screen. Buttons are found by the resource name of their background.
 * A tap idles the main looper and takes the newest AlertDialog; pressing one of its buttons is
 * followed by reading the next started activity. Installed packages persist for the rest of one
 * test, so later open calls see earlier installs, while putBack restores the shared static state
 * after every test.
 */
package com.obtedex.AllPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.obtedex.AllPlugin.Variables.ThemeType;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CopyOfMainTest {
	/**
	 * Package id the screen is expected to run as; store links, the +1 URL, the launcher broadcast
	 * and the wallpaper components all embed it.
	 */
	static final String PKG = "com.evrotia.goscreenlock.theme.obtedex.greensmoke";
	/**
	 * Captured at class load so putBack can restore whatever a test changed; these statics would
	 * otherwise leak into later tests in the same JVM.
	 */
	static final ThemeType TYPE = Variables.tType;
	static final boolean WEED = Variables.isWeed, LWP_SETTINGS = Variables.isLwpSettings;

	ActivityController<CopyOfMain> controller;
	CopyOfMain main;

	@After
	public void putBack() {
		Variables.tType = TYPE;
		Variables.isWeed = WEED;
		Variables.isLwpSettings = LWP_SETTINGS;
		// The stubs keep hasAd and shown in statics, so without this one test's ad outcome and
		// show count would carry into the next.
		InterstitialAd.hasAd = StartAppAd.hasAd = false;
		InterstitialAd.shown = StartAppAd.shown = 0;
	}

	/**
	 * The type is set before launch so the new screen sees it; installs add to those from earlier
	 * open calls in the same test.
	 */
	void open(ThemeType type, String... installed) {
		Variables.tType = type;
		for (String pkg : installed) Start.install(pkg);
		controller = Start.launch();
		main = controller.get();
	}

	/**
	 * Background resource names of the container's buttons in layout order, used as keys by tap.
	 */
	List<String> buttons() {
		List<String> names = new ArrayList<>();
		for (Button b : Start.buttons(main)) names.add(Start.drawable(b));
		return names;
	}

	AlertDialog tap(String drawable) {
		// An unknown name gives index -1 and get throws; idling runs whatever the click posted
		// before the newest dialog is read.
		Start.buttons(main).get(buttons().indexOf(drawable)).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Returns null when nothing was started, which j5 and j13 use to prove a button launched
	 * nothing.
	 */
	Intent answer(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		return shadowOf(main).getNextStartedActivity();
	}

	Intent yes(String drawable, String message) {
		AlertDialog dialog = tap(drawable);
		assertEquals(message, shadowOf(dialog).getMessage());
		return answer(dialog, AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * A Play Store view intent pinned to the com.android.vending package.
	 */
	void assertStore(Intent intent, String uri) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
		assertEquals("com.android.vending", intent.getPackage());
	}

	@Test
	public void j1_opensLockerScreenOfThisBuild() {
		// Lines come from Start.screen: text size in sp with the text, or a 1-based button number
		// with its drawable name.
		open(Variables.tType);
		assertEquals(Arrays.asList("PlusOneButton \"+1\"",
				"22.0sp: " + Variables.applicationName,
				"18.0sp: This theme works only with GO Locker and GO Launcher EX, if you don't have it you may download it from Google Play",
				"18.0sp: Tap 'Set Theme' button to use this theme",
				"button 1: setthemebt",
				"18.0sp: If you like our theme please rate it in Google Play by clicking button below",
				"button 2: googleplaybt",
				"18.0sp: You can also like us on facebook to get latest information about our themes",
				"button 3: facebookbt",
				"AdView \"Ad\""), Start.screen(main));
	}

	@Test
	public void j1_otherThemeTypesShowTheirButtons() {
		// Every non-wallpaper type shows the same three buttons in the same order.
		for (ThemeType type : new ThemeType[] {ThemeType.adw, ThemeType.contact, ThemeType.launcher, ThemeType.sms}) {
			open(type);
			assertEquals(type.name(), Arrays.asList("setthemebt", "googleplaybt", "facebookbt"), buttons());
		}
		// Wallpaper builds reverse the order and end with setlivewallpaper; settings is added only
		// while isLwpSettings is true, which putBack resets.
		open(ThemeType.lwp);
		assertEquals(Arrays.asList("facebookbt", "googleplaybt", "setlivewallpaper"), buttons());
		Variables.isLwpSettings = true;
		open(ThemeType.lwp);
		assertEquals(Arrays.asList("facebookbt", "googleplaybt", "setlivewallpaper", "settings"), buttons());
	}

	@Test
	public void j2_admobBannerBelowContainerAndInterstitialShownWhenLoaded() {
		// Both sources have an ad, yet only the AdMob interstitial is shown; StartApp stays at 0.
		InterstitialAd.hasAd = true;
		StartAppAd.hasAd = true;
		open(ThemeType.locker);
		LinearLayout parent = main.findViewById(R.id.mainLL);
		// The AdMob banner is the last child of mainLL, directly below mainContainer.
		assertEquals(R.id.mainContainer, parent.getChildAt(parent.getChildCount() - 2).getId());
		assertTrue(parent.getChildAt(parent.getChildCount() - 1) instanceof AdView);
		assertEquals(1, InterstitialAd.shown);
		assertEquals(0, StartAppAd.shown);
	}

	@Test
	public void j2_admobFailureFallsBackToStartApp() {
		// With neither source filling, nothing is shown at all.
		open(ThemeType.locker);
		assertEquals(0, StartAppAd.shown);
		// Now AdMob fails with no fill and StartApp has an ad, so the fallback shows it once.
		StartAppAd.hasAd = true;
		open(ThemeType.locker);
		assertEquals(0, InterstitialAd.shown);
		assertEquals(1, StartAppAd.shown);
	}

	@Test
	public void j2_weedUsesStartAppAlone() {
		// With isWeed set, the AdMob interstitial is never shown even though it has an ad, and the
		// banner is StartApp's.
		Variables.isWeed = true;
		InterstitialAd.hasAd = true;
		StartAppAd.hasAd = true;
		open(ThemeType.locker);
		LinearLayout parent = main.findViewById(R.id.mainLL);
		assertTrue(parent.getChildAt(parent.getChildCount() - 1) instanceof Banner);
		assertEquals(0, InterstitialAd.shown);
		assertEquals(1, StartAppAd.shown);
	}

	@Test
	public void j3_plusOneInitializedOnEveryResume() {
		open(ThemeType.locker);
		PlusOneButton plusOne = main.findViewById(R.id.plus_one_button);
		// Values that differ from the expected ones, so the assertions only pass if resume
		// initializes the button again.
		plusOne.initialize(null, 5);
		controller.pause().resume();
		assertEquals("https://market.android.com/details?id=" + PKG, plusOne.url);
		// Request code 0 and the market URL come from the screen's own initialize call.
		assertEquals(0, plusOne.requestCode);
	}

	@Test
	public void j4_adw() {
		open(ThemeType.adw);
		// Without ADW the prompt leads to a details URL, while the other launchers' prompts use
		// search?q=pname: URLs.
		assertStore(yes("setthemebt", "ADW.Launcher is not installed, do you want to install it?"), "market://details?id=org.adw.launcher");
		open(ThemeType.adw, "org.adw.launcher");
		Intent chooser = yes("setthemebt", "Do you want to run ADW.Launcher?");
		// With ADW installed, a chooser wraps the SET_THEME intent, which names this theme's
		// package.
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent theme = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("org.adw.launcher.SET_THEME", theme.getAction());
		assertEquals(PKG, theme.getStringExtra("org.adw.launcher.theme.NAME"));
	}

	@Test
	public void j5_contact() {
		open(ThemeType.contact, "com.jbapps.contact");
		assertEquals("com.jbapps.contact", yes("setthemebt", "Do you want to run GO Contacts?").getComponent().getPackageName());
		// Both contact packages are installed by now, and the pro one is chosen.
		open(ThemeType.contact, "com.jbapps.contactpro");
		assertEquals("com.jbapps.contactpro", yes("setthemebt", "Do you want to run GO Contacts?").getComponent().getPackageName());
	}

	@Test
	public void j5_contactNotInstalledOffersOkOnly() {
		open(ThemeType.contact);
		AlertDialog dialog = tap("setthemebt");
		assertEquals("GO Contacts is not installed on your device...", shadowOf(dialog).getMessage());
		// Only the neutral OK button is visible; pressing it closes the dialog and starts nothing.
		assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		assertNull(answer(dialog, AlertDialog.BUTTON_NEUTRAL));
	}

	@Test
	public void j6_launcher() {
		open(ThemeType.launcher);
		assertStore(yes("setthemebt", "GO Launcher EX is not installed, do you want to install it?"), "market://search?q=pname:com.gau.go.launcherex");
		open(ThemeType.launcher, "com.gau.go.launcherex");
		Intent launch = yes("setthemebt", "Do you want to run GO Launcher EX?");
		assertEquals("com.gau.go.launcherex", launch.getComponent().getPackageName());
		// Besides launching GO Launcher EX, the screen sends a theme broadcast with type 1 and its
		// package, then finishes.
		Intent broadcast = shadowOf(main.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.gau.go.launcherex.MyThemes.mythemeaction", broadcast.getAction());
		assertEquals(1, broadcast.getIntExtra("type", 0));
		assertEquals(PKG, broadcast.getStringExtra("pkgname"));
		assertTrue(main.isFinishing());
	}

	@Test
	public void j7_lockerRunsWithBothInstalled() {
		open(ThemeType.locker, "com.gau.go.launcherex", "com.evrotia.goscreenlock");
		// Needs both packages installed; the locker's MyThemes activity is started.
		assertEquals(new ComponentName("com.evrotia.goscreenlock", "com.evrotia.goscreenlock.theme.mythemes.MyThemes"),
				yes("setthemebt", "Do you want to run GO Locker?").getComponent());
	}

	@Test
	public void j7_lockerPromptsForEachMissingAppLauncherOnTop() {
		open(ThemeType.locker);
		// One tap with neither app installed shows two prompts, the launcher's shown last and so
		// on top.
		assertEquals("GO Launcher EX is not installed, do you want to install it?", shadowOf(tap("setthemebt")).getMessage());
		assertEquals(2, ShadowDialog.getShownDialogs().size());
		// With the launcher installed, only the locker's own install prompt remains.
		open(ThemeType.locker, "com.gau.go.launcherex");
		assertStore(yes("setthemebt", "GO Locker is not installed, do you want to install it?"), "market://search?q=pname:com.evrotia.goscreenlock");
	}

	@Test
	public void j8_sms() {
		open(ThemeType.sms);
		assertStore(yes("setthemebt", "GO SMS Pro is not installed, do you want to install it?"), "market://search?q=pname:com.jb.gosms");
		open(ThemeType.sms, "com.jb.gosms");
		assertEquals(new ComponentName("com.jb.gosms", "com.jb.gosms.themeinfo.ThemeSettingTabActivity"),
				yes("setthemebt", "Do you want to run GO SMS Pro?").getComponent());
	}

	@Test
	public void j9_rateOpensStoreListing() {
		open(ThemeType.locker);
		// Rating opens the store listing at once, without a dialog.
		tap("googleplaybt");
		assertEquals("market://details?id=" + PKG, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void j10_facebookOpensLink() {
		open(ThemeType.locker);
		// Also opens without a dialog, straight to the configured link.
		tap("facebookbt");
		assertEquals(Variables.facebookLink, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void j11_setLiveWallpaper() {
		open(ThemeType.lwp);
		// The change-live-wallpaper intent names this package's OGLWallpaperService.
		Intent intent = yes("setlivewallpaper", "Do you want to set new wallpaper on your screen?");
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(PKG, PKG + ".OGLWallpaperService"),
				intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
	}

	@Test
	public void j12_wallpaperSettings() {
		Variables.isLwpSettings = true;
		open(ThemeType.lwp);
		assertEquals(new ComponentName(PKG, PKG + ".SettingsActivity"),
				yes("settings", "Do you want to run wallpaper settings?").getComponent());
	}

	@Test
	public void j13_noClosesEveryDialogAndStartsNothing() {
		Variables.isLwpSettings = true;
		open(ThemeType.lwp);
		assertNull(answer(tap("setlivewallpaper"), AlertDialog.BUTTON_NEGATIVE));
		assertNull(answer(tap("settings"), AlertDialog.BUTTON_NEGATIVE));
		for (ThemeType type : new ThemeType[] {ThemeType.adw, ThemeType.contact, ThemeType.launcher, ThemeType.locker, ThemeType.sms}) {
			// All five apps are installed, so each type reaches its run dialog rather than an
			// install prompt.
			open(type, "org.adw.launcher", "com.jbapps.contact", "com.gau.go.launcherex", "com.evrotia.goscreenlock", "com.jb.gosms");
			assertNull(type.name(), answer(tap("setthemebt"), AlertDialog.BUTTON_NEGATIVE));
		}
	}
}
