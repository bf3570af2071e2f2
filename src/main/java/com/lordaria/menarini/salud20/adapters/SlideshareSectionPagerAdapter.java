/*
 * Supplies ViewPager pages where the first is a FragmentSlideshareList and the rest are WebView
 * fragments for the bundled slide embed pages. Positions are shifted by one against
 * mSlideshareUrls, so seven assets allow up to eight pages. The constructor's count is not checked
 * against that limit.
 */
package com.lordaria.menarini.salud20.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lordaria.menarini.salud20.FragmentSlideshareList;
import com.lordaria.menarini.salud20.fragments.FragmentWebView;

public class SlideshareSectionPagerAdapter extends FragmentStatePagerAdapter {
	
	//Resources for all the html pages
	private static final String[] mSlideshareUrls = new String[]{
																"file:///android_asset/slideshare_iframe00.html",
																"file:///android_asset/slideshare_iframe01.html",
																"file:///android_asset/slideshare_iframe02.html",
																"file:///android_asset/slideshare_iframe03.html",
																"file:///android_asset/slideshare_iframe04.html",
																"file:///android_asset/slideshare_iframe05.html",
																"file:///android_asset/slideshare_iframe06.html"
																};
	private int mNumberOfPages;

	public SlideshareSectionPagerAdapter(FragmentManager fm, int pageNumbers) {
		super(fm);
		mNumberOfPages = pageNumbers;
	}

	/**
	 * For example, position 3 maps to index 2 and loads slideshare_iframe02.html.
	 */
	@Override
	public Fragment getItem(int position) {
		//First page is the list of slides, the rest are the slides themselves
		if(position==0)
			return new FragmentSlideshareList();
		else
			return FragmentWebView.init(mSlideshareUrls[position-1], false);
	}

	@Override
	public int getCount() {
		return mNumberOfPages;
	}

}
