package com.lordaria.menarini.salud20;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lordaria.menarini.salud20.adapters.TwitterSectionListAdapter;
import com.lordaria.menarini.salud20.google.analytics.GoogleAnalyticsWrapper;
import com.lordaria.salutils.zoom.ListViewZoom;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Shows the feed, fetched off the UI thread, in a zoomable list, with a progress dialog showing
 * while it loads.
 */
public class TwitterFragment extends FragmentFlurry {
	
	private ProgressDialog mProgressDialog;
	private ListViewZoom mListView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Without this flag, onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) 
	{
	    super.onCreateOptionsMenu(menu, inflater);
	    if(menu!=null)
	    {
	    	// Hides the drop-down item on this screen. Removing an id that is not in the menu does
	    	// nothing.
	    	menu.removeItem(R.id.action_dropDownList);
	    }
	}

	@Override
	public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pArgs) {
		getActivity().setTitle(R.string.twitter);
		
		//Creating dialog
		mProgressDialog = new ProgressDialog(getActivity());		
		mProgressDialog.setMessage(getResources().getString(R.string.progress_dialog_loading_tweets));
		
		View v = pInflater.inflate(R.layout.fragment_twitter, pContainer, false);
        
		mListView = (ListViewZoom)v.findViewById(R.id.listViewTwitterFeed);
       
		//Initializing asynchronous call to web service
		AsyncWSCall asynchronousWebServiceCall = new AsyncWSCall();
		// The dialog is shown before the task starts so it is visible for the whole fetch. A new
		// task runs every time the view is created.
		mProgressDialog.show();
		asynchronousWebServiceCall.execute();
		
        return v;
    }


	@Override
	public void initGoogleAnalytics() {
		GoogleAnalyticsWrapper googleAnalyticsWrapper = new GoogleAnalyticsWrapper(getActivity()); 
	    Tracker tracker = googleAnalyticsWrapper.getTracker(); 
	    tracker.setScreenName(this.getClass().getName()); 
	    tracker.send(new HitBuilders.AppViewBuilder().build());   
	}
	
	/**
	 * doInBackground runs on a worker thread, and onPostExecute runs on the UI thread.
	 */
	private class AsyncWSCall extends AsyncTask <Void, Void, String>{

		@Override
		protected String doInBackground(Void... params) {
			//Calling web service on a new thread
			return WebServiceTwitter.getFeed(mListView.getContext());
		}
		
		@Override	
		protected void onPostExecute(String result)
		{
			// Once the user has left or rotated the screen, the result is dropped: the list is gone,
			// and so is the dialog, closed by the user or with the old window.
			if (getActivity() == null)
				return;
			// If the result is not a valid JSON array, the list keeps its previous adapter, but
			// the dialog is still dismissed below.
			try {
				//Converting web service string response to json
				JSONArray jsonTweetsArray = new JSONArray(result);
				//Converting the json array into a list of tweetObjects to pass to adapter 
				final ArrayList<TweetObject> tweetObjectResult = TweetObject.turnJSONIntoTweetObjArrayList(jsonTweetsArray);
				//Running on main UI thread to set content
				getActivity().runOnUiThread(new Runnable(){
					@Override
					public void run()
					{
						mListView.setAdapter(
								new TwitterSectionListAdapter(getActivity(), tweetObjectResult));
					}
				});				

			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			//Dismiss progress dialog
			mProgressDialog.dismiss();
		}
	}

}
