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
import com.lordaria.salutils.zoom.ArrayAdapterZoom;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Row images come from drawables named by position. For example, position 3 uses
 * "slideshare03_lq".
 */
public class SlideSharelistArrayAdapter extends ArrayAdapterZoom<String> {
	private static final String IMAGENAME = "slideshare";
	private static final String IMAGEQUALITY = "_lq";
	private final Context mContext;
	private final ArrayList<String> mSlideNames;
	

	public SlideSharelistArrayAdapter(Context context, ArrayList<String> values) {
		super (context, R.layout.youtube_list_item, values);
		this.mContext = context;
		this.mSlideNames = values;
	
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		//Format to get the right name
		DecimalFormat formatter = new DecimalFormat("00");
		//resource array for images
		int[] imageResources = new int[mSlideNames.size()];
		
		//MAPPING THE IMAGE NAMES TO THEIR ACTUAL RESOURCE VALUE TO GET THE IMAGE FROM RESOURCES
		for(int i=0; i< mSlideNames.size(); i++)
		{
		//Assigning image resource id according to slide position
		String resName = IMAGENAME+formatter.format(i)+IMAGEQUALITY;
		// getIdentifier returns 0 when no drawable has that name. The whole array is rebuilt on
		// every call, but only the entry for position is read.
		imageResources[i] = mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName() );
			
		}
		
		LayoutInflater inflater = (LayoutInflater) mContext
			.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.youtube_list_item, parent, false);
		
		//Title of each slide
		TextView title = (TextView) itemView.findViewById(R.id.youtube_list_item_title);
		title.setTypeface(null,Typeface.BOLD);
		// Each row is inflated fresh, so the zoom scale is applied to the layout's base size once
		// and never compounds.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (title.getTextSize() * this.getScale()));
		title.setText(mSlideNames.get(position));
		
		//Image of each slide
		ImageView imageView = (ImageView) itemView.findViewById(R.id.youtube_list_item_image);
		//Assigning the image drawable to the content
		imageView.setImageResource(imageResources[position]);
		
		return itemView;
	}
}
