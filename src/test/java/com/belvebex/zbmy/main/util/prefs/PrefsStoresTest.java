/*
 * Checks the preference-backed stores: AppPrefs' system info and user record, search history,
 * watch history, appointments (YuePrefs) and UserSession. Each test writes and reads back through
 * the stores' static methods. Robolectric gives each test a fresh application, so every test
 * starts with empty preferences. The tests pin down the defaults, the order and de-duplication of
 * each list, and what a clear leaves behind.
 */
package com.belvebex.zbmy.main.util.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LogServer;
import com.belvebex.zbmy.main.model.Servers;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.model.UpdateInfo;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.model.YueStruct;
import com.belvebex.zbmy.main.util.share.UserSession;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrefsStoresTest {

	@Test
	public void systemInfoIsSavedAndReadBackWithDefaultsForTheMissingParts() {
		// Nothing is saved yet, so readSystemInfo builds defaults: version code 50, log port 3333
		// and the current time.
		SystemInfo fresh = AppPrefs.readSystemInfo();
		assertEquals(50, fresh.updateInfo.versioncode);
		assertEquals(3333, fresh.logServer.server_port);
		// nowTime is in seconds; a 5-second margin absorbs the time the test takes.
		assertTrue(Math.abs(fresh.nowTime - System.currentTimeMillis() / 1000) < 5);

		SystemInfo info = new SystemInfo();
		info.nowTime = 1700000000L;
		info.updateInfo = new UpdateInfo();
		info.updateInfo.versioncode = 7;
		info.updateInfo.url = "http://ads.station-tv.example/app.apk";
		info.servers = new Servers();
		info.servers.setMob("http://mob.portal.example");
		info.logServer = new LogServer();
		info.logServer.server_ip = "log.data.station-tv.example";
		info.logServer.server_port = 80;
		info.isShowPanda = true;
		AppPrefs.saveSystemInfo(info);

		SystemInfo read = AppPrefs.readSystemInfo();
		assertEquals(1700000000L, read.nowTime);
		assertEquals(7, read.updateInfo.versioncode);
		assertEquals("http://ads.station-tv.example/app.apk", read.updateInfo.url);
		assertEquals("http://mob.portal.example", read.servers.getMob());
		// A server address that was never set reads back as "", not null.
		assertEquals("", read.servers.getBbs());
		assertEquals(80, read.logServer.server_port);
		assertTrue(read.isShowPanda);
		// A flag that was never set reads back as false.
		assertFalse(read.isShowShuangBai);
	}

	@Test
	public void searchHistoryPutsTheLatestFirstOnce() {
		// An empty history reads as null, not as an empty list.
		assertNull(SearchHistoryStore.getList());
		SearchHistoryStore.save("北川");
		SearchHistoryStore.save("news");
		// "news" and "NEWS" count as one entry: the later spelling replaces the earlier one and
		// moves to the front. Three saves therefore leave two entries, NEWS then 北川.
		SearchHistoryStore.save("NEWS");
		assertEquals(Arrays.asList("NEWS", "北川"), SearchHistoryStore.getList());
		SearchHistoryStore.remove("北川");
		assertEquals(Arrays.asList("NEWS"), SearchHistoryStore.getList());
		SearchHistoryStore.clear();
		assertNull(SearchHistoryStore.getList());
	}

	private static ContentStruct content(String id, String title) {
		ContentStruct content = new ContentStruct();
		content.setId(id);
		content.setCatid("12");
		content.title = title;
		return content;
	}

	@Test
	public void watchHistoryKeepsEachContentOnceNewestFirst() {
		// Saving ids 1, 2 and then 1 again moves id 1 to the front instead of adding it twice,
		// giving [1, 2].
		assertTrue(WatchHistoryPrefs.saveLatestWatch2(content("1", "早间新闻")));
		assertTrue(WatchHistoryPrefs.saveLatestWatch2(content("2", "天气")));
		assertTrue(WatchHistoryPrefs.saveLatestWatch2(content("1", "早间新闻")));
		List<ContentStruct> list = WatchHistoryPrefs.readWatchList();
		assertEquals(2, list.size());
		assertEquals("1", list.get(0).getId());
		assertEquals("早间新闻", list.get(0).title);
		// an empty field comes back as the one space it was stored as
		assertEquals(" ", list.get(0).thumb);
		// A content with no id is refused, and the save reports false.
		assertFalse(WatchHistoryPrefs.saveLatestWatch2(new ContentStruct()));

		// The removal matches on id and catid, since the title given here is empty.
		WatchHistoryPrefs.removeWatch(content("1", ""));
		assertEquals("2", WatchHistoryPrefs.readWatchList().get(0).getId());
		WatchHistoryPrefs.clearWatchHistory();
		assertTrue(WatchHistoryPrefs.readWatchList().isEmpty());
	}

	@Test
	public void appointmentsAreStoredOncePerProgrammeTime() {
		YueStruct yue = new YueStruct();
		yue.conID = "88";
		yue.catID = "7";
		yue.pdName = "新闻联播";
		yue.timeStamp = 1700000000L;
		assertTrue(YuePrefs.saveYue2(yue));
		// The same programme at the same time is refused the second time.
		assertFalse(YuePrefs.saveYue2(yue));
		YueStruct later = new YueStruct();
		later.conID = "88";
		later.catID = "7";
		later.timeStamp = 1700003600L;
		// Same conID and catID at another time counts as a new appointment, so the time is part of
		// what makes one unique.
		assertTrue(YuePrefs.saveYue2(later));

		List<YueStruct> list = YuePrefs.readYueList();
		assertEquals(2, list.size());
		// Unlike watch history, appointments keep saving order: the first saved comes first.
		assertEquals("新闻联播", list.get(0).pdName);
		assertEquals(1700003600L, list.get(1).timeStamp);
		YuePrefs.removeYue(yue);
		assertEquals(1, YuePrefs.readYueList().size());
		YuePrefs.clearYue();
		assertTrue(YuePrefs.readYueList().isEmpty());
	}

	@Test
	public void signedInUserOutlivesTheSessionUntilCleared() {
		// With no user stored, the session reports signed out and an empty op_auth rather than
		// null.
		assertFalse(UserSession.isLoggedIn());
		assertEquals("", UserSession.getOpAuth());
		UserInfo user = new UserInfo();
		user.userID = "1001";
		user.userName = "zhang";
		user.setOp_auth("token");
		UserSession.setCurrentUser(user);
		UserSession.setHeadIcon("http://uc.portal.example/a.png");

		// setCurrentUser and setHeadIcon both write to preferences, so AppPrefs reads the same
		// user, icon included.
		UserInfo stored = AppPrefs.readUser2();
		assertEquals("zhang", stored.userName);
		assertEquals("token", stored.getOp_auth());
		assertEquals("http://uc.portal.example/a.png", stored.headIcon);
		assertEquals("1001", UserSession.getUserId());
		UserSession.clearUser();
		assertFalse(UserSession.isLoggedIn());
		// clearUser removes the stored record as well, not only the session's flag.
		assertNull(AppPrefs.readUser2());
	}
}
