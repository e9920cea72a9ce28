/*
 * Drives the tracker end to end under Robolectric against a local stub server, checking what
 * reaches the server's analyticsRecords and what TrackerStorage still holds. setUp starts the
 * server, clears its records and resets the tracker's static settings, so every test begins alike:
 * mode two, no dispatch delay, a 30 s session timeout and the app's own package whitelisted.
 * Sending happens off the test thread, so tests poll with await before asserting.
 */
package com.alnonia.mobiledissector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alnonia.mobiledissector.entity.CommandArray;
import com.alnonia.mobiledissector.storage.TrackerStorage;
import com.alnonia.mobiledissector.util.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest
{
	private Context context;
	private StubServer server;
	private TrackerStorage storage;

	@Before
	public void setUp() throws Exception
	{
		context = RuntimeEnvironment.getApplication();
		storage = new TrackerStorage(context);
		server = StubServer.start();
		server.analyticsRecords.clear();
		Tracker.setReporter(Tracker.MODE_TWO);
		Tracker.setDispatchInterval(0);
		Tracker.setSessionTimeout(30000);
		Tracker.setWhitelist(new ArrayList<String>(Collections.singletonList(context.getPackageName())));
		// Clears the static loaded mark, which would otherwise stay set across tests in the same
		// process.
		Config.uploadEnabledLoaded = false;
	}

	@After
	public void tearDown() throws Exception
	{
		StubServer.start();
	}

	/**
	 * Checks the condition every 20 ms and fails with the given name after about 10 s; a condition
	 * that turns true at 100 ms returns on roughly the sixth check.
	 */
	static void await(String what, BooleanSupplier condition) throws InterruptedException
	{
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean())
		{
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			Thread.sleep(20);
		}
	}

	/** The commands of every payload the receiver took, of one type. */
	private JSONArray received(String type)
	{
		// Collects matches from every payload in arrival order, so index 0 is the earliest command
		// of that type.
		JSONArray found = new JSONArray();
		for (JSONObject payload : server.analyticsRecords)
			for (Object command : payload.getJSONArray("commands"))
				if (type.equals(((JSONObject) command).getString("__type")))
					found.add(command);
		return found;
	}

	private void startSession() throws InterruptedException
	{
		Tracker.startSession(context);
		await("the launch", () -> received("launch:entity").size() > 0);
	}

	@Test
	public void loggedEventIsPostedWithTheSessionHeader() throws Exception
	{
		startSession();
		// a form's own marks in the label arrive as they are
		Tracker.logEventDetailed("play", "news & sport=100%+", "tv", 5, context);
		await("the event", () -> received("event:entity").size() == 1);

		JSONObject event = received("event:entity").getJSONObject(0);
		assertEquals("play", event.getString("ac"));
		assertEquals("news & sport=100%+", event.getString("la"));
		assertEquals("tv", event.getString("car"));
		// The value 5 comes back as the string "5", and type 1 is expected for a plain event,
		// against 2 for the timed one in the next test.
		assertEquals("5", event.getString("va"));
		assertEquals(1, event.getIntValue("ty"));
		JSONObject header = server.analyticsRecords.get(server.analyticsRecords.size() - 1).getJSONObject("header");
		assertEquals(storage.getSessionId(), header.getString("sid"));
		assertEquals(context.getPackageName(), header.getString("ak"));
		// a sent batch is no longer held
		await("the commands cleared", () -> storage.getCommandInfo() == null);
	}

	@Test
	public void timedEventKeepsItsLabelAndTagAndDuration() throws Exception
	{
		startSession();
		int id = Tracker.startTimedEventDetailed("watch", "live", "fm", 3, context);
		Tracker.endTimedEvent(id, context);
		await("the timed event", () -> received("event:entity").size() == 1);

		JSONObject event = received("event:entity").getJSONObject(0);
		assertEquals("live", event.getString("la"));
		assertEquals("fm", event.getString("car"));
		assertEquals(2, event.getIntValue("ty"));
		// Ended right after starting, so a duration of 0 is expected.
		assertEquals(0, event.getIntValue("edu"));
		// the same id again stores nothing
		Tracker.endTimedEvent(id, context);
		// A plain event logged afterwards must be only the second event received, which shows the
		// repeated end stored nothing.
		Tracker.logEvent("after", context);
		await("the next event", () -> received("event:entity").size() == 2);
		assertEquals("after", received("event:entity").getJSONObject(1).getString("ac"));
	}

	@Test
	public void pageViewsLocationsUsersAndExceptionsArePosted() throws Exception
	{
		startSession();
		Tracker.trackPageView("a-page-name-that-is-longer-than-thirty-two", context);
		await("the page view", () -> received("pv:entity").size() == 1);
		// Page titles are cut to 32 characters: the 42-character name keeps its first 32.
		assertEquals("a-page-name-that-is-longer-than-", received("pv:entity").getJSONObject(0).getString("pt"));

		Tracker.trackLocation(30.5f, 104f, context);
		await("the location", () -> received("location:entity").size() == 1);
		assertEquals(104.0, received("location:entity").getJSONObject(0).getDoubleValue("lng"), 0.001);

		Tracker.startSessionWithUser(context, "0123456789abcdef-0123456789abcdef");
		await("the user", () -> received("user:entity").size() == 1);
		// The user id arrives with its hyphen removed: 33 characters in, 32 out.
		assertEquals("0123456789abcdef0123456789abcdef", received("user:entity").getJSONObject(0).getString("uid"));

		// The null call must post nothing, so exactly one error arrives, for the real exception,
		// with ic 1.
		Tracker.reportException(null, context);
		Tracker.reportException(new IllegalStateException("broken"), context);
		await("the error", () -> received("error:entity").size() == 1);
		JSONObject error = received("error:entity").getJSONObject(0);
		assertEquals("java.lang.IllegalStateException", error.getString("en"));
		assertEquals(1, error.getIntValue("ic"));
	}

	@Test
	public void failedPostIsKeptAndSentByTheNextFlush() throws Exception
	{
		startSession();
		StubServer.stop();
		Tracker.logEvent("offline", context);
		await("the event held", () -> storage.getCommandInfo() != null && storage.getCommandInfo().length() == 1);
		// Gives the zero-interval dispatcher time to retry, showing that a failed post keeps the
		// batch instead of dropping it.
		Thread.sleep(300);
		assertEquals("the failed batch stays held", 1, storage.getCommandInfo().length());

		server = StubServer.start();
		Tracker.flushLogs(context);
		assertEquals("offline", received("event:entity").getJSONObject(0).getString("ac"));
		assertNull(storage.getCommandInfo());
	}

	@Test
	public void uploadWaitsForTheFlagOrTheWhitelist() throws Exception
	{
		// With no whitelist and the upload flag unset, nothing is posted; the launch and the event
		// pile up as two held commands.
		Tracker.setWhitelist(null);
		Tracker.startSession(context);
		await("the launch held", () -> storage.getCommandInfo() != null);
		Tracker.logEvent("quiet", context);
		await("the event held", () -> storage.getCommandInfo().length() == 2);
		assertTrue(server.analyticsRecords.isEmpty());

		// Once the flag is set, the next send carries the held launch and the quiet event together
		// with loud, hence two events and one launch.
		Tracker.setUploadEnabled(true, context);
		Tracker.logEvent("loud", context);
		await("the batch", () -> received("event:entity").size() == 2);
		assertEquals(1, received("launch:entity").size());
	}

	@Test
	public void modeOneSendsOnceALaunchAndHoldsTheRestUntilAFlush() throws Exception
	{
		Tracker.setReporter(Tracker.MODE_ONE);
		startSession();
		Tracker.logEvent("held", context);
		await("the event held", () -> storage.getCommandInfo() != null);
		// The pause gives a send time to happen; in mode one none may occur before the flush.
		Thread.sleep(300);
		assertEquals(0, received("event:entity").size());

		Tracker.flushLogs(context);
		assertEquals("held", received("event:entity").getJSONObject(0).getString("ac"));
	}

	@Test
	public void sessionContinuesWithinTheTimeoutAndTheOldOneIsSentAfterIt() throws Exception
	{
		startSession();
		String first = storage.getSessionId();
		Tracker.endSession(context);
		// Date.getYear counts from 1900, so the wait ends once the stored close time falls after
		// the year 2000.
		await("the session end", () -> storage.getCloseTime().getYear() > 100);
		// Restarted well within the 30 s timeout, so the session id is kept and no second launch
		// goes out.
		Tracker.startSession(context);
		Thread.sleep(300);
		assertEquals(first, storage.getSessionId());
		assertEquals(1, received("launch:entity").size());

		// A zero timeout makes the next start open a new session, and turning off both upload
		// paths keeps late held rather than sent.
		Tracker.setSessionTimeout(0);
		Tracker.setUploadEnabled(false, context);
		Tracker.setWhitelist(null);
		Tracker.logEvent("late", context);
		await("the event held", () -> storage.getCommandInfo() != null);
		Tracker.endSession(context);
		Thread.sleep(500);
		Tracker.startSession(context);
		await("a new session", () -> !first.equals(storage.getSessionId()));
		// the ended session's commands became a stored record, sent by the next flush
		assertNotNull(storage.getRecords());
		Tracker.flushLogs(context);
		// The newest payload must be the old session's: its id, ise 1 and the late event, while
		// storage has already moved to a new id.
		JSONObject old = server.analyticsRecords.get(server.analyticsRecords.size() - 1);
		assertEquals(first, old.getJSONObject("header").getString("sid"));
		assertEquals(1, old.getJSONObject("header").getIntValue("ise"));
		assertEquals("late", old.getJSONArray("commands").getJSONObject(0).getString("ac"));
		assertNotEquals(first, storage.getSessionId());
	}

	@Test
	public void expiredRecordIsDroppedUnsent() throws Exception
	{
		// The launch's timestamp is long past, so the flush must drop the record and post nothing.
		CommandArray commands = new CommandArray("[{\"__type\":\"launch:entity\",\"da\":\"2000-01-01 00:00:00\"}]");
		storage.addRecord("{\"header\":{\"sid\":\"old\"},\"commands\":" + commands + "}");
		Tracker.flushLogs(context);
		assertNull(storage.getRecords());
		assertTrue(server.analyticsRecords.isEmpty());
	}
}
