/*
 * Runs the app's network tasks against StubServer and reads each outcome from an Await.Result,
 * whose success flag and first value carry either the parsed data or the server's message. setUp
 * takes a fresh server with no clock difference, and tearDown starts the server again, which the
 * failure test needs after stopping it. The last test calls ResponseParser directly on hand-built
 * JSON to pin its field rules.
 */
package com.belvebex.zbmy.main.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.CategoryStruct;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.model.LeftMenu;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.util.json.ResponseParser;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.ocean.util.FileTool;

import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	@SuppressWarnings("unchecked")
	@Test
	public void contentListPageComesNewestFirstAndIsCached() {
		Await.Result result = new Await.Result();
		// Arguments are page, page size and category: page 1 of size 2 holds 101 and 102, so page
		// 2 starts at 103.
		new ContentListTask(result).execute(1, 2, "12");
		List<ContentStruct> list = (List<ContentStruct>) result.await().values[0];
		assertTrue(result.success);
		assertEquals(2, list.size());
		assertEquals("101", list.get(0).getId());
		assertEquals("102", list.get(1).getId());
		assertEquals("12", list.get(0).getSwitchValue()[0]);
		// The raw page is written to the list cache under the category id.
		assertTrue(FileTool.readFile(AppConstants.listContentDir + "12").contains("北川县召开春耕生产工作会议"));

		Await.Result second = new Await.Result();
		new ContentListTask(second).execute(2, 2, "12");
		assertEquals("103", ((List<ContentStruct>) second.await().values[0]).get(0).getId());
	}

	@Test
	public void contentShowBringsRelatedItemsAndAnUnknownOneIsRefused() {
		Await.Result result = new Await.Result();
		// Category and content id; the detail brings two related items and a vote id.
		new ContentDetailTask2(result).execute("12", "102");
		ContentStruct content = (ContentStruct) result.await().values[0];
		assertTrue(result.success);
		assertEquals("北川羌族自治县新建三座便民桥", content.title);
		assertEquals(2, content.relationList.size());
		assertEquals("7", content.voteid);

		Await.Result missing = new Await.Result();
		// Content 999 does not exist, so the task fails with the server's message.
		new ContentDetailTask2(missing).execute("12", "999");
		assertFalse(missing.await().success);
		assertEquals("内容不存在", missing.values[0]);
	}

	@Test
	public void memberCallActsForTheUserItsAuthNames() {
		// The auth names the user and carries the password; the server acts for that user and
		// refuses a wrong password as not logged in.
		String auth = AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" });
		Await.Result deleted = new Await.Result();
		new AccountTask(deleted).execute(auth, "2");
		assertTrue(deleted.await().success);
		assertEquals("删除成功", deleted.values[0]);

		Await.Result list = new Await.Result();
		new ListStatusTask(list).execute(auth);
		@SuppressWarnings("unchecked")
		List<UserAddress> addresses = (List<UserAddress>) list.await().values[0];
		// After the delete one address is left, and it is the checked one.
		assertEquals(1, addresses.size());
		assertTrue(addresses.get(0).checked);

		Await.Result wrongPassword = new Await.Result();
		new AccountTask(wrongPassword).execute(AuthHelper.makeOpAuth(new String[] { "beichuan01", "x" }), "1");
		assertFalse(wrongPassword.await().success);
		assertEquals("请先登录", wrongPassword.values[0]);
	}

	@Test
	public void systemInfoAndMenusCome() {
		Await.Result info = new Await.Result();
		new GetRequestTask(info).execute();
		SystemInfo systemInfo = (SystemInfo) info.await().values[0];
		assertEquals("https://uc.portal.example", systemInfo.servers.getUser());
		assertEquals(80, systemInfo.logServer.server_port);
		// With no clock difference the server's time is within 5 s of the local clock.
		assertTrue(Math.abs(systemInfo.nowTime - System.currentTimeMillis() / 1000) < 5);

		Await.Result menus = new Await.Result();
		new LeftMenuTask(menus).execute();
		@SuppressWarnings("unchecked")
		List<LeftMenu> list = (List<LeftMenu>) menus.await().values[0];
		assertEquals("cat_big", list.get(0).getType());
		assertEquals("1086", list.get(0).getValues()[0]);
		// the menu file the left menu reads
		assertEquals(28, new LeftMenuTask().parseLeftMenus(FileTool.readFile(AppConstants.listContentDir + "meuns")).size());
	}

	@Test
	public void failuresReachOnError() throws Exception {
		// a clock off by more than the server allows: the signature is refused
		ServerTimeStore.saveTimeDiff2(1000);
		Await.Result refused = new Await.Result();
		new CategoryListTask4(refused).execute("1086", "catid,catname");
		assertFalse(refused.await().success);
		assertEquals("请求已过期", refused.values[0]);

		ServerTimeStore.saveTimeDiff2(0);
		Await.Result empty = new Await.Result();
		// An empty keyword fails with the message asserted below.
		new SearchTask(empty).execute("", AppConstants.sortKeys[0], 1);
		assertFalse(empty.await().success);
		assertEquals("请输入关键字", empty.values[0]);

		// With the server down the task reports its generic failure; tearDown starts the server
		// again.
		StubServer.stop();
		Await.Result down = new Await.Result();
		new ContentListTask(down).execute(1, 20, "12");
		assertFalse(down.await().success);
		assertEquals("操作失败", down.values[0]);
	}

	@Test
	public void searchFindsByWordAndSortsByPopularity() {
		Await.Result result = new Await.Result();
		// sortKeys[1] orders by popularity: five hits, with 301 first.
		new SearchTask(result).execute("北川", AppConstants.sortKeys[1], 1);
		@SuppressWarnings("unchecked")
		List<ContentStruct> found = (List<ContentStruct>) result.await().values[0];
		assertEquals(5, found.size());
		assertEquals("301", found.get(0).getId());
		assertEquals("302", found.get(1).getId());
	}

	@Test
	public void contentParserAppliesItsRules() throws Exception {
		// zheng_per 35 comes back as "A35%" and fan_per 0 as "B"; keywords take keywords_str, and
		// without an audio url videourl takes android_url.
		JSONObject jo = new JSONObject("{\"id\":\"5\",\"zheng_per\":\"35\",\"fan_per\":\"0\",\"keywords\":\"a\",\"keywords_str\":\"b\","
				+ "\"videourl\":\"v\",\"android_url\":\"and\",\"seriestotal\":\"x\",\"relation_num\":0,\"relation_lists\":[{\"id\":\"6\"}]}");
		ContentStruct content = ResponseParser.parseContent(jo);
		assertEquals("A35%", content.zheng_per);
		assertEquals("B", content.fan_per);
		assertEquals("b", content.keywords);
		assertEquals("and", content.videourl);
		// relation_num 0 leaves relationList null even though relation_lists is present.
		assertNull(content.relationList);

		// audio keeps its video url, and a positive relation count reads the related list
		jo = new JSONObject("{\"id\":\"7\",\"audiourl\":\"a.mp3\",\"videourl\":\"v\",\"android_url\":\"and\",\"relation_num\":1,\"relation_lists\":[{\"id\":\"6\"}]}");
		content = ResponseParser.parseContent(jo);
		assertEquals("v", content.videourl);
		assertEquals("6", content.relationList.get(0).getId());

		// itv_other entries are read by type: WEIBOURL sets weiboUrl, and live_time_str is split
		// on ";;" into two times.
		CategoryStruct category = ResponseParser.parseCategory(new JSONObject(
				"{\"catid\":\"1\",\"itv_other\":[{\"type\":\"WEIBOURL\",\"icon\":\"http://w\"},{\"type\":\"live_time_str\",\"icon\":\"08:00;;20:00\"}]}"));
		assertEquals("http://w", category.weiboUrl);
		assertEquals(2, category.liveTimeStr.length);
		// An empty menu array parses to null rather than to an empty list.
		assertNull(ResponseParser.parseLeftMenuList(new org.json.JSONArray()));
	}
}
