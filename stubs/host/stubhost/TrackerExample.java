package stubhost;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.alnonia.mobiledissector.Tracker;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Host part of the analytics library's example (README): runs the library's calls in Robolectric
 * against the stub server's receiver and prints what the receiver took.
 * Run it with: mvn -q test -Dtest=TrackerExample
 */
@RunWith(RobolectricTestRunner.class)
public class TrackerExample
{
	@Test
	public void run() throws Exception
	{
		StubServer server = StubServer.start();
		Context context = RuntimeEnvironment.getApplication();
		Tracker.setReporter(Tracker.MODE_TWO);
		Tracker.setWhitelist(new ArrayList<String>(Collections.singletonList(context.getPackageName())));
		Tracker.startSession(context);
		Thread.sleep(500);
		Tracker.trackPageView("home", context);
		Tracker.logEventWithCategory("play", "live", context);
		int timer = Tracker.startTimedEvent("watch", context);
		Tracker.endTimedEvent(timer, context);
		Tracker.trackLocation(31.83f, 104.46f, context);
		Thread.sleep(1000);
		Tracker.endSession(context);
		Tracker.flushLogs(context);
		for (JSONObject payload : server.analyticsRecords)
			System.out.println("receiver took: " + payload.toJSONString());
		StubServer.stop();
	}
}
