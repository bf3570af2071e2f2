package com.lordaria.menarini.salud20;

import com.lordaria.salutils.zoom.FragmentTextZoom;

/**
 * A screen that reports itself to analytics each time it starts.
 */
public abstract class FragmentFlurry extends FragmentTextZoom {

	@Override
	public void onStart() {
		super.onStart();
		initGoogleAnalytics();
	}

	public abstract void initGoogleAnalytics();
}
