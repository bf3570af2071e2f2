package com.lordaria.menarini.salud20;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lordaria.menarini.salud20.adapters.SlideSharelistArrayAdapter;
import com.lordaria.salutils.zoom.FragmentTextZoom;
import com.lordaria.salutils.zoom.ListViewZoom;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * First page of the SlideShare section: the presentations, each opening the pager page after it.
 */
public class FragmentSlideshareList extends FragmentTextZoom {

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pArgs) {
		ListViewZoom listView = new ListViewZoom(getActivity());
		listView.setAdapter(new SlideSharelistArrayAdapter(getActivity(),
				new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.slideshare_titles)))));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
				// Page 0 of the pager is this list, so slide i is page i + 1
				((ViewPager) getActivity().findViewById(R.id.pager)).setCurrentItem(pPosition + 1);
			}
		});
		return listView;
	}
}
