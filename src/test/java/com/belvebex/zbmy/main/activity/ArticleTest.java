/*
 * Opens article screens from intents carrying category, content id and label, waits until the
 * content has arrived from the stub server, then checks text, comments, related items, favorites,
 * font size, sharing, voting and a static page. logIn fakes a session by setting a user whose op
 * auth is built from the stored account's credentials, with no server call. The favorite and vote
 * tests read the server's article data back to see what the app sent, and reopen the article to
 * show the state comes from the server.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.DeviceInfo;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ArticleTest {
	/**
	 * Its article data holds the favorites and votes the tests read back.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * The op auth is built the way AccountTest shows a real login producing it, so the server
	 * accepts the session as beichuan01.
	 */
	static void logIn() {
		UserInfo user = new UserInfo();
		user.userName = "beichuan01";
		user.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "qiang2008" }));
		UserSession.setCurrentUser(user);
	}

	/**
	 * Callers rely on content being non-null on return, since views and fields they read are
	 * filled from it.
	 */
	static TxtImgActivity open(String catID, String conID) {
		Intent intent = new Intent().putExtra("catID", catID).putExtra("conID", conID).putExtra("mLabel", "新闻");
		TxtImgActivity article = Robolectric.buildActivity(TxtImgActivity.class, intent).setup().get();
		Await.until("the article", () -> article.content != null);
		return article;
	}

	static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	@Test
	public void articleShowsItsTextCommentsAndRelatedItems() {
		TxtImgActivity article = open("12", "101");
		assertEquals("北川县召开春耕生产工作会议", text(article.getWindow().getDecorView(), R.id.title_tv));
		assertTrue(shadowOf((WebView) article.findViewById(R.id.content_wv)).getLastLoadDataWithBaseURL().data.contains("春耕备耕"));
		// The header's right text is the comment count followed by a fixed suffix.
		assertEquals("2评论", text(article.getWindow().getDecorView(), R.id.headRight));
		// Reads the second child of the recent comments list.
		TextView latest = (TextView) ((ViewGroup) article.findViewById(R.id.recent_comments_ll)).getChildAt(1);
		assertEquals("永昌居民：同感，农资已经备好了", latest.getText().toString());
		assertEquals(View.VISIBLE, article.normalLayout.getVisibility());

		ListView related = (ListView) article.findViewById(R.id.relation_lv);
		// Related items arrive after the content, so they need their own wait.
		Await.until("the related items", () -> related.getAdapter() != null);
		assertEquals(2, related.getAdapter().getCount());
		// The first related item opens article 102 in the same screen type.
		related.performItemClick(null, 0, 0);
		Intent next = StartTest.awaitStarted(article, TxtImgActivity.class);
		assertEquals("102", next.getStringExtra("conID"));

		article.findViewById(R.id.get_more).performClick();
		Intent comments = StartTest.awaitStarted(article, CommentListActivity.class);
		assertEquals("101", comments.getStringExtra("conID"));
		// The default true makes the assertion prove the extra was set to false.
		assertFalse(comments.getBooleanExtra("isTopic0", true));
	}

	@Test
	public void favoriteIsKeptAndCancelled() {
		TxtImgActivity guest = open("12", "101");
		// A guest's favorite click leads to the login screen instead.
		guest.findViewById(R.id.img_like).performClick();
		StartTest.awaitStarted(guest, LoginActivity.class);

		logIn();
		TxtImgActivity article = open("12", "101");
		article.findViewById(R.id.img_like).performClick();
		// ifinfavorite holds the server's favorite id once kept and 0 when not, so the wait is for
		// a positive value.
		Await.until("the favorite", () -> article.content.ifinfavorite > 0);
		JSONArray kept = server.article.data.getJSONObject("favorites").getJSONArray("beichuan01");
		assertEquals("101", kept.getJSONObject(0).getString("contentid"));
		// A freshly opened copy shows the same id, read from the server rather than the first
		// screen.
		assertEquals(kept.getJSONObject(0).getLongValue("id"), open("12", "101").content.ifinfavorite);

		article.findViewById(R.id.img_like1).performClick();
		Await.until("the cancel", () -> article.content.ifinfavorite == 0);
		assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
		assertTrue(kept.isEmpty());
	}

	@Test
	public void fontSizeIsSetAndKept() {
		TxtImgActivity article = open("12", "101");
		WebView text = (WebView) article.findViewById(R.id.content_wv);
		assertEquals(100, text.getSettings().getTextZoom());
		article.findViewById(R.id.font_size_tv).performClick();
		// The third font choice raises the zoom from 100 to 125, and a second article opens at
		// 125, so the choice is stored beyond the screen.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(125, text.getSettings().getTextZoom());
		assertEquals(125, ((WebView) open("12", "102").findViewById(R.id.content_wv)).getSettings().getTextZoom());
	}

	@Test
	public void shareSendsTheTitleAndLink() {
		TxtImgActivity article = open("12", "101");
		article.findViewById(R.id.img_share).performClick();
		// Share starts a chooser wrapping a send intent whose text is the title, a space, then the
		// article's page link.
		Intent chooser = shadowOf(article).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("北川县召开春耕生产工作会议 http://mob.portal.example/html/12/101.html", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void voteIsCountedOnceAndItsResultShown() {
		TxtImgActivity article = open("12", "102");
		// The vote section shows after the content loads, so it needs its own wait.
		Await.until("the vote", () -> article.voteView.getVisibility() == View.VISIBLE);
		article.voteView.tv_submit.performClick();
		// Submitting with nothing chosen is refused before any request.
		assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());

		((RadioButton) article.voteView.mRadioGroup.getChildAt(0)).performClick();
		article.voteView.tv_submit.performClick();
		// The radio group hides once the result is shown.
		Await.until("the result", () -> article.voteView.mRadioGroup.getVisibility() == View.GONE);
		JSONObject vote = server.article.data.getJSONObject("votes").getJSONObject("7");
		// The vote raises the first option to 13 and adds this device's uuid to the voters.
		assertEquals(13, vote.getJSONArray("options").getJSONObject(0).getIntValue("votes"));
		assertTrue(vote.getJSONArray("voters").contains(DeviceInfo.getUuid(article)));
		ViewGroup results = (ViewGroup) article.voteView.findViewById(R.id.vote_result_ll);
		// Each result row holds option name, vote count and percentage.
		assertEquals("满意  13票 76%", ((TextView) results.getChildAt(0)).getText().toString());

		// the device has voted: the article opens on the result
		TxtImgActivity again = open("12", "102");
		// Because the device's uuid is among the voters, reopening shows results with the submit
		// button hidden.
		Await.until("the result", () -> again.voteView.getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, again.voteView.tv_submit.getVisibility());
	}

	@Test
	public void staticPageShowsItsText() {
		Intent intent = new Intent().putExtra("catID", "377").putExtra("title", "关于我们").putExtra("mLabel", "关于");
		TxtImgNewActivity page = Robolectric.buildActivity(TxtImgNewActivity.class, intent).setup().get();
		// The page is loaded once webInfo is set.
		Await.until("the page", () -> page.webInfo != null);
		assertEquals("关于我们", page.header.headTitleTv.getText().toString());
		assertTrue(shadowOf((WebView) page.findViewById(R.id.content_wv)).getLastLoadDataWithBaseURL().data.contains("广播电视台"));
		// The header's left button finishes the page.
		page.header.headLeftTv.performClick();
		assertTrue(page.isFinishing());
	}
}
