/*
 * Supplies ViewPager pages in array order, one FragmentWebView per bundled guide-resource HTML
 * asset. The page count comes from the constructor rather than from the array length. getItem
 * indexes the array directly, so a count above eleven would make position 11 throw.
 */
package com.lordaria.menarini.salud20.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lordaria.menarini.salud20.fragments.FragmentWebView;

public class BlogSectionPagerAdapter extends FragmentStatePagerAdapter {
	
	//Resources for all the html pages
	private static final String[] mBlogPages = new String[]{
															"file:///android_asset/guiarecursos0.html",
															"file:///android_asset/guiarecursos1.html",
															"file:///android_asset/guiarecursos2.html",
															"file:///android_asset/guiarecursos3.html",
															"file:///android_asset/guiarecursos4.html",
															"file:///android_asset/guiarecursos5.html",
															"file:///android_asset/guiarecursos6.html",
															"file:///android_asset/guiarecursos7.html",
															"file:///android_asset/guiarecursos8.html",
															"file:///android_asset/guiarecursos9.html",
															"file:///android_asset/guiarecursos10.html"
															};
	private int mNumberOfPages;

	public BlogSectionPagerAdapter(FragmentManager fm, int pageNumbers) {
		super(fm);
		// The count is not checked against mBlogPages.length; the caller decides how many of the
		// assets are shown.
		mNumberOfPages = pageNumbers;
	}

	@Override
	public Fragment getItem(int position) {
		return FragmentWebView.init(mBlogPages[position], false);
	}

	@Override
	public int getCount() {
		return mNumberOfPages;
	}

}
