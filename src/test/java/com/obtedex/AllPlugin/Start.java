/*
 * Serves both as a runnable Robolectric test and as the helper set CopyOfMainTest calls. start()
 * reads the installed, tap and answer system properties. It installs the listed packages, launches
 * the screen, prints its lines and renders the window into target/screen.png. If tap is given, it
 * clicks that button, answers the dialog and prints the intents, broadcasts and finishing state
 * that followed. Every caller runs install before launch; buttons, screen and drawable then read
 * the laid-out views.
 */
package com.obtedex.AllPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: does the launcher's and the device's part under Robolectric, prints what the screen
 * shows and writes target/screen.png.
 * mvn -q test -Dtest=Start [-Dinstalled=pkg,pkg] [-Dtap=N] [-Danswer=Yes|No|OK]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Start {

	@Test
	public void start() throws Exception {
		for (String pkg : System.getProperty("installed", "").split(",")) {
			// Skips blank entries, such as from an unset property or a trailing comma.
			if (!pkg.isEmpty()) install(pkg);
		}
		CopyOfMain main = launch().get();
		for (String line : screen(main)) System.out.println(line);
		View decor = main.getWindow().getDecorView();
		// NATIVE graphics mode lets draw render real pixels into this bitmap, sized to the decor
		// view that setup laid out.
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new android.graphics.Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality argument is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("picture: target/screen.png");

		String tap = System.getProperty("tap");
		if (tap == null) return;
		// tap is 1-based, matching the numbers screen prints; a non-number or an out-of-range
		// number throws.
		buttons(main).get(Integer.parseInt(tap) - 1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The newest dialog may be null or already dismissed, so only a showing one is reported.
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
			String answer = System.getProperty("answer");
			for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL}) {
				Button button = dialog.getButton(which);
				// Only a visible button whose label equals answer, ignoring case, is pressed, so
				// the hidden positive button of the OK-only dialog is never clicked.
				if (answer != null && button.getVisibility() == View.VISIBLE && answer.equalsIgnoreCase(button.getText().toString())) {
					System.out.println("answer: " + button.getText());
					button.performClick();
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
			System.out.println("dialog showing: " + dialog.isShowing());
		}
		// Each call removes the intent it returns, so the loop drains them all and ends at null.
		for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) System.out.println("started: " + describe(i));
		for (Intent i : shadowOf(main.getApplication()).getBroadcastIntents()) System.out.println("broadcast: " + describe(i));
		System.out.println("finished: " + main.isFinishing());
	}

	/** Starts the screen as the launcher does. */
	static ActivityController<CopyOfMain> launch() {
		// An explicit MAIN/LAUNCHER intent, as the home screen sends; setup runs create through
		// resume and makes the window visible.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName(RuntimeEnvironment.getApplication(), CopyOfMain.class.getName());
		return Robolectric.buildActivity(CopyOfMain.class, intent).setup();
	}

	/** Puts an app on the device, with a launcher activity as real apps have. */
	static void install(String pkg) {
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		pm.installPackage(info);
		// A launcher activity named pkg.Main lets a lookup of the package's launch intent resolve
		// to a component in that package, which the tests compare.
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addActivityIfNotPresent(main);
		pm.addIntentFilterForActivity(main, filter);
	}

	static List<Button> buttons(CopyOfMain main) {
		// Only direct Button children of mainContainer, in layout order; text views between them
		// are skipped, so the list index matches the button numbers screen prints.
		List<Button> buttons = new ArrayList<>();
		ViewGroup container = main.findViewById(R.id.mainContainer);
		for (int i = 0; i < container.getChildCount(); i++) {
			if (container.getChildAt(i) instanceof Button) buttons.add((Button) container.getChildAt(i));
		}
		return buttons;
	}

	/** Each text and button of the screen in order: the +1 button, the prompts, the banner. */
	static List<String> screen(CopyOfMain main) {
		List<String> lines = new ArrayList<>();
		ViewGroup parent = main.findViewById(R.id.mainLL);
		int buttons = 0;
		for (int i = 0; i < parent.getChildCount(); i++) {
			View view = parent.getChildAt(i);
			// Views outside the container are the +1 button and the ad banner, both TextViews
			// here, so the cast holds.
			if (view.getId() != R.id.mainContainer) {
				lines.add(view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
				continue;
			}
			ViewGroup container = (ViewGroup) view;
			for (int j = 0; j < container.getChildCount(); j++) {
				TextView child = (TextView) container.getChildAt(j);
				// Text size is converted from pixels back to sp by dividing by scaledDensity, e.g.
				// 36px at a scaledDensity of 2.0 prints 18.0sp; buttons are numbered from 1 by the
				// pre-increment.
				lines.add(child instanceof Button ? "button " + ++buttons + ": " + drawable(child)
						: child.getTextSize() / child.getResources().getDisplayMetrics().scaledDensity + "sp: " + child.getText());
			}
		}
		return lines;
	}

	static String drawable(View button) {
		// Works only for a background inflated from a resource, whose entry name such as
		// setthemebt is returned.
		return button.getResources().getResourceEntryName(shadowOf(button.getBackground()).getCreatedFromResId());
	}

	static String describe(Intent intent) {
		StringBuilder s = new StringBuilder("action=" + intent.getAction() + " data=" + intent.getData()
				+ " component=" + intent.getComponent() + " package=" + intent.getPackage());
		Bundle extras = intent.getExtras();
		if (extras != null) {
			for (String key : extras.keySet()) {
				Object value = extras.get(key);
				// A nested Intent extra, like the chooser's EXTRA_INTENT, is described recursively
				// inside brackets.
				s.append(" ").append(key).append("=").append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
			}
		}
		return s.toString();
	}
}
