/*
 * Serves a JSON feed from a local HTTP server and checks the Twitter screen. It covers row content
 * and link spans, an object instead of an array, leaving while a fetch is pending, and the
 * analytics screen view. It also checks the elapsed-time labels and that one bad entry fails the
 * whole conversion.
 */
package com.lordaria.menarini.salud20;

import static com.lordaria.menarini.salud20.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
	private static final long MINUTE = 60 * 1000;

	private HttpServer mServer;
	private String mFeed;
	/**
	 * A count of zero lets every request answer at once; a test that sets it to 1 holds each
	 * response until it counts down.
	 */
	private CountDownLatch mAnswer = new CountDownLatch(0);

	/** The feed service, on the port of the app's twitter_feed_url. */
	@Before
	public void serveFeed() throws Exception {
		mServer = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		mServer.createContext("/feed.json", exchange -> {
			try {
				// This runs on the server's thread, so holding here keeps the app's fetch waiting
				// without blocking the test.
				mAnswer.await();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
			byte[] body = mFeed.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		mServer.start();
	}

	@After
	public void stopFeed() {
		mServer.stop(0);
	}

	private static JSONObject tweet(String pCreated) throws JSONException {
		// Only the creation time varies between tweets; the text holds one mention, one hashtag
		// and one plain link for the span checks.
		return new JSONObject().put("created", pCreated).put("text", "Hola @ana_sanitaria, mira #saludmóvil en http://example.org")
				.put("user", "Ana").put("username", "ana_sanitaria").put("profile_image_url", "http://localhost:8089/avatar.png");
	}

	private static String ago(long pMillis) {
		// Formats the moment pMillis before now in GMT with this pattern, the form in which the
		// created field is given.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(new Date(System.currentTimeMillis() - pMillis));
	}

	private static Dialog openTwitter(MainActivity pActivity) throws Exception {
		choose(pActivity, R.id.action_twitter);
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Returns the loading dialog once it has closed, which waitUntil allows about five seconds
		// for.
		waitUntil(() -> !dialog.isShowing());
		return dialog;
	}

	@Test
	public void twitterListsTheFeedWithClickableLinks() throws Exception {
		mFeed = new JSONArray().put(tweet(ago(150 * MINUTE))).toString();
		MainActivity activity = start();
		openTwitter(activity);

		assertEquals("Twitter", activity.getTitle().toString());
		ListView list = (ListView) activity.findViewById(R.id.listViewTwitterFeed);
		assertEquals(1, list.getCount());
		View row = list.getAdapter().getView(0, null, list);
		// 150 minutes is two and a half hours, and it is shown as 2 horas.
		assertEquals("2 horas", text(row, R.id.twitter_list_item_date));
		assertEquals("@ana_sanitaria", text(row, R.id.twitter_list_item_userName));
		assertEquals("Ana", text(row, R.id.twitter_list_item_user));
		ArrayList<String> links = new ArrayList<String>();
		for (URLSpan link : ((TextView) row.findViewById(R.id.twitter_list_item_tweetText)).getUrls()) {
			links.add(link.getURL());
		}
		assertTrue(links.containsAll(Arrays.asList("http://twitter.com/@ana_sanitaria",
				"https://twitter.com/search?q=%23saludmóvil&src=hash&f=realtime", "http://example.org")));
		assertFalse(links.contains("http://"));
	}

	@Test
	public void aFeedThatIsNotAnArrayLeavesTheListEmpty() throws Exception {
		mFeed = "{\"error\": \"no disponible\"}";
		MainActivity activity = start();
		assertFalse(openTwitter(activity).isShowing());
		// A JSON object where an array is expected ends loading with no adapter on the list.
		assertNull(((ListView) activity.findViewById(R.id.listViewTwitterFeed)).getAdapter());
	}

	@Test
	public void leavingTwitterWhileTheFeedLoadsDropsItsResult() throws Exception {
		mFeed = "[]";
		// Holds the first fetch's response so that the guide is chosen while that fetch is still
		// pending.
		mAnswer = new CountDownLatch(1);
		MainActivity activity = start();
		choose(activity, R.id.action_twitter);
		choose(activity, R.id.action_guide);
		mAnswer.countDown();
		// This visit's fetch runs after the first one, whose result then finds no screen.
		openTwitter(activity);
	}

	@Test
	public void startingTwitterSendsItsScreenViewToAnalytics() throws Exception {
		mFeed = "[]";
		// Dry run makes the analytics library log each hit instead of sending it, and the wait
		// below looks for that log line by the screen-name parameter cd.
		GoogleAnalytics.getInstance(RuntimeEnvironment.getApplication()).setDryRun(true);
		openTwitter(start());
		waitUntil(() -> ShadowLog.getLogs().stream().anyMatch(log ->
				log.msg.contains("Would have sent hit") && log.msg.contains("cd=" + TwitterFragment.class.getName())));
	}

	@Test
	public void labelsTellTheElapsedTime() throws Exception {
		JSONArray feed = new JSONArray();
		// Offsets of 3 days 1 hour, 90 minutes, 5 hours, 90 seconds and 30 seconds give 3 d, 1
		// hora, 5 horas, 1 min and 0 mins, so each unit is rounded down. The unparseable ayer
		// gives an empty label.
		for (long ago : new long[] {(3 * 24 + 1) * 60 * MINUTE, 90 * MINUTE, 5 * 60 * MINUTE, 90 * 1000, 30 * 1000}) {
			feed.put(tweet(ago(ago)));
		}
		feed.put(tweet("ayer"));
		ArrayList<String> labels = new ArrayList<String>();
		for (TweetObject tweet : TweetObject.turnJSONIntoTweetObjArrayList(feed)) {
			labels.add(tweet.getTime());
		}
		assertEquals("[3 d, 1 hora, 5 horas, 1 min, 0 mins, ]", labels.toString());
	}

	@Test(expected = JSONException.class)
	public void anEntryMissingAFieldFailsTheWholeList() throws Exception {
		JSONObject noUser = tweet(ago(MINUTE));
		noUser.remove("user");
		// The second entry lacks user, and the conversion throws instead of returning the first
		// entry alone.
		TweetObject.turnJSONIntoTweetObjArrayList(new JSONArray().put(tweet(ago(MINUTE))).put(noUser));
	}
}
