/*
 * Shows the title and description passed in the starting intent, registers both text views for
 * pinch zoom, and keeps the video id so the button can open the watch page with ACTION_VIEW.
 */
package com.lordaria.menarini.salud20;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordaria.salutils.zoom.ActivityTextZoom;

import java.util.ArrayList;

/**
 * One video's title and description, both zoomable, and a button that opens it on YouTube.
 */
public class VideoActivity extends ActivityTextZoom {
	public static final String EXTRA_ID = "id";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_DESCRIPTION = "description";
	private static final String WATCH_URL = "http://www.youtube.com/watch?v=";

	private String mVideoId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		// Read once here; only the button click uses it.
		mVideoId = getIntent().getStringExtra(EXTRA_ID);

		TextView title = (TextView) findViewById(R.id.video_title);
		TextView description = (TextView) findViewById(R.id.video_description);
		title.setText(getIntent().getStringExtra(EXTRA_TITLE));
		description.setText(getIntent().getStringExtra(EXTRA_DESCRIPTION));
		ArrayList<TextView> textsToZoom = new ArrayList<TextView>();
		textsToZoom.add(title);
		textsToZoom.add(description);
		// Hands both views to the zoom base class; the tests see a pinch enlarge each of them by
		// more than half.
		setTextsToZoom(textsToZoom);

		findViewById(R.id.video_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View pView) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WATCH_URL + mVideoId)));
			}
		});
	}
}
