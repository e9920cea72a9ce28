/*
 * Tests the ranking screen NXPHBActivity and the special-columns screen ZhuanLanActivity against a
 * StubServer. Each test starts with a fresh stub, a zero server-time difference and no signed-in
 * user. The first ranking test signs in through ArticleTest.logIn and adds an award article to the
 * stub before opening the screen. openRanking builds the screen and waits for an exact row count,
 * and text() reads one field of a row view.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		// Starts signed out; rankingWithoutSignInOrWithAnUnknownChannel depends on this.
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Waits for the adapter and for exactly the given number of rows, so a partly loaded list does
	 * not pass.
	 */
	private NXPHBActivity openRanking(int rows) {
		NXPHBActivity rank = Robolectric.buildActivity(NXPHBActivity.class).setup().get();
		Await.until("the ranking", () -> rank.rankListView.getAdapter() != null
				&& rank.rankListView.getAdapter().getCount() == rows);
		return rank;
	}

	@Test
	public void rankingShowsTheChannelsRanksAndOwnRowAndOpensItsPages() {
		ArticleTest.logIn();
		// An article in the award category; switch_value_android holds a category id and a content
		// id separated by ";;", and the station button and the thumbnail open them below.
		JSONObject award = new JSONObject();
		award.put("id", "7571");
		award.put("catid", NXPHBActivity.AWARD_CAT_ID);
		award.put("title", "三月排行榜获奖名单");
		award.put("contenttype", "2");
		award.put("switch_type", "new");
		award.put("switch_value_android", "757;;7571");
		award.put("inputtime", "1766000000");
		server.data.getJSONArray("contents").add(award);

		NXPHBActivity rank = openRanking(4);
		// The recommendation arrives apart from the ranking, so it has its own wait.
		Await.until("the recommendation", () -> rank.recommendContent != null);
		assertEquals("三月排行榜获奖名单", rank.recommendTv.getText().toString());
		assertEquals(3, rank.channelBar.getChildCount());
		assertEquals("北川综合", ((TextView) rank.channelBar.getChildAt(0)).getText().toString());
		ListAdapter rows = rank.rankListView.getAdapter();
		View first = rows.getView(0, null, rank.rankListView);
		assertEquals("禹儿", text(first, R.id.name_tv));
		assertEquals("1500", text(first, R.id.total_jb_tv));
		// Row 3 is the signed-in user's own entry: its rank cell shows the label "我" instead of 4,
		// and the rank and coins also appear in myRankTv.
		View mine = rows.getView(3, null, rank.rankListView);
		assertEquals("我", text(mine, R.id.mc_tv));
		assertEquals("北川小王", text(mine, R.id.name_tv));
		assertEquals("我的排名：4  金币：120", rank.myRankTv.getText().toString());

		// The third channel has two rows and no entry for this user, so myRankTv falls back to the
		// no-rank text.
		rank.channelBar.getChildAt(2).performClick();
		Await.until("the station's ranking", () -> rank.rankListView.getAdapter().getCount() == 2);
		assertEquals("听众小张", text(rank.rankListView.getAdapter().getView(0, null, rank.rankListView), R.id.name_tv));
		assertEquals("暂无排名", rank.myRankTv.getText().toString());

		rank.thumbIv.performClick();
		Intent opened = shadowOf(rank).getNextStartedActivity();
		assertEquals("7571", opened.getStringExtra("conID"));
		// The station button opens category 757 from the award's switch value, and headRight opens
		// the rules article in category 44.
		rank.findViewById(R.id.djgb_iv).performClick();
		opened = shadowOf(rank).getNextStartedActivity();
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("757", opened.getStringExtra("catID"));
		rank.findViewById(R.id.headRight).performClick();
		opened = shadowOf(rank).getNextStartedActivity();
		assertEquals(TxtImgNewActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("44", opened.getStringExtra("catID"));
		assertEquals("排行榜大奖说明", opened.getStringExtra("title"));
	}

	@Test
	public void rankingWithoutSignInOrWithAnUnknownChannel() {
		NXPHBActivity rank = openRanking(4);
		// When signed out, the own-rank line asks the user to log in, and row 3 shows its plain
		// number.
		assertEquals("登录后查看我的排名", rank.myRankTv.getText().toString());
		assertEquals("4", text(rank.rankListView.getAdapter().getView(3, null, rank.rankListView), R.id.mc_tv));
		// No award article exists in this test, so tapping the thumbnail starts nothing.
		rank.thumbIv.performClick();
		assertEquals(null, shadowOf(rank).getNextStartedActivity());

		// An unknown channel gets an error toast, and the list keeps its previous four rows.
		rank.loadRank("9");
		Await.until("the error", () -> "频道不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(4, rank.rankListView.getAdapter().getCount());
	}

	@Test
	public void specialColumnsShowTheCacheFirstAndOpenBySetting() {
		JSONArray categories = server.data.getJSONArray("categories");
		JSONObject group = new JSONObject();
		group.put("catid", "60");
		group.put("parentid", "0");
		group.put("catname", "专栏");
		group.put("child", "1");
		categories.add(group);
		// Each entry is {catid, name, is_uh value}, and the value decides which screen a tap
		// opens.
		String[][] columns = { { "61", "优汇专栏", "1" }, { "62", "羌风专栏", "0" } };
		for (String[] c : columns) {
			JSONObject column = new JSONObject();
			column.put("catid", c[0]);
			column.put("parentid", "60");
			column.put("catname", c[1]);
			column.put("child", "0");
			column.put("image", "");
			JSONObject setting = new JSONObject();
			setting.put("type", "is_uh");
			setting.put("value", c[2]);
			column.put("itv_other", new JSONArray(java.util.Collections.singletonList(setting)));
			categories.add(column);
		}
		Intent intent = new Intent().putExtra("catId", "60").putExtra("title", "专栏");
		ZhuanLanActivity zl = Robolectric.buildActivity(ZhuanLanActivity.class, intent).setup().get();
		GridView grid = (GridView) zl.findViewById(R.id.zl_gridView);
		Await.until("the columns", () -> zl.isRefreshed && grid.getAdapter() != null);
		assertEquals("专栏", zl.header.headTitleTv.getText().toString());
		assertEquals(2, grid.getAdapter().getCount());

		// is_uh "1" opens UHActivity with catId, and "0" opens CatDetActivity with catID; the two
		// screens use differently cased extra keys.
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Intent opened = shadowOf(zl).getNextStartedActivity();
		assertEquals(UHActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("61", opened.getStringExtra("catId"));
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);
		opened = shadowOf(zl).getNextStartedActivity();
		assertEquals(CatDetActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("62", opened.getStringExtra("catID"));

		// The columns are removed from the stub and the screen gets only create(). The grid is
		// still filled from the previous run's cache before any reply, and the refresh result does
		// not empty it.
		categories.removeIf(o -> "60".equals(((JSONObject) o).getString("parentid")));
		ZhuanLanActivity again = Robolectric.buildActivity(ZhuanLanActivity.class, intent).create().get();
		GridView cached = (GridView) again.findViewById(R.id.zl_gridView);
		assertEquals(2, cached.getAdapter().getCount());
		Await.until("the refresh", () -> again.isRefreshed);
		assertEquals(2, cached.getAdapter().getCount());
	}
}
