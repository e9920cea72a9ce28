package com.belvebex.zbmy.main.activity;

import android.os.Bundle;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.XCommentPListView;

/**
 * 评论列表页: the comments of the content named by catID and conID (a topic when isTopic0 holds),
 * where the user posts comments and replies.
 */
public class CommentListActivity extends BaseActivity {
	XCommentPListView commentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_comment_list);
		this.pageName = "评论列表";
		this.mLabel = "评论列表";
		this.initViews();
		this.initListeners();
		commentView.setData(this, getIntent().getStringExtra("catID"), getIntent().getStringExtra("conID"),
				getIntent().getStringExtra("conTitle"), mLabel, getIntent().getBooleanExtra("isTopic0", false));
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText("评论");
		commentView = (XCommentPListView) findViewById(R.id.comment_view);
	}

	@Override
	public void initListeners() {
		header.headLeftTv.setOnClickListener(new CommentListClickListener(this));
	}

	/** The title bar's back button. */
	void handleClick() {
		finish();
	}
}
