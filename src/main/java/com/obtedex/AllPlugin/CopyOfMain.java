/*
 * Builds a one-screen hub for a theme or live wallpaper package. onCreate copies settings from
 * Variables into fields, starts an interstitial, adds a banner to parent, then fills ll with text
 * rows and buttons chosen by the ThemeType. isWeed picks the ad network: AdMob for banner and
 * interstitial, with StartApp as the interstitial fallback, or StartApp alone. Set Theme buttons
 * test installed packages through isPackageExists, then either open the matching external app or
 * offer its Play Store page through an AlertDialog. Every dialog is stored in the shared alert
 * field, and the No and OK listeners cancel through that field as it is at click time.
 */
package com.obtedex.AllPlugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.banner.BannerListener;
import com.obtedex.AllPlugin.Variables.ThemeType;

import java.util.List;

public class CopyOfMain extends Activity {

	
	/**
	 * Copied from Variables in assignVariables. Only read inside the ThemeType.lwp block of
	 * createMainView, where true adds a settings prompt and button.
	 */
	boolean isLwpSettings = false;
	/**
	 * Picks the ad network in both prepareAdvertising and createBanner. false means AdMob banner
	 * and interstitial, with StartApp only as the interstitial fallback; true means StartApp for
	 * both.
	 */
	boolean isWeed = false;
	
	
	/**
	 * ll is the mainContainer layout that takes every row built by createMainView; parent is the
	 * mainLL layout that takes the banner. Both stay null until assignVariables runs, so no view
	 * may be added before that.
	 */
	LinearLayout ll;
	LinearLayout parent;
	
	/**
	 * Decides which block of createMainView runs and which handler the Set Theme button calls. A
	 * value that none of the checks matches gives a screen holding only the title row.
	 */
	ThemeType type;
	String admobBannerID;
	String admobInterID;
	String startappAppID;
	String startappDeveloperID;
	String appName;
	String facebookLink;
	
	/**
	 * Built once in assignVariables and reused by the wallpaper dialog's No button. It cancels
	 * whatever dialog alert holds when it is pressed, not the dialog it was attached to.
	 */
	private DialogInterface.OnClickListener negativeCL;
	
	private InterstitialAd interstitialAd;
	private StartAppAd startAppAd;
	private PlusOneButton plusOneButton;
	private AdRequest adRequest2;
	/**
	 * Holds the most recently created dialog. Each handler overwrites it just before show(), and
	 * the No and OK listeners cancel through it rather than through their dialog argument.
	 */
	private AlertDialog alert;
	
	/**
	 * Order matters. setContentView must come first so assignVariables can find mainLL,
	 * mainContainer and the plus one button. assignVariables must come before the ad and view
	 * setup, because they read the IDs, isWeed, type, parent and ll that it fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		assignVariables();
		prepareAdvertising();
		createBanner();
		debugMe(getPackageName()+appName);
		createMainView();
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * StartApp is initialised on both paths, because it is either the only network or the
	 * fallback. In each branch the ad shows itself from its load callback, so an interstitial
	 * appears at startup as soon as one arrives, not after a user action.
	 */
	void prepareAdvertising(){
		StartAppSDK.init(this, startappDeveloperID, startappAppID, false);
		startAppAd = new StartAppAd(this);
	
		if(!isWeed){
			interstitialAd = new InterstitialAd(this);
				interstitialAd.setAdUnitId(admobInterID);
				adRequest2 = new AdRequest.Builder().build();
				// The listener is attached before loadAd at the end of this branch, so the load
				// result reaches the callbacks below.
				interstitialAd.setAdListener(new AdListener()
				{
					@Override
					public void onAdClosed() {
					
						super.onAdClosed();
					}
	
					@Override
					public void onAdFailedToLoad(int errorCode) {
					
						System.out.println("ERROR LOADIN INTER");
						// Fall back to a StartApp interstitial when AdMob has none
						startAppAd.loadAd(new AdEventListener() {
		
							@Override
							public void onReceiveAd(Ad ad) {
								startAppAd.showAd();
								
							}
		
							// When the StartApp request also fails, nothing is shown and nothing
							// is retried.
							@Override
							public void onFailedToReceiveAd(Ad ad) {
								
							}
						});
					
						
						super.onAdFailedToLoad(errorCode);
					}
	
					@Override
					public void onAdLeftApplication() {
					
						super.onAdLeftApplication();
					}
	
					// Shows the interstitial the moment it finishes loading. This ties its display
					// to network timing during onCreate.
					@Override
					public void onAdLoaded() {
					
						interstitialAd.show();
						super.onAdLoaded();
					}
	
					@Override
					public void onAdOpened() {
					
						super.onAdOpened();
					}
				});
				interstitialAd.loadAd(adRequest2);
		}else{
			// With isWeed set, StartApp is the only source. A failed load just leaves the screen
			// without an interstitial.
			startAppAd.loadAd(new AdEventListener() {
				
				@Override
				public void onReceiveAd(Ad ad) {
					startAppAd.showAd();
					
				}
				
				@Override
				public void onFailedToReceiveAd(Ad ad) {
					
				}
			});
			
		}
	}
	
	/**
	 * Sets up the plus one button with this app's store page URL, built from the package name, and
	 * request code 0. plusOneButton comes from the layout in assignVariables, so this relies on
	 * onCreate having run. StartApp gets the resume and pause events forwarded; prepareAdvertising
	 * creates it before the first resume.
	 */
	@Override
	protected void onResume() {
		plusOneButton.initialize("https://market.android.com/details?id="+getPackageName(), 0);
		if (startAppAd != null) {
			startAppAd.onResume();
		}
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		if (startAppAd != null) {
			startAppAd.onPause();
		}
		super.onPause();
	}
	
	/**
	 * Formats both codes without separators, so requestCode 5 and resultCode -1 become
	 * "requestCode5\nresultCode-1\n". The string is handed to debugMe before the normal super
	 * call.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		String temp="";
		temp+="requestCode"+requestCode+"\n";
		temp+="resultCode"+resultCode+"\n";
		
		debugMe(temp);
		
		super.onActivityResult(requestCode, resultCode, data);
	}

	
	/**
	 * Appends rows in display order: the title at 22, then pairs of an 18-size prompt and its
	 * button. The adw, contact, launcher and sms blocks add the same rows, set theme then rate
	 * then social link; locker adds a requirements line in front of them. type holds one value, so
	 * at most one block runs.
	 */
	void createMainView(){
		AddTextView(appName, 22);
		float size = 18;
		// The live wallpaper layout has no Set Theme button. It offers the social link, rating,
		// wallpaper setting and, optionally, a settings screen.
		if(type == ThemeType.lwp){
			AddTextView("Like us on Facebook", size);
			addFacebookButton();
			AddTextView("If you like our Live Wallpaper please rate it in Google Play", size);
			addMarketButton();
			AddTextView("Quickly set this Live Wallpaper", size);
			addSetWallpaperButton();
			// The settings row and button appear only when Variables enabled isLwpSettings.
			if(isLwpSettings){
				AddTextView("Live Wallpaper Settings", size);
				addWallpaperSettingsButton();
			}
		}
		
		if(type == ThemeType.adw){
			AddTextView("Tap 'Set Theme' button to use this theme", size);
			AddSetThemeButton();
			AddTextView("If you like our theme please rate it in Google Play by clicking button below", size);
			addMarketButton();
			AddTextView("You can also like us on facebook to get latest information about our themes", size);
			addFacebookButton();
		}
		
		if(type == ThemeType.contact){
			AddTextView("Tap 'Set Theme' button to use this theme", size);
			AddSetThemeButton();
			AddTextView("If you like our theme please rate it in Google Play by clicking button below", size);
			addMarketButton();
			AddTextView("You can also like us on facebook to get latest information about our themes", size);
			addFacebookButton();
		}
		if(type == ThemeType.launcher){
			AddTextView("Tap 'Set Theme' button to use this theme", size);
			AddSetThemeButton();
			AddTextView("If you like our theme please rate it in Google Play by clicking button below", size);
			addMarketButton();
			AddTextView("You can also like us on facebook to get latest information about our themes", size);
			addFacebookButton();
		}
		// The extra line names the two apps that handleLockerSetThemeClick later requires
		// together.
		if(type == ThemeType.locker){
			AddTextView("This theme works only with GO Locker and GO Launcher EX, if you don't have it you may download it from Google Play", size);
			AddTextView("Tap 'Set Theme' button to use this theme", size);
			AddSetThemeButton();
			AddTextView("If you like our theme please rate it in Google Play by clicking button below", size);
			addMarketButton();
			AddTextView("You can also like us on facebook to get latest information about our themes", size);
			addFacebookButton();
		}
		
		if(type == ThemeType.sms){
			AddTextView("Tap 'Set Theme' button to use this theme", size);
			AddSetThemeButton();
			AddTextView("If you like our theme please rate it in Google Play by clicking button below", size);
			addMarketButton();
			AddTextView("You can also like us on facebook to get latest information about our themes", size);
			addFacebookButton();
		}
	}
	
	/**
	 * Each call appends one centred TextView to ll at full width and wrapped height. The size goes
	 * through setTextSize(float), which takes scaled pixels. The colour is an ARGB hex string, so
	 * its first byte sets the alpha.
	 */
	void AddTextView(String text, float size){
		TextView tv = new TextView(this);
		tv.setGravity(Gravity.CENTER);
		tv.setTextSize(size);
		tv.setTextColor(Color.parseColor("#a0ffffff"));
		tv.setText(text);
		tv.setLayoutParams(new ViewGroup.LayoutParams(
		    LayoutParams.MATCH_PARENT,
		    LayoutParams.WRAP_CONTENT));
		ll.addView(tv);
	}
	
	/**
	 * A centred button drawn with the setthemebt background. The click reads type when pressed and
	 * calls the handler for that theme kind. lwp matches none of the checks, but createMainView
	 * never adds this button for lwp.
	 */
	void AddSetThemeButton(){
		Button b = new Button(this);
		b.setBackgroundResource(R.drawable.setthemebt);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity= Gravity.CENTER;
		b.setLayoutParams(params);
		b.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if(type == ThemeType.adw){
					handleAdwSetThemeClick();
				}
				if(type == ThemeType.contact){
					handleContactSetThemeClick();
				}
				if(type == ThemeType.launcher){
					handleLauncherSetThemeClick();
				}
				if(type == ThemeType.locker){
					handleLockerSetThemeClick();
				}
				if(type == ThemeType.sms){
					handleSmsSetThemeClick();
				}
				
			}
		});
		ll.addView(b);
	}
	
	/**
	 * If the launcher is installed, Yes opens a chooser for its SET_THEME action, passing this
	 * package as the theme name extra, so the user picks which handler applies it. If it is
	 * missing, Yes opens its store details page, limited to the Play Store package.
	 */
	void handleAdwSetThemeClick(){
        boolean exist = isPackageExists("org.adw.launcher" );
        if(exist){
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("Do you want to run ADW.Launcher?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent themeIntent = new Intent("org.adw.launcher.SET_THEME");
				    themeIntent.putExtra("org.adw.launcher.theme.NAME", getPackageName());
				    startActivity(Intent.createChooser(themeIntent, "Apply theme to..."));
					
				}
			});
        	// alert was assigned just before show(), so this cancels this dialog unless another
        	// dialog was created after it.
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        }else{
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("ADW.Launcher is not installed, do you want to install it?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://details?id=org.adw.launcher"));
					  i.setPackage("com.android.vending");
					  startActivity(i);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        }	
	}
	
	/**
	 * Either the free or the pro contacts package counts as installed. When neither is present, no
	 * install link is offered, only an OK button.
	 */
	void handleContactSetThemeClick(){
        final boolean exist = isPackageExists("com.jbapps.contact");
        final boolean exist2 = isPackageExists("com.jbapps.contactpro" );
        if(exist || exist2){
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("Do you want to run GO Contacts?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					 PackageManager pm = getPackageManager();
					 Intent startTheme = null;
				     // When both packages are installed, the second assignment overwrites the
				     // first, so the pro package is the one launched.
				     if(exist) startTheme = pm.getLaunchIntentForPackage("com.jbapps.contact");
				     if(exist2) startTheme = pm.getLaunchIntentForPackage("com.jbapps.contactpro");
				     startActivity(startTheme);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        }else{
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("GO Contacts is not installed on your device...");
        	// A single neutral OK button, because this branch offers nothing to open.
        	build.setNeutralButton("OK", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				
					alert.cancel();	
					
				}
			});

        	alert = build.create();
        	alert.show();
        }	
	}

    /**
     * Yes sends a broadcast whose extras are type 1 and this package name, then launches the
     * launcher and finishes this activity. The broadcast goes out before the launch, and the hub
     * closes whether or not the launch succeeds.
     */
    void handleLauncherSetThemeClick(){
        final boolean exist = isPackageExists("com.gau.go.launcherex" );
        if(exist){
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("Do you want to run GO Launcher EX?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					Intent themeIntent = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
					themeIntent.putExtra("type", 1);
					themeIntent.putExtra("pkgname", getPackageName());
					sendBroadcast(themeIntent);
					// startGOLauncher catches ActivityNotFoundException, so finish() below still
					// runs after a failed launch.
					startGOLauncher("com.gau.go.launcherex");
					finish();
			
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        	
        	
        }else{
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("GO Launcher EX is not installed, do you want to install it?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Uses a store search by package name, unlike the details page used for the
					// other launcher.
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.gau.go.launcherex"));
					  i.setPackage("com.android.vending");
					  startActivity(i);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        	
        }	
	}
    
    /**
     * Both the launcher and the locker package must be installed before their theme screen is
     * offered; Yes opens the locker's themes activity by explicit component.
     */
    void handleLockerSetThemeClick(){
        final boolean exist = isPackageExists("com.gau.go.launcherex" );
        final boolean exist2 = isPackageExists("com.evrotia.goscreenlock" );
        if(exist && exist2){
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("Do you want to run GO Locker?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent startTheme = new Intent();
					startTheme.setComponent(new ComponentName("com.evrotia.goscreenlock","com.evrotia.goscreenlock.theme.mythemes.MyThemes"));
					startActivity(startTheme);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        	
        	
        }else {
        	
        	// Only reached when at least one package is missing, and one install dialog is built
        	// for each missing package. For example, locker installed but launcher missing shows
        	// only the launcher dialog. With both missing, two dialogs are shown and the launcher
        	// one, created second, is what alert ends up holding.
        	if(!exist2){
        		AlertDialog.Builder build = new AlertDialog.Builder(this);
        		build.setTitle("Info");
        		build.setMessage("GO Locker is not installed, do you want to install it?");
        		build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
        		@Override
        		public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.evrotia.goscreenlock"));
					  i.setPackage("com.android.vending");
					  startActivity(i);	
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();	
        	}
        	

        	if(!exist){
        		AlertDialog.Builder build = new AlertDialog.Builder(this);
            	build.setTitle("Info");
            	build.setMessage("GO Launcher EX is not installed, do you want to install it?");
            	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
    				
    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.gau.go.launcherex"));
    					  i.setPackage("com.android.vending");
    					  startActivity(i);
    					
    				}
    			});
            	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
    				
    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					alert.cancel();	
    					
    				}
    			});
            	alert = build.create();
             	alert.show();	
        		}}
	}	
    
    
    /**
     * If installed, Yes opens the SMS app's theme settings activity by explicit component. If not,
     * Yes opens a store search for its package, limited to the Play Store package.
     */
    void handleSmsSetThemeClick(){
        final boolean exist = isPackageExists("com.jb.gosms");
        if(exist){
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("Do you want to run GO SMS Pro?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent startTheme = new Intent();

					startTheme.setComponent(new ComponentName("com.jb.gosms","com.jb.gosms.themeinfo.ThemeSettingTabActivity"));
					startActivity(startTheme);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        	
        	
        }else{
        	AlertDialog.Builder build = new AlertDialog.Builder(this);
        	build.setTitle("Info");
        	build.setMessage("GO SMS Pro is not installed, do you want to install it?");
        	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:com.jb.gosms"));
					  i.setPackage("com.android.vending");
					  startActivity(i);
					
				}
			});
        	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alert.cancel();	
					
				}
			});
        	alert = build.create();
        	alert.show();
        	
        }	
	}
    
	/**
	 * Builds a Yes/No dialog from the given title and message and stores it in alert. The Yes
	 * listener has an empty body, so Yes only closes the dialog, which AlertDialog buttons do by
	 * default.
	 */
	void ShowAdwDialogBox(String title, String message, final Boolean exist){
    	AlertDialog.Builder build = new AlertDialog.Builder(this);
    	build.setTitle(title);
    	build.setMessage(message);
    	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
    	build.setNegativeButton("No", new  DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alert.cancel();	
				
			}
		});
    	alert = build.create();
    	alert.show();
	}
	
	/**
	 * A centred button that opens facebookLink, taken from Variables, with ACTION_VIEW, so the
	 * system picks the app that handles the link.
	 */
	void addFacebookButton(){
		Button b = new Button(this);
		b.setBackgroundResource(R.drawable.facebookbt);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity= Gravity.CENTER;
		b.setLayoutParams(params);
		b.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( facebookLink ) );
				startActivity( browse );
			}
		});
		ll.addView(b);
	}
	/**
	 * Opens this app's own store details page. No package is set on the intent, unlike the install
	 * dialogs, so any handler of the market scheme may take it.
	 */
	void addMarketButton(){
		Button b = new Button(this);
		b.setBackgroundResource(R.drawable.googleplaybt);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity= Gravity.CENTER;
		b.setLayoutParams(params);
		b.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent browse = new Intent( Intent.ACTION_VIEW , Uri.parse( "market://details?id="+getPackageName() ) );
				startActivity( browse );
			}
		});
		ll.addView(b);
	}
	
	/**
	 * The confirmation dialog is built once, here at setup, and the same one is shown on every
	 * click. On Jelly Bean and newer, the change-live-wallpaper intent names this package's
	 * wallpaper service so it is preselected: a package com.example.x gives
	 * com.example.x.OGLWallpaperService. Older releases open the general live wallpaper chooser.
	 */
	void addSetWallpaperButton(){
		Button b = new Button(this);
		b.setBackgroundResource(R.drawable.setlivewallpaper);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity= Gravity.CENTER;
		b.setLayoutParams(params);
		
		
		AlertDialog.Builder build = new AlertDialog.Builder(this);
    	build.setTitle("Info");
    	build.setMessage("Do you want to set new wallpaper on your screen?");
    	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				    intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				    ComponentName cn = new ComponentName(CopyOfMain.this, getPackageName()+".OGLWallpaperService");
				    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn);
				}else{
				    intent = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
				};
				startActivity(intent);
				
			}
		});
    	// The shared negativeCL cancels through alert as it stands when No is pressed.
    	build.setNegativeButton("NO", negativeCL);
    	// Keep a reference of its own, the shared field may be reassigned by later buttons
    	final AlertDialog wallpaperDialog = build.create();
    	alert = wallpaperDialog;
    	
		b.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				wallpaperDialog.show();
			}
		});
		ll.addView(b);
	}
	
	/**
	 * Like the wallpaper button, this builds its dialog once at setup, but the click shows it
	 * through the alert field. In the lwp layout this is the last dialog created, and no other
	 * button there creates one, so alert still holds it when the button is tapped.
	 */
	void addWallpaperSettingsButton(){
		Button b = new Button(this);
		b.setBackgroundResource(R.drawable.settings);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
			    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params.gravity= Gravity.CENTER;
		b.setLayoutParams(params);
		
		
		AlertDialog.Builder build = new AlertDialog.Builder(this);
    	build.setTitle("Info");
    	build.setMessage("Do you want to run wallpaper settings?");
    	build.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent intent = new Intent();
				// The component is this package's name plus ".SettingsActivity", resolved inside
				// this app through the activity context.
				intent.setComponent(new ComponentName(CopyOfMain.this, getPackageName()+".SettingsActivity"));
				startActivity(intent);
				
			}
		});
    	build.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alert.dismiss();
				
			}
		});
    	alert = build.create();
    	
		b.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alert.show();
			}
		});
		ll.addView(b);
	}
	
	/**
	 * The banner goes into parent rather than ll, so it sits apart from the content rows. AdMob
	 * uses a smart banner sized to the screen width. StartApp gets a centred wrap-content banner,
	 * with its listener attached before showBanner, and its callbacks only pass status strings to
	 * debugMe.
	 */
	void createBanner(){
		if(!isWeed){
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(admobBannerID);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			parent.addView(adView);
		}else{
			  Banner banner = new Banner(this);
		      LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
		      LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		      parms.gravity = Gravity.CENTER;
		      parent.addView(banner, parms);
		      banner.setBannerListener(new BannerListener() {
					
					@Override
					public void onReceiveAd(View view) {	
						debugMe("AD AVAIBLE");
					}
					
					@Override
					public void onFailedToReceiveAd(View view) {
										debugMe("NO AD AVAIBLE");
					}
					
					@Override
					public void onClick(View view) {
					
					}
				});
		      banner.showBanner();
		}
		
	}
	/**
	 * Must run after setContentView and before any ad or view setup. It copies Variables into
	 * fields once per onCreate and finds parent, ll and the plus one button in activity_main.
	 * negativeCL is created here so it already exists when addSetWallpaperButton attaches it
	 * during createMainView.
	 */
	void assignVariables(){
		
		parent = (LinearLayout)findViewById(R.id.mainLL);
		ll = (LinearLayout)findViewById(R.id.mainContainer);
		facebookLink= Variables.facebookLink;
		admobBannerID= Variables.admobBannerID;
		admobInterID= Variables.admobInterID;
		startappAppID= Variables.startappAppID;
		startappDeveloperID= Variables.startappDeveloperID;
		appName = Variables.applicationName;
		isWeed = Variables.isWeed;
		isLwpSettings = Variables.isLwpSettings;
		type = Variables.tType;
		plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);
		negativeCL = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				alert.cancel();	
				
			}
		};
		
	}
	/**
	 * Scans every installed application returned with flags 0 and compares packageName for an
	 * exact, case-sensitive match, stopping at the first hit. A null target never matches, so the
	 * result is false. Each call queries the package manager afresh, so the contact and locker
	 * handlers make two full scans per click.
	 */
	public boolean isPackageExists(String targetPackage){
	    boolean found = false;
	    PackageManager pm=getPackageManager();
	    List<ApplicationInfo> packages = pm.getInstalledApplications(0);
	    for(ApplicationInfo packageInfo : packages)
	    {
	        if(packageInfo.packageName.equals(targetPackage)==true) {
	            found=true;
	            break;
	        }
	    }       
	    return found;
	}
	
	 
	
	/**
	 * Starts the package's launch intent. An ActivityNotFoundException is caught and ignored, so
	 * the caller continues as if the launch had happened.
	 */
	private void startGOLauncher(String packageName)
	{
	  Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageName);
	  try
	  {
	    startActivity(launchIntent);
	  }
	  catch (ActivityNotFoundException e)
	  {
	  }
	}
	
	void debugMe(String text){
	}
	
}
