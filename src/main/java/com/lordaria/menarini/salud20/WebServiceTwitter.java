package com.lordaria.menarini.salud20;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the feed from the string resource twitter_feed_url. Call it off the UI thread.
 */
public class WebServiceTwitter {

	/**
	 * Returns the response body, or "" when the request fails.
	 */
	public static String getFeed(Context pContext) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(pContext.getString(R.string.twitter_feed_url)).openConnection();
			try {
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
					body.write(buffer, 0, read);
				}
				in.close();
				return body.toString("UTF-8");
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
