/*
 * Presents a bottom comment box for one piece of content and posts its text with CommentPostTask.
 * The constructor stores the content ids, label, optional related comment and listener, then
 * inflates popup_vp_comment. It also wires the send button, content touches and the Enter key, and
 * toggles the soft keyboard. Sending goes through submitComment, which checks the text, logs a
 * click event, builds the object id and starts the post; the result comes back through a
 * CommentCallback bound to this popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.model.OnClickInfo;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.CommentStruct;
import com.belvebex.zbmy.main.task.CommentPostTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

/**
 * 评论弹出框
 */
public class PopupWindowComment extends PopupWindow {

	/**
	 * Called after a successful post with the answered comment's id (empty without one) and the text sent.
	 */
	public interface CommentListener{
		void sentComment(String comment, String cmt_id);
	}

	/** 初始化评论弹出框 */
	public PopupWindowComment(Activity context, String catID, String conID, String conTitle, String mLabel, CommentStruct commentStruct, CommentListener commentListener) {
		super(context);
		this.context = context;
		this.catID =catID;
		this.conID =conID;
		this.conTitle =conTitle;
		this.mLabel = mLabel;
		this.commentStruct = commentStruct;
		this.commentListener = commentListener;

		mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_vp_comment,
				null);
		commentEt = (EditText) mMenuView.findViewById(R.id.v_b_edittext);
		summitTv = (TextView) mMenuView.findViewById(R.id.send);
		// The send button is handled by a CommentClickListener that holds this popup.
		summitTv.setOnClickListener(new CommentClickListener(this));

		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		mMenuView.setOnTouchListener(new CommentTouchListener(this));
		// Enter and D-pad center are consumed on both key down and key up, so no newline reaches
		// the box. The post starts only on key up, which gives one submission per press.
		commentEt.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
					if (event.getAction() == KeyEvent.ACTION_UP)
						submitComment();
					return true;
				}
				return false;
			}
		});

		//强制显示键盘
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// toggleSoftInput flips the keyboard state: it opens the keyboard when hidden, but hides
		// it if it is already showing.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Reads the box and either shows a toast for rejected text or logs the click and fires one
	 * asynchronous post. The text is not cleared here.
	 */
	final void submitComment(){
		String comment_content = commentEt.getText().toString();
		if(ObjTool.isNotNull(comment_content)){
			// Nothing in this class assigns direction after its initial 0, so only the default
			// branch runs and 0 is the direction sent with the post.
			switch (direction) {
			default:
				// 评论类
				OnClickInfo info = new OnClickInfo();
				info.setLabel("评论");
				MATool.getInstance().sendActionLog(context, mLabel, "btn_click", JSONArray.toJSONString(info));
				// The object id has the form content_<catID>-<conID>-1; for example, catID "12"
				// and conID "345" give "content_12-345-1".
				String obj_id = new StringBuffer("content_").append(catID).append("-").append(conID).append("-").append("1").toString();
				// Stays empty unless a related comment was supplied, in which case that comment's
				// id is sent with the post.
				String cmt_id = "";
				if(ObjTool.isNotNull(commentStruct))
					cmt_id = commentStruct.id;
				// Logged-in users send their op auth as a fifth argument; other posts send only
				// four arguments.
				if(UserSession.isLoggedIn())
					new CommentPostTask(new CommentCallback(this)).execute(obj_id, comment_content, direction, cmt_id, UserSession.getOpAuth());
				else
					new CommentPostTask(new CommentCallback(this)).execute(obj_id, comment_content, direction, cmt_id);
				break;
			}
		}else{
			// Shown when ObjTool.isNotNull rejects the typed text, and no request is made.
			AppTool.tsMsg(context, "评论内容不能为空");
		}
	}

	/** 编辑框1 */
	public EditText commentEt;
	/** 发送 */
	private TextView summitTv;

	/** 关联类Id */
	private String catID;
	/** 关联内容Id */
	private String conID;
	/** 分享内容标题 */
	private String conTitle;
	/** 关联内容标签位置 */
	private String mLabel;
	/** 关联评论结构体 */
	CommentStruct commentStruct;
	/** 顶踩 1:顶, 2:踩 */
	private int direction = 0;
	/** 接口回调 */
	CommentListener commentListener;
	/** 上下文对象 */
	Activity context;

	/** 顶踩与评论布局显示对象 */
	View mMenuView;

	/** 评论按钮点击监听事件 */
	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.send:
				submitComment();
				break;
			default:
				break;
			}
		}
	};

	/** 评论接口回调 */
	NetCallBack sendCommentCallBack = new NetCallBack() {
		@Override
		public void onSuccess(Object... objs) {
			try {
				commentStruct = (CommentStruct) objs[0];
				if (ObjTool.isNotNull(commentStruct)) {
					commentListener.sentComment(commentStruct.getId(), commentStruct.CmtContent);
					AppTool.tsMsg(context, "评论成功");
					commentEt.setText("");
				} else {
					AppTool.tsMsg(context, "评论失败");
				}
				dismiss();
				return;
			} catch (Exception e) {
			}
		}

		@Override
		public void onError(Object... objs) {
			AppTool.tsMsg(context, "评论失败");
			dismiss();
		}
	};
}
