/*
 * Checks the YouTube section end to end. It covers the list fragment's title, menu and rows, the
 * VideoActivity a tap starts and the texts it shows, and the watch intent its button sends. It
 * also checks pinch zoom on both video texts.
 */
package com.lordaria.menarini.salud20;

import static com.lordaria.menarini.salud20.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YoutubeTest {

	@Test
	public void youtubeListsTheVideosAndATapOpensOne() {
		MainActivity activity = start();
		choose(activity, R.id.action_youtube);
		assertEquals("YouTube", activity.getTitle().toString());
		assertNull(menu(activity).findItem(R.id.action_dropDownList));
		// The YouTube list is not in the pager but is the fragment placed in the container, so it
		// is found by the container id.
		ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
		assertEquals(3, list.getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Los profesionales sanitarios y la Web 2.0", text(row, R.id.youtube_list_item_title));

		list.performItemClick(row, 1, 1);
		// Builds the video screen from the intent the tap started, so it receives the extras the
		// list put in.
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		View screen = video.findViewById(android.R.id.content);
		assertEquals("Los profesionales sanitarios y la Web 2.0", text(screen, R.id.video_title));
		// The description shown ends with the creation date as its own paragraph.
		assertEquals("Cómo usan los profesionales las redes sociales en su trabajo diario.\n\nCreado el: 02/04/2013",
				text(screen, R.id.video_description));

		video.findViewById(R.id.video_button).performClick();
		Intent watch = shadowOf(video).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, watch.getAction());
		assertEquals("http://www.youtube.com/watch?v=salud20vid2", watch.getDataString());
	}

	@Test
	public void pinchOnTheVideoScreenEnlargesBothTexts() {
		// No id extra is needed here, since only the watch button reads it.
		Intent intent = new Intent().putExtra(VideoActivity.EXTRA_TITLE, "Título").putExtra(VideoActivity.EXTRA_DESCRIPTION, "Descripción");
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
		TextView title = (TextView) video.findViewById(R.id.video_title);
		TextView description = (TextView) video.findViewById(R.id.video_description);
		float titleBefore = title.getTextSize();
		float descriptionBefore = description.getTextSize();

		// The gesture is sent to the whole activity rather than to either text view.
		pinch(video::dispatchTouchEvent);
		assertTrue(title.getTextSize() > titleBefore * 1.5f);
		assertTrue(description.getTextSize() > descriptionBefore * 1.5f);
	}
}
