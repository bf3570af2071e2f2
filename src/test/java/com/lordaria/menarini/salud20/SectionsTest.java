/*
 * Checks the paged sections through the real MainActivity. It covers start titles and page counts,
 * which URL each page loads, which page keeps links inside its view, and the SlideShare list
 * jumping to its slide. It also covers pinch zoom on that list, and the page-list menu item
 * disappearing and returning as the Twitter screen comes and goes.
 */
package com.lordaria.menarini.salud20;

import static com.lordaria.menarini.salud20.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

	private static String url(ViewPager pPager, int pPosition) {
		return shadowOf((WebView) page(pPager, pPosition)).getLastLoadedUrl();
	}

	/**
	 * Builds row 0 afresh from the adapter rather than reading a laid-out row, so the size read is
	 * the one the adapter gives a newly built row.
	 */
	private static float titleSize(ListView pList) {
		return ((TextView) pList.getAdapter().getView(0, null, pList).findViewById(R.id.youtube_list_item_title)).getTextSize();
	}

	@Test
	public void startOpensTheGuideWhoseIndexFollowsItsLinks() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

		assertEquals("Guía", activity.getTitle().toString());
		assertEquals(13, pager.getAdapter().getCount());
		assertEquals("file:///android_asset/portada.html", url(pager, 0));
		// Only the index page at position 1 gets a WebViewClient; the cover before it and the page
		// after it have none.
		assertNull(shadowOf((WebView) page(pager, 0)).getWebViewClient());
		assertEquals("file:///android_asset/index.html", url(pager, 1));
		assertNotNull(shadowOf((WebView) page(pager, 1)).getWebViewClient());
		assertNull(shadowOf((WebView) page(pager, 2)).getWebViewClient());
	}

	@Test
	public void eachSectionShowsItsPages() {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);

		choose(activity, R.id.action_resources_guide);
		assertEquals("Guía de recursos", activity.getTitle().toString());
		assertEquals(11, pager.getAdapter().getCount());
		// Each check reads the last page of its section: 10 of 11, then 7 of 8, then 12 of 13.
		assertEquals("file:///android_asset/guiarecursos10.html", url(pager, 10));

		choose(activity, R.id.action_slideshare);
		assertEquals("SlideShare", activity.getTitle().toString());
		assertEquals(8, pager.getAdapter().getCount());
		assertEquals("file:///android_asset/slideshare_iframe06.html", url(pager, 7));

		choose(activity, R.id.action_guide);
		assertEquals("file:///android_asset/meranini.html", url(pager, 12));
	}

	@Test
	public void slideshareListShowsTheSlidesAndATapOpensOne() {
		MainActivity activity = start();
		choose(activity, R.id.action_slideshare);
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		ListView list = (ListView) page(pager, 0);

		// There are seven slides against eight pages because page 0 is the list itself, so tapping
		// row 6 lands on pager item 7.
		assertEquals(7, list.getCount());
		View row = list.getAdapter().getView(6, null, list);
		assertEquals("Social media como catalizador del cambio", text(row, R.id.youtube_list_item_title));
		assertNotNull(((ImageView) row.findViewById(R.id.youtube_list_item_image)).getDrawable());
		list.performItemClick(row, 6, 6);
		assertEquals(7, pager.getCurrentItem());
	}

	@Test
	public void pinchOnAListEnlargesItsRows() {
		MainActivity activity = start();
		choose(activity, R.id.action_slideshare);
		ListView list = (ListView) page((ViewPager) activity.findViewById(R.id.pager), 0);
		float before = titleSize(list);

		pinch(list::onTouchEvent);
		// The pinch in Screens widens the finger gap fourfold, while the test asks only for more
		// than one and a half times the starting size.
		assertTrue(titleSize(list) > before * 1.5f);
	}

	@Test
	public void pageListMovesThePagerAndIsHiddenOnTwitter() throws Exception {
		MainActivity activity = start();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
		choose(activity, R.id.action_dropDownList);
		AlertDialog pages = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(13, shadowOf(pages).getItems().length);
		assertEquals("Página 5", shadowOf(pages).getItems()[4].toString());
		shadowOf(pages).clickOnItem(4);
		assertEquals(4, pager.getCurrentItem());

		choose(activity, R.id.action_twitter);
		// The Twitter screen's loading dialog must close before the checks, or the fetch result
		// could still be arriving.
		waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertEquals(View.GONE, pager.getVisibility());
		assertNull(menu(activity).findItem(R.id.action_dropDownList));

		choose(activity, R.id.action_resources_guide);
		assertEquals(View.VISIBLE, pager.getVisibility());
		// Choosing a paged section removes the fragment added under the section tag, so the feed
		// list is gone and the page list is offered again.
		assertNull(activity.findViewById(R.id.listViewTwitterFeed));
		assertNotNull(menu(activity).findItem(R.id.action_dropDownList));
	}
}
