/*
 * Holds one video's ID, title and date, plus a description that the constructor extends with a
 * "Creado el:" line holding the date. There are no setters, so getDescription never returns the
 * raw text.
 */
package com.lordaria.menarini.salud20;

public class VideoInfo {
	//Video data
	private String mVideoID;
	private String mVideoDescription;
	private String mVideoTitle;
	private String mVideoDate;
	
	public VideoInfo(String pVideoID, String pVideoDescription, String pVideoTitle, String pVideoDate)
	{
		mVideoID = pVideoID;
		mVideoDescription = pVideoDescription+"\n\nCreado el: "+pVideoDate;
		mVideoTitle = pVideoTitle;
		mVideoDate = pVideoDate;
	}

	public String getId() {
		return mVideoID;
	}

	public String getDescription() {
		return mVideoDescription;
	}

	public String getTitle() {
		return mVideoTitle;
	}

	public String getDate() {
		return mVideoDate;
	}

}
