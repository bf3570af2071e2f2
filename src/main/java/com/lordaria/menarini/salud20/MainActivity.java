/*
 * Holds one ViewPager for the paged sections and a container for single-fragment sections, and
 * switches between them from the options menu. showPages removes any fragment added under the
 * section tag, installs a new adapter and shows the pager. showFragment hides the pager and puts
 * its fragment in the container under that tag. The page-list dialog is built from the current
 * adapter's page count, so it relies on the adapter that onCreate installs and that every later
 * showPages replaces.
 */
package com.lordaria.menarini.salud20;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.lordaria.menarini.salud20.adapters.BlogSectionPagerAdapter;
import com.lordaria.menarini.salud20.adapters.GuideSectionPagerAdapter;
import com.lordaria.menarini.salud20.adapters.SlideshareSectionPagerAdapter;
import com.lordaria.salutils.zoom.ActivityTextZoom;

/**
 * The start: opens on the guide; the options menu offers every section and the list of the
 * current section's pages.
 */
public class MainActivity extends ActivityTextZoom {
	/**
	 * The tag is shared by showFragment and showPages so that the next paged section can find and
	 * remove the fragment the last single-fragment section added.
	 */
	private static final String SECTION_TAG = "section";

	private ViewPager mViewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// The second argument matches the page count the pager then reports: 13 here, 11 for the
		// resources guide and 8 for SlideShare, as the tests check.
		showPages(new GuideSectionPagerAdapter(getSupportFragmentManager(), 13), R.string.guide);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		FragmentManager fragmentManager = getSupportFragmentManager();
		switch (item.getItemId()) {
		case R.id.action_guide:
			showPages(new GuideSectionPagerAdapter(fragmentManager, 13), R.string.guide);
			return true;
		case R.id.action_resources_guide:
			showPages(new BlogSectionPagerAdapter(fragmentManager, 11), R.string.resources_guide);
			return true;
		case R.id.action_slideshare:
			showPages(new SlideshareSectionPagerAdapter(fragmentManager, 8), R.string.slideshare);
			return true;
		case R.id.action_youtube:
			showFragment(new FragmentYoutubeList());
			return true;
		case R.id.action_twitter:
			showFragment(new TwitterFragment());
			return true;
		case R.id.action_dropDownList:
			showPageList();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showPages(PagerAdapter pAdapter, int pTitle) {
		Fragment section = getSupportFragmentManager().findFragmentByTag(SECTION_TAG);
		if (section != null)
			getSupportFragmentManager().beginTransaction().remove(section).commit();
		mViewPager.setAdapter(pAdapter);
		mViewPager.setVisibility(View.VISIBLE);
		setTitle(pTitle);
	}

	/**
	 * The fragment sets its own title.
	 */
	private void showFragment(Fragment pFragment) {
		// The pager keeps its last adapter while hidden, so a later paged section only has to swap
		// the adapter and make it visible again.
		mViewPager.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().replace(R.id.container, pFragment, SECTION_TAG).commit();
	}

	private void showPageList() {
		// Labels are 1-based for the reader while the index passed back is 0-based, so the row
		// labelled Página 5 is item 4 and moves the pager to position 4.
		String[] pages = new String[mViewPager.getAdapter().getCount()];
		for (int i = 0; i < pages.length; i++) {
			pages[i] = getString(R.string.page_number, i + 1);
		}
		new AlertDialog.Builder(this)
				.setTitle(R.string.pages)
				.setItems(pages, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						mViewPager.setCurrentItem(pWhich);
					}
				})
				.show();
	}
}
