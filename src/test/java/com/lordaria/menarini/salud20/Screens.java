/*
 * Test helpers that drive the app under Robolectric the way a user would. The helpers that act
 * idle the main looper afterwards so queued fragment transactions and posted results land before
 * the test looks.
 */
package com.lordaria.menarini.salud20;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.concurrent.Callable;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;

/**
 * What the tests do as a user would: start the app, pick menu items, read rows, pinch.
 */
class Screens {

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static void choose(MainActivity pActivity, int pItemId) {
		shadowOf(pActivity).clickMenuItem(pItemId);
		// The fragment transactions a menu choice commits only run when the looper is idled, so
		// without this the new screen would not be there yet.
		shadowOf(getMainLooper()).idle();
	}

	/** The options menu as the activity and its fragments build it. */
	static Menu menu(MainActivity pActivity) {
		Menu menu = new RoboMenu(pActivity);
		// Going through the panel callback rather than onCreateOptionsMenu lets the fragments' own
		// menu callbacks run too, so an item a fragment removes is absent here.
		pActivity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		return menu;
	}

	static View page(ViewPager pPager, int pPosition) {
		pPager.setCurrentItem(pPosition, false);
		// Lets the pager's pending fragment transaction attach the page, so the fragment looked up
		// below has a view.
		shadowOf(getMainLooper()).idle();
		return ((Fragment) pPager.getAdapter().instantiateItem(pPager, pPosition)).getView();
	}

	static String text(View pRow, int pId) {
		return ((TextView) pRow.findViewById(pId)).getText().toString();
	}

	/** Runs the main looper until background work has made pDone true. */
	static void waitUntil(Callable<Boolean> pDone) throws Exception {
		// The loop allows at most 200 rounds of 25 ms, about five seconds, before the final
		// assertion fails the test.
		for (int i = 0; i < 200 && !pDone.call(); i++) {
			Thread.sleep(25);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(pDone.call());
	}

	/** Two fingers moving apart, handed to pTarget one event at a time. */
	static void pinch(Predicate<MotionEvent> pTarget) {
		long down = SystemClock.uptimeMillis();
		pTarget.test(fingers(down, 0, MotionEvent.ACTION_DOWN, 1, 50));
		pTarget.test(fingers(down, 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 50));
		for (int step = 1; step <= 5; step++) {
			// The fingers sit at 160 minus and plus the spread, so the gap grows from 100 pixels
			// through 160, 220, 280 and 340 to 400, four times the start, with a move every 20 ms.
			pTarget.test(fingers(down, 10 + 20 * step, MotionEvent.ACTION_MOVE, 2, 50 + 30 * step));
		}
	}

	private static MotionEvent fingers(long pDown, long pAfter, int pAction, int pCount, float pSpread) {
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pCount];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pCount];
		for (int i = 0; i < pCount; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = i == 0 ? 160 - pSpread : 160 + pSpread;
			coords[i].y = 200;
		}
		return MotionEvent.obtain(pDown, pDown + pAfter, pAction, pCount, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}
}
