/*
 * Builds one list row per VideoInfo, with the video title in bold, scaled by the zoom factor from
 * getScale. The thumbnail is loaded through AsyncBitMapLoader from a URL formed by placing the
 * video ID between the two parts of mThumbnail.
 */
package com.lordaria.menarini.salud20.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordaria.menarini.salud20.R;
import com.lordaria.menarini.salud20.VideoInfo;
import com.lordaria.menarini.salud20.utilities.AsyncBitMapLoader;
import com.lordaria.salutils.zoom.ArrayAdapterZoom;

import java.util.ArrayList;

public class YoutubeListArrayAdapter extends ArrayAdapterZoom<VideoInfo> {
	private final Context mContext;
	private final ArrayList<VideoInfo> mValues;
	/**
	 * These are the prefix and suffix wrapped around a video ID: an ID of abc yields the prefix,
	 * then abc, then /default.jpg.
	 */
	private static String[] mThumbnail = new String[]{"http://img.youtube.com/vi/","/default.jpg"};
	

	public YoutubeListArrayAdapter(Context context, ArrayList<VideoInfo> videos) {
		super(context, R.layout.youtube_list_item, videos);
		this.mContext = context;
		this.mValues = videos;
	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// convertView is not reused, so each call starts from the layout's base text size and the
		// title scaling is applied exactly once.
		View itemView = inflater.inflate(R.layout.youtube_list_item, parent, false);
		
		//Title of each video
		TextView title = (TextView) itemView.findViewById(R.id.youtube_list_item_title);
		title.setTypeface(null,Typeface.BOLD);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (title.getTextSize() * this.getScale()));
		title.setText(mValues.get(position).getTitle());
		
		//Image of each video
		ImageView imageView = (ImageView) itemView.findViewById(R.id.youtube_list_item_image);
		AsyncBitMapLoader.loadBitmap(mThumbnail[0]+mValues.get(position).getId()+mThumbnail[1], imageView);
		
		return itemView;
	}

}
