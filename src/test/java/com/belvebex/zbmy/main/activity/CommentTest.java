/*
 * Robolectric tests of CommentListActivity: how it shows comments with their quoted floors, pages
 * through them, and posts comments, replies and topic stances. Each test starts from a fresh stub
 * server, a stored time difference of 0 and a cleared user session. Comments live in
 * `server.article.data` under keys such as "content_12-103-1", and tests edit or read these to set
 * up or check what the server holds. `rows` flattens every rendered comment into one "|"-joined
 * string, so assertions compare plain text. `send` types into whichever popup opened last and
 * presses its send button.
 */
package com.belvebex.zbmy.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.Await;
import com.belvebex.zbmy.main.auth.AuthHelper;
import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowReply;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class CommentTest {
	/**
	 * Fresh for each test; its article data holds the comment lists the screen loads.
	 */
	private StubServer server;

	@Before
	public void setUp() throws Exception {
		server = StubServer.fresh();
		ServerTimeStore.saveTimeDiff2(0);
		// Every test begins logged out unless it sets a user itself, as the posting and refusal
		// tests do.
		UserSession.clearUser();
	}

	@After
	public void tearDown() throws Exception {
		StubServer.start();
	}

	/**
	 * Catalogue id and title are fixed; only the content id and the `isTopic0` flag vary. Returns
	 * after the loading view is GONE, so the first page has been handled before any assertion.
	 */
	private static CommentListActivity open(String conID, boolean topic) {
		Intent intent = new Intent().putExtra("catID", "12").putExtra("conID", conID).putExtra("conTitle", "标题").putExtra("isTopic0", topic);
		CommentListActivity list = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
		Await.until("the comments", () -> list.findViewById(R.id.loading_view).getVisibility() == View.GONE);
		return list;
	}

	/** The rows of the list, each as the texts of its views joined by "|". */
	private static List<String> rows(CommentListActivity list) {
		ViewGroup container = rowsView(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < container.getChildCount(); i++) {
			rows.add(texts(container.getChildAt(i)));
		}
		return rows;
	}

	/** The list's header that holds the rows (the pull-to-refresh frame comes before it). */
	private static ViewGroup rowsView(CommentListActivity list) {
		// Builds the adapter's views from position 0 until one is a LinearLayout. The loop has no
		// bound: without such a view it ends only when `getView` fails past the adapter's end.
		ListView listView = (ListView) list.findViewById(android.R.id.list);
		for (int i = 0;; i++) {
			View header = listView.getAdapter().getView(i, null, listView);
			if (header instanceof LinearLayout) {
				return (ViewGroup) header;
			}
		}
	}

	/**
	 * Works depth-first. A TextView gives its own text, even when empty. A ViewGroup joins its
	 * children's non-empty results with "|". Any other view gives "". A row holding name, quote,
	 * body and time so becomes "永昌居民|1楼 ...|同感，农资已经备好了|2025-12-16 10:05".
	 */
	private static String texts(View view) {
		if (view instanceof TextView) {
			return ((TextView) view).getText().toString();
		}
		StringBuilder joined = new StringBuilder();
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			String text = texts(((ViewGroup) view).getChildAt(i));
			if (!text.isEmpty()) {
				joined.append(joined.length() == 0 ? "" : "|").append(text);
			}
		}
		return joined.toString();
	}

	private static PopupWindow latestPopup() {
		// The most recent popup shown anywhere in the application, so it points at whichever popup
		// the last click opened.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}

	private static void send(String text) {
		// Needs the latest popup to hold both the `v_b_edittext` field and the `send` button.
		View popup = latestPopup().getContentView();
		((EditText) popup.findViewById(R.id.v_b_edittext)).setText(text);
		popup.findViewById(R.id.send).performClick();
	}

	@Test
	public void listShowsNewestFirstWithTheQuotedFloors() {
		List<String> rows = rows(open("101", false));
		assertEquals(2, rows.size());
		assertEquals("永昌居民|1楼 羌山人 于 2025-12-16 09:30发布：春耕正当时，希望今年好收成|同感，农资已经备好了|2025-12-16 10:05", rows.get(0));
		assertEquals("羌山人|春耕正当时，希望今年好收成|2025-12-16 09:30", rows.get(1));
	}

	@Test
	public void quoteWithoutAReplyEndsItsFloors() {
		// The quote is stored as HTML: a span with author and time, and a pre with the quoted
		// text, but no reply text after it. The row must still open with the floor prefix built
		// from those two parts.
		server.article.data.getJSONObject("comments").put("content_12-103-1", JSONArray.parseArray("[{\"id\": \"3\", \"username\": \"永昌居民\", "
				+ "\"content\": \"<div class=\\\"content\\\"><span class=\\\"blue f12\\\">羌山人 于 2025-12-16 09:30发布</span><pre>春耕正当时</pre></div>\", "
				+ "\"creat_at\": \"2025-12-16 10:05\", \"avatar\": \"\", \"direction\": 0}]"));
		List<String> rows = rows(open("103", false));
		assertEquals(1, rows.size());
		assertTrue(rows.get(0), rows.get(0).startsWith("永昌居民|1楼 羌山人 于 2025-12-16 09:30发布：春耕正当时"));
	}

	@Test
	public void nextPageThatFailedIsAskedForAgain() throws Exception {
		JSONArray comments = new JSONArray();
		for (int i = 0; i < 25; i++) {
			comments.add(JSONObject.parseObject("{\"id\": \"" + (10 + i) + "\", \"username\": \"羌山人\", \"content\": \"评论" + i
					+ "\", \"creat_at\": \"2025-12-16 10:05\", \"avatar\": \"\", \"direction\": 0}"));
		}
		server.article.data.getJSONObject("comments").put("content_12-103-1", comments);
		CommentListActivity list = open("103", false);
		assertEquals(20, rows(list).size());
		ListView listView = (ListView) list.findViewById(android.R.id.list);
		// With the stub stopped, the pull for the next page fails and shows a toast.
		StubServer.stop();
		ColumnTest.pullUp(listView, list.findViewById(R.id.comment_ptr_lv));
		Await.until("the failure", () -> ShadowToast.getLatestToast() != null);
		// The comments are put again into the data of the server that `start()` returns before the
		// second pull.
		StubServer.start().article.data.getJSONObject("comments").put("content_12-103-1", comments);
		ColumnTest.pullUp(listView, list.findViewById(R.id.comment_ptr_lv));
		// The second pull asks for the same page again and brings the 5 missing rows. 评论0 ends up
		// last, at index 24.
		Await.until("the next page", () -> rows(list).size() == 25);
		assertEquals("羌山人|评论0|2025-12-16 10:05", rows(list).get(24));
	}

	@Test
	public void postedCommentIsListed() {
		// Logs in first, so the posted row carries the user name 羌山人 and the server answers 评论成功.
		ArticleTest.logIn();
		CommentListActivity list = open("103", false);
		assertEquals(0, rows(list).size());
		list.findViewById(R.id.v_b_clicktext).performClick();
		assertTrue(latestPopup() instanceof PopupWindowComment);
		send("茶叶好喝");
		Await.until("the comment listed", () -> rows(list).size() == 1);
		assertTrue(rows(list).get(0).startsWith("羌山人|茶叶好喝|"));
		assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emptyCommentIsRefused() {
		CommentListActivity list = open("101", false);
		list.findViewById(R.id.v_b_clicktext).performClick();
		// An empty text is stopped on the client. The popup stays open and the stub still holds
		// exactly the two comments of content 101.
		send("");
		assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
		assertTrue(latestPopup().isShowing());
		assertEquals(2, server.article.data.getJSONObject("comments").getJSONArray("content_12-101-1").size());
	}

	@Test
	public void refusedCommentShowsTheServersReason() {
		// A user whose `op_auth` is built from a wrong password. The request is sent, and the
		// server's refusal text 请先登录 is what the toast shows.
		UserInfo stale = new UserInfo();
		stale.setOp_auth(AuthHelper.makeOpAuth(new String[] { "beichuan01", "wrong" }));
		UserSession.setCurrentUser(stale);
		CommentListActivity list = open("103", false);
		list.findViewById(R.id.v_b_clicktext).performClick();
		send("茶叶好喝");
		// On refusal the popup closes, yet no row is added.
		Await.until("the refusal", () -> !latestPopup().isShowing());
		assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(list).size());
	}

	@Test
	public void replyQuotesTheCommentItAnswers() {
		CommentListActivity list = open("101", false);
		// A long click on the first row opens a PopupWindowReply, and clicking its content opens
		// the input popup that `send` fills. The new row on top quotes both earlier comments as
		// floors 1 and 2 before the reply text.
		rowsView(list).getChildAt(0).performLongClick();
		assertTrue(latestPopup() instanceof PopupWindowReply);
		latestPopup().getContentView().performClick();
		send("桥也修好了");
		Await.until("the reply listed", () -> rows(list).size() == 3);
		assertTrue(rows(list).get(0).startsWith("北川网友|1楼 羌山人 于 2025-12-16 09:30发布：春耕正当时，希望今年好收成"
				+ "|2楼 永昌居民 于 2025-12-16 10:05发布：同感，农资已经备好了|桥也修好了|"));
	}

	@Test
	public void topicCommentCarriesItsStance() {
		// A topic list with `isTopic0` true. Tapping the "not support" label opens a
		// PopupWindowCommentTopic. The stored comment gets direction 2, and the label then reads
		// B100% and stays selected.
		CommentListActivity list = open("103", true);
		list.findViewById(R.id.not_support_tv).performClick();
		assertTrue(latestPopup() instanceof PopupWindowCommentTopic);
		send("不赞成");
		Await.until("the comment listed", () -> rows(list).size() == 1);
		JSONArray kept = server.article.data.getJSONObject("comments").getJSONArray("content_12-103-1");
		assertEquals(2, kept.getJSONObject(0).getIntValue("direction"));
		assertEquals("B100%", ((TextView) list.findViewById(R.id.not_support_tv)).getText().toString());
		assertTrue(list.findViewById(R.id.not_support_tv).isSelected());
	}
}
