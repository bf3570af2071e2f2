package com.lordaria.menarini.salud20.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * One page of a section. The index page follows its links in the same view; other pages leave
 * links to the browser.
 */
public class FragmentWebView extends Fragment {
	private static final String ARG_URL = "url";
	private static final String ARG_INDEX = "index";

	public static FragmentWebView init(String pUrl, boolean pIndex) {
		FragmentWebView fragment = new FragmentWebView();
		Bundle args = new Bundle();
		args.putString(ARG_URL, pUrl);
		args.putBoolean(ARG_INDEX, pIndex);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pArgs) {
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		if (getArguments().getBoolean(ARG_INDEX))
			webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getArguments().getString(ARG_URL));
		return webView;
	}
}
