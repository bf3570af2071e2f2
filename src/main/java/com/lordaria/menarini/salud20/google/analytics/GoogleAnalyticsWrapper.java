package com.lordaria.menarini.salud20.google.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.lordaria.menarini.salud20.R;

/**
 * Gives a tracker for the app's property, whose id is the string resource ga_trackingId.
 */
public class GoogleAnalyticsWrapper {
	private final Context mContext;

	public GoogleAnalyticsWrapper(Context pContext) {
		mContext = pContext;
	}

	public Tracker getTracker() {
		return GoogleAnalytics.getInstance(mContext).newTracker(mContext.getString(R.string.ga_trackingId));
	}
}
