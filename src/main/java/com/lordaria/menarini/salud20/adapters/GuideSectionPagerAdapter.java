/*
 * Supplies ViewPager pages in array order, one FragmentWebView per bundled guide HTML asset, from
 * the cover through the closing page. The page count comes from the constructor and must stay at
 * or below thirteen, because getItem indexes mGuidePages directly. Only the table-of-contents page
 * is created differently from the rest.
 */
package com.lordaria.menarini.salud20.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.lordaria.menarini.salud20.fragments.FragmentWebView;

public class GuideSectionPagerAdapter extends FragmentStatePagerAdapter {
	
	//Resources for all the html pages
	private static final String[] mGuidePages = new String[]{
															"file:///android_asset/portada.html",
															"file:///android_asset/index.html",
															"file:///android_asset/prefacio.html",
															"file:///android_asset/Introduccion_Profesionales.html",
															"file:///android_asset/3.1LaformaciondeProfesionalesenlaWeb20.html",
															"file:///android_asset/4.3EntrevistaMargaret.html",
															"file:///android_asset/3.3Medting.html",
															"file:///android_asset/4.1HelloHealth.html",
															"file:///android_asset/4.2SaludMovil.html",
															"file:///android_asset/5.1HospitalSanJuandeDios.html",
															"file:///android_asset/6.1IndustriaFarmayWeb20.html",
															"file:///android_asset/6.2SocialMediaCatalizador.html",
															"file:///android_asset/meranini.html"
														  };
	private int mNumberOfPages;

	public GuideSectionPagerAdapter(FragmentManager fm, int pageNumbers) {
		super(fm);
		// The count is not checked against mGuidePages.length.
		mNumberOfPages = pageNumbers;
	}

	@Override
	public Fragment getItem(int position) {
		// Only position 1, the index page, is created with true; every other page gets false,
		// including the cover at 0.
		if(position==1)//Index page
			return FragmentWebView.init(mGuidePages[position], true);
		else
			return FragmentWebView.init(mGuidePages[position], false);
	}

	@Override
	public int getCount() {
		return mNumberOfPages;
	}

}
