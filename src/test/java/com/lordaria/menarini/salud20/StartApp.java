/*
 * Prints a text rendering of the app's screens, one menu choice at a time. After each step it
 * waits for any progress dialog to close and for background images to load. It then walks the
 * visible view tree, or prints the open alert dialog instead when one is showing.
 */
package com.lordaria.menarini.salud20;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command of the README, not part of the test run: launches MainActivity under
 * Robolectric, picks the menu items listed in -Dmenu (ids such as action_twitter, or a number
 * that picks that row of the open page list) and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		MainActivity activity = Screens.start();
		show(activity);
		// With no -Dmenu the split yields one empty item, so the loop only waits and prints the
		// start screen a second time.
		for (String item : System.getProperty("menu", "").split(",")) {
			if (item.matches("\\d+")) {
				// A number is a 1-based row: 5 clicks item 4 of the latest alert dialog, which in
				// the page list is pager position 4, shown as page 5.
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(Integer.parseInt(item) - 1);
			} else if (!item.isEmpty()) {
				Screens.choose(activity, activity.getResources().getIdentifier(item, "id", activity.getPackageName()));
			}
			// Waits only while the newest dialog is a progress dialog that is still showing; any
			// other dialog, or none at all, ends the wait at once.
			Screens.waitUntil(() -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog) || !ShadowDialog.getLatestDialog().isShowing());
			// Images load in the background
			Thread.sleep(500);
			shadowOf(getMainLooper()).idle();
			show(activity);
		}
	}

	private static void show(MainActivity pActivity) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== " + shadowOf(dialog).getTitle() + ": " + Arrays.toString(shadowOf(dialog).getItems()));
			return;
		}
		System.out.println("== " + pActivity.getTitle());
		print(pActivity.findViewById(android.R.id.content));
	}

	private static void print(View pView) {
		if (pView.getVisibility() != View.VISIBLE)
			return;
		// WebView, AdapterView and ViewPager are all ViewGroups, so each is tested before the
		// generic ViewGroup branch.
		if (pView instanceof WebView) {
			System.out.println("[página] " + shadowOf((WebView) pView).getLastLoadedUrl());
		} else if (pView instanceof TextView) {
			System.out.println(((TextView) pView).getText());
		} else if (pView instanceof ImageView) {
			System.out.println(((ImageView) pView).getDrawable() != null ? "[imagen]" : "[sin imagen]");
		} else if (pView instanceof AdapterView && ((AdapterView<?>) pView).getChildCount() == 0) {
			AdapterView<?> list = (AdapterView<?>) pView;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				System.out.println("-- " + (i + 1));
				print(list.getAdapter().getView(i, null, list));
			}
		} else if (pView instanceof ViewPager) {
			ViewPager pager = (ViewPager) pView;
			// Prints the 1-based position over the count, for example [1/13] at start, then walks
			// only the current page.
			System.out.println("[" + (pager.getCurrentItem() + 1) + "/" + pager.getAdapter().getCount() + "]");
			print(((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView());
		} else if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				print(((ViewGroup) pView).getChildAt(i));
			}
		}
	}
}
