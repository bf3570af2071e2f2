/*
 * Builds one list row per TweetObject. Each row shows the relative time, the @-prefixed user name,
 * the user and the text, and hands the profile image URL to AsyncBitMapLoader. linkifyTwitterText
 * then turns web links, mentions and hashtags in the name and text into clickable spans.
 */
package com.lordaria.menarini.salud20.adapters;

import android.content.Context;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordaria.menarini.salud20.R;
import com.lordaria.menarini.salud20.TweetObject;
import com.lordaria.menarini.salud20.utilities.AsyncBitMapLoader;
import com.lordaria.salutils.zoom.ArrayAdapterZoom;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterSectionListAdapter extends ArrayAdapterZoom<TweetObject> {
	private final Context mContext;
	private ArrayList<TweetObject> mTweetList;

	public TwitterSectionListAdapter(Context context, ArrayList<TweetObject> objects) {
		super(context, R.layout.twitter_list_item, objects);
		mContext = context;
		mTweetList = objects;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.twitter_list_item, parent, false);
		
		TextView date = (TextView) itemView.findViewById(R.id.twitter_list_item_date);
		TextView user = (TextView) itemView.findViewById(R.id.twitter_list_item_user);
		TextView userName = (TextView) itemView.findViewById(R.id.twitter_list_item_userName);
		TextView tweetDescription = (TextView) itemView.findViewById(R.id.twitter_list_item_tweetText);
		ImageView userImage = (ImageView) itemView.findViewById(R.id.twitter_list_item_image);
		
		// A fresh row is inflated on each call, so multiplying the layout's pixel size by getScale
		// never compounds; only the tweet text is resized.
		tweetDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, (tweetDescription.getTextSize() * this.getScale()));
		
		TweetObject tweet = mTweetList.get(position);
		
		
		date.setText(tweet.getTime());
		// The @ prefix lets linkifyTwitterText turn the user name into a profile link.
		userName.setText("@"+tweet.getUserName());
		user.setText(tweet.getUser());
		tweetDescription.setText(tweet.getText());
		
		AsyncBitMapLoader.loadBitmap(tweet.getImageUrl(), userImage);
		
		linkifyTwitterText(userName);
		
		linkifyTwitterText(tweetDescription);
		
		return itemView;
	}
	
	private void linkifyTwitterText(TextView text)
	{
		// Mentions and hashtags accept ASCII letters, digits, underscore and Spanish accented
		// letters, ñ and ü; any other character ends the match.
		Pattern mentionsPat = Pattern.compile("@([A-Za-z0-9_áéíóúÁÉÍÓÚñÑüÜ]+)");
		String mentionsScheme = "http://twitter.com/";

		Pattern hashTagsPat = Pattern.compile("#([A-Za-z0-9_áéíóúÁÉÍÓÚñÑüÜ]+)");

		// The generic web, email, phone and map links are added first, and the custom patterns
		// below then add their own spans.
		Linkify.addLinks(text, Linkify.ALL);
		
		Linkify.TransformFilter transformHashTag = new Linkify.TransformFilter() {
			@Override
			public String transformUrl(Matcher match, String url) {
				// la # inicial forma parte del enlace, pero se quita para la busqueda
				return "https://twitter.com/search?q=%23" + url.substring(1) + "&src=hash&f=realtime";
			}
		};
		// Linkify puts the scheme before the whole match, so "@salud" links to the scheme followed
		// by "@salud".
		Linkify.addLinks(text, mentionsPat, mentionsScheme);
		// The filter receives the full match, so "#salud" becomes a search query of %23salud, with
		// the hash re-encoded.
		Linkify.addLinks(text, hashTagsPat, null, null,
				transformHashTag);
		// This matches only http links whose last character is not whitespace or . , ; : ! ? ),
		// which keeps trailing punctuation outside the link.
		Linkify.addLinks(text, Pattern.compile("http://\\S*[^\\s.,;:!?)]"), null);
	}
}
