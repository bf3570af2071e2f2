/*
 * Builds the video list from four parallel string-array resources and shows it in a zoomable list.
 * A tap starts VideoActivity with that video's id, title and description as extras. While shown,
 * it sets the activity title and takes the page-list entry out of the options menu.
 */
package com.lordaria.menarini.salud20;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lordaria.menarini.salud20.adapters.YoutubeListArrayAdapter;
import com.lordaria.salutils.zoom.FragmentTextZoom;
import com.lordaria.salutils.zoom.ListViewZoom;

import java.util.ArrayList;

/**
 * The videos in a zoomable list; tapping one opens its VideoActivity.
 */
public class FragmentYoutubeList extends FragmentTextZoom {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, the fragment's onCreateOptionsMenu is never called, and the page-list item
		// would stay in the menu.
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// This screen has no pages to list
		menu.removeItem(R.id.action_dropDownList);
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pArgs) {
		getActivity().setTitle(R.string.youtube);

		String[] ids = getResources().getStringArray(R.array.youtube_ids);
		String[] titles = getResources().getStringArray(R.array.youtube_titles);
		String[] descriptions = getResources().getStringArray(R.array.youtube_descriptions);
		String[] dates = getResources().getStringArray(R.array.youtube_dates);
		// The arrays are matched by index and the loop runs to ids.length, so titles, descriptions
		// and dates need at least as many entries or the loop throws
		// ArrayIndexOutOfBoundsException. The list is final so the click listener reads the same
		// objects the adapter shows.
		final ArrayList<VideoInfo> videos = new ArrayList<VideoInfo>();
		for (int i = 0; i < ids.length; i++) {
			videos.add(new VideoInfo(ids[i], descriptions[i], titles[i], dates[i]));
		}

		ListViewZoom listView = new ListViewZoom(getActivity());
		listView.setAdapter(new YoutubeListArrayAdapter(getActivity(), videos));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> pParent, View pView, int pPosition, long pId) {
				// The clicked position indexes the same list given to the adapter, so row 1 opens
				// the second video.
				VideoInfo video = videos.get(pPosition);
				Intent intent = new Intent(getActivity(), VideoActivity.class);
				intent.putExtra(VideoActivity.EXTRA_ID, video.getId());
				intent.putExtra(VideoActivity.EXTRA_TITLE, video.getTitle());
				intent.putExtra(VideoActivity.EXTRA_DESCRIPTION, video.getDescription());
				startActivity(intent);
			}
		});
		return listView;
	}
}
