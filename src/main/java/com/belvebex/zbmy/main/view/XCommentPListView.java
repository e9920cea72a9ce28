package com.belvebex.zbmy.main.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.floorview.CommentFloor;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.model.ReviewDetails;
import com.belvebex.zbmy.main.task.CommentPageTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowComment;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowCommentTopic;
import com.ocean.net.NetCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表: the comments of a content, 20 a page (pull down for the first page, up for the next),
 * each with the floors of the comments it quotes. A tap on a comment replies to it; a topic also
 * takes comments with a stance (support or oppose).
 */
public class XCommentPListView extends BaseFrameLayout {
	Context mContext;
	Activity activity;
	String catID;
	String conID;
	String conTitle;
	String mLabel;
	boolean isTopic;
	boolean isLoading;
	int currPage = 1;
	PullToRefreshListView pullToRefreshListView;
	/** The comments' rows, the list's only header. */
	LinearLayout container;
	RelativeLayout relativeLayout_shafa;
	TextView support_tv;
	TextView not_support_tv;
	ReviewDetails rd;
	/** Every comment loaded so far. */
	List<CommentStruct> conList = new ArrayList<CommentStruct>();
	/** The comments of the last page loaded, which showList adds. */
	List<CommentStruct> conListShow = new ArrayList<CommentStruct>();
	NetCallBack conListRefreshCallBack = new CommentDetailRefreshCallBack(this);
	NetCallBack conListLoadMoreCallBack = new CommentDetailLoadMoreCallBack(this);
	CommentPopupListener popupListener = new CommentPopupListener(this);

	public XCommentPListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.mContext = context;
		View root = LayoutInflater.from(context).inflate(R.layout.view_comment_list, this);
		pullToRefreshListView = (PullToRefreshListView) root.findViewById(R.id.comment_ptr_lv);
		relativeLayout_shafa = (RelativeLayout) root.findViewById(R.id.shafa_rl);
		loadingView = root.findViewById(R.id.loading_view);
		support_tv = (TextView) root.findViewById(R.id.support_tv);
		not_support_tv = (TextView) root.findViewById(R.id.not_support_tv);
		container = new LinearLayout(context);
		container.setOrientation(LinearLayout.VERTICAL);
		ListView listView = pullToRefreshListView.getRefreshableView();
		listView.addHeaderView(container);
		listView.setAdapter(new ArrayAdapter<Object>(context, android.R.layout.simple_list_item_1));
		pullToRefreshListView.setOnRefreshListener(new CommentListRefreshListener(this));
		View.OnClickListener buttons = new CommentButtonClickListener(this);
		support_tv.setOnClickListener(buttons);
		not_support_tv.setOnClickListener(buttons);
		root.findViewById(R.id.v_b_clicktext).setOnClickListener(buttons);
	}

	/** Names the content whose comments are shown and loads the first page. */
	public void setData(Activity activity, String catID, String conID, String conTitle, String mLabel, boolean isTopic) {
		this.activity = activity;
		this.catID = catID;
		this.conID = conID;
		this.conTitle = conTitle;
		this.mLabel = mLabel;
		this.isTopic = isTopic;
		findViewById(R.id.topic_ll).setVisibility(isTopic ? View.VISIBLE : View.GONE);
		showLoading(loadingView);
		currPage = 1;
		loadData(conListRefreshCallBack);
	}

	/** The comment object's id, as the comment popups post it: content_catID-conID-1. */
	void loadData(NetCallBack callBack) {
		String objId = "content_" + catID + "-" + conID + "-1";
		new CommentPageTask(callBack).execute(objId, currPage, UserSession.getOpAuth());
	}

	/** Adds the rows of conListShow; with comments the empty-list picture goes. */
	void showList() {
		for (CommentStruct comment : conListShow) {
			container.addView(commentRow(comment));
		}
		if (!conList.isEmpty()) {
			relativeLayout_shafa.setBackgroundResource(0);
		}
		if (isTopic && rd != null && rd.zheng_per != null) {
			support_tv.setText(rd.zheng_per);
			not_support_tv.setText(rd.fan_per);
		}
	}

	/** The comment's own text (its last floor) under the floors it quotes. */
	private View commentRow(CommentStruct comment) {
		View row = LayoutInflater.from(mContext).inflate(R.layout.list_item_commentlist, null);
		((TextView) row.findViewById(R.id.username_tv)).setText(comment.getUsername());
		((TextView) row.findViewById(R.id.create_time_tv)).setText(comment.getCreat_at());
		List<CommentFloor> floors = comment.commentLists;
		LinearLayout floorLayout = (LinearLayout) row.findViewById(R.id.floor_ll);
		for (int i = 0; floors != null && i < floors.size() - 1; i++) {
			TextView floor = new TextView(mContext);
			floor.setText(floors.get(i).getFloorNum() + "楼 " + floors.get(i).getUserName() + "：" + floors.get(i).getContent());
			floorLayout.addView(floor);
		}
		String own = floors == null || floors.isEmpty() ? comment.content : floors.get(floors.size() - 1).getContent();
		((TextView) row.findViewById(R.id.content_tv)).setText(own);
		CustomApplication.instance.getImageLoader().displayImage(comment.getAvatar(), (ImageView) row.findViewById(R.id.thumb_iv),
				CustomApplication.avatarImageOptions, CustomApplication.imageLoadingListener);
		row.setOnClickListener(new CommentItemClickListener(this, comment));
		row.setOnLongClickListener(new CommentReplyListener(this, comment));
		return row;
	}

	/** The comment popup; with a comment given, the post replies to it. */
	void showCommentPopWin(CommentStruct commentStruct) {
		new PopupWindowComment(activity, catID, conID, conTitle, mLabel, commentStruct, popupListener)
				.showAtLocation(this, Gravity.BOTTOM, 0, 0);
	}

	/** The topic's comment popup, opening with the stance given. */
	void showCommentTopicPopWin(boolean isSupport, CommentStruct commentStruct) {
		new PopupWindowCommentTopic(activity, catID, conID, conTitle, mLabel, support_tv.getText().toString(),
				not_support_tv.getText().toString(), isSupport, popupListener, commentStruct, popupListener)
				.showAtLocation(this, Gravity.BOTTOM, 0, 0);
	}

	/** After a post the list starts again from its first page. */
	void reload() {
		currPage = 1;
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		loadData(conListRefreshCallBack);
	}
}
