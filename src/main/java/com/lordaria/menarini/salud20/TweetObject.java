/*
 * Holds one tweet for the Twitter list and builds those tweets from a JSON array.
 * turnJSONIntoTweetObjArrayList reads each array element and turns its creation date into a short
 * relative age through getTimeDifference. It then hands the result to the constructor, so the time
 * of a tweet built that way is a display string such as "3 horas" rather than a date.
 */
package com.lordaria.menarini.salud20;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TweetObject {
	
	/**
	 * These are the keys read from each tweet object. getString throws JSONException when one is
	 * missing, which aborts the whole conversion.
	 */
	private static final String JSON_TEXT_FIELD = "text";
	private static final String JSON_USER_FIELD = "user";
	private static final String JSON_USER_NAME_FIELD = "username";
	private static final String JSON_IMAGE_URL_FIELD = "profile_image_url";
	private static final String JSON_DATE = "created";
	
	
	private String mImageUrl;
	private String mText;
	private String mUserName;
	private String mTime;
	private String mUser;
	private static Time currentTime;
	
	/**
	 * The arguments run image URL, text, user name, user, time; callers must keep this order,
	 * since user name and user are both plain strings.
	 */
	public TweetObject(String pImageUrl, String pText, String pUserName, String pUser, String pTime)
	{
		this.mImageUrl=pImageUrl;
		this.mText=pText;
		this.mUser=pUser;
		this.mUserName=pUserName;
		setTime(pTime);
	}	
	public String getImageUrl() {
		return mImageUrl;
	}
	public void setImageUrl(String mImageUrl) {
		this.mImageUrl = mImageUrl;
	}
	public String getText() {
		return mText;
	}
	public void setText(String mText) {
		this.mText = mText;
	}
	public String getUserName() {
		return mUserName;
	}
	public void setUserName(String mUserName) {
		this.mUserName = mUserName;
	}
	public String getUser() {
		return mUser;
	}
	public void setUser(String mUser) {
		this.mUser = mUser;
	}
	
	public static ArrayList<TweetObject> turnJSONIntoTweetObjArrayList(JSONArray jsonTweetsArray) 
			throws JSONException {
		
		currentTime= new Time();
		currentTime.setToNow();
		ArrayList<TweetObject> resultingArrayList = new ArrayList<TweetObject>();
		//Getting inside of each json object inside of the json
		for(int jsonArrayIndex=0; jsonArrayIndex< jsonTweetsArray.length(); jsonArrayIndex++)
		{
			// getJSONObject throws if an element is not an object, so one malformed entry leaves
			// the caller with no list at all.
			JSONObject jsonObjectFromArray = jsonTweetsArray.getJSONObject(jsonArrayIndex);
			String tweetText = jsonObjectFromArray.getString(JSON_TEXT_FIELD);
			String user = jsonObjectFromArray.getString(JSON_USER_FIELD);
			String userName = jsonObjectFromArray.getString(JSON_USER_NAME_FIELD);
			String imageUrl = jsonObjectFromArray.getString(JSON_IMAGE_URL_FIELD);
			String time = getTimeDifference(jsonObjectFromArray.getString(JSON_DATE));
			
			resultingArrayList.add(new TweetObject(imageUrl, tweetText, userName, user, time));
		}
		
		return resultingArrayList;
	}
	/**
	 * pDate must be in yyyy-MM-dd HH:mm:ss and is read as GMT; if either date fails to parse, the
	 * empty string is returned and the row shows no age.
	 */
	private static String getTimeDifference(String pDate) {
	
		String time = "";
	
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		
		//Time now
        Calendar c = Calendar.getInstance(); 

        // Now is formatted and parsed back with the same GMT format, so both dates are compared at
        // whole-second precision.
        String formattedDate = format.format(c.getTime());

        //now date and time of the tweet    
        // Calculate difference
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = format.parse(formattedDate);
            d2 = format.parse(pDate);

            //Compute difference
            long diff = d1.getTime() - d2.getTime();

            
            // A full day takes priority and is not pluralised: a 30-hour gap of 108,000,000 ms
            // gives 1 and so "1 d".
            int diffInDays = (int) (diff / (1000 * 60 * 60 * 24));
            if(diffInDays>0)
            {
            	time = diffInDays+" d";
            }
            else
            {
            	// This is reached only for gaps under a day: 90 minutes is 5,400,000 ms, which
            	// gives 1 and "1 hora".
            	int diffHours = (int) (diff / (60 * 60 * 1000));
            	if(diffHours >0)
            	{
            		if(diffHours == 1)
            		{
            			time = diffHours+" hora";
            		}
            		else
            		time = diffHours+" horas";
            	}
            	else
            	{
            		// This handles gaps under an hour: 45 minutes is 2,700,000 ms, which gives "45
            		// mins", and a gap below one minute gives "0 mins".
            		int diffMinutes = (int) (diff / (60 * 1000) % 60);
            		if(diffMinutes == 1)
            		{
            			time = diffMinutes+" min";
            		}
            		else
            		time = diffMinutes+" mins";
            	}
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
		
		return time;
	}
	public String getTime() {
		return mTime;
	}
	public void setTime(String mTime) {
		this.mTime = mTime;
	}

}
