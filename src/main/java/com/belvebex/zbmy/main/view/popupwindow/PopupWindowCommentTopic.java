/*
 * Presents a comment box with two exclusive choices, support and oppose, and posts the text
 * together with the chosen side through CommentPostTask. The constructor stores the ids and the
 * initial choice, inflates popup_vp_comment_new, and sets the choice labels and selection. It then
 * wires clicks, content touches and the Enter key, toggles the keyboard, and registers a dismiss
 * listener that receives the caller's PopDismissLIstener. submitComment shows a progress dialog
 * and starts the post. sendCommentCallBack reports the result, hides the progress dialog and
 * closes the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.app.ProgressDialog;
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
 * 带顶踩选择的评论弹出框
 */
public class PopupWindowCommentTopic extends PopupWindow {

	public interface PopDismissLIstener{
		void upUi(boolean isSupport);
	}

	/**
	 *
	 * @param context 上下文
	 * @param catID 栏目ID
	 * @param conID 内容ID
	 * @param conTitle 标题
	 * @param mLabel 第几个栏目标签
	 * @param commentStruct 关联评论
	 * @param commentListener 评论回调接口
	 */
	public PopupWindowCommentTopic(Activity context, String catID, String conID, String conTitle,
			String mLabel,
						   String sText, String nSText, boolean isSuppert,
								   PopDismissLIstener istener,
						   CommentStruct commentStruct, PopupWindowComment.CommentListener commentListener) {

		super(context);
		this.mContext = context;
		this.catID =catID;
		this.conID =conID;
		this.conTitle =conTitle;
		this.mLabel = mLabel;
		this.isSupport = isSuppert;
		this.commentStruct = commentStruct;
		this.commentListener = commentListener;

		mMenuView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.popup_vp_comment_new,
				null);
		commentEt = (EditText) mMenuView.findViewById(R.id.v_b_edittext);

		supportTv = (TextView) mMenuView.findViewById(R.id.support_tv);
		notSupportTv = (TextView) mMenuView.findViewById(R.id.not_support_tv);

		summitTv = (TextView) mMenuView.findViewById(R.id.send);
		supportTv.setOnClickListener(listener);
		notSupportTv.setOnClickListener(listener);
		summitTv.setOnClickListener(listener);

		supportTv.setText(sText);
		notSupportTv.setText(nSText);

		// Exactly one of the two labels starts selected, matching isSupport.
		if(isSupport){
			supportTv.setSelected(true);
		}else{
			notSupportTv.setSelected(true);
		}

		setContentView(mMenuView);
		setWidth(LayoutParams.MATCH_PARENT);
		setHeight(LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));

		mMenuView.setOnTouchListener(new CommentTopicTouchListener(this));
		commentEt.setOnKeyListener(new OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (keyCode == KeyEvent.KEYCODE_ENTER|| keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
					// Submission happens only on key up, while both key down and key up are
					// consumed, so one press sends once and no newline is typed.
					if (event.getAction() == KeyEvent.ACTION_UP) {
						submitComment();
					}
					return true;
				}
				return false;
			}
		});

		//强制显示键盘
		InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// This toggles the keyboard, so it opens when hidden and closes if it is already showing.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		// The dismiss listener gets both this popup and the caller's PopDismissLIstener.
		setOnDismissListener(new CommentTopicDismissListener(this, istener));

	}

	final void submitComment(){

		String comment_content = commentEt.getText().toString();
		if(ObjTool.isNotNull(comment_content)){
			// The progress dialog appears before the post starts; sendCommentCallBack closes it on
			// error, and on success unless an exception is thrown first.
			showProgressDialog("数据提交中请稍候...");
			switch (direction) {
			default:
				// 评论类
				OnClickInfo info = new OnClickInfo();
				info.setLabel("评论");
				MATool.getInstance().sendActionLog(mContext, mLabel, "btn_click", JSONArray.toJSONString(info));
				// The object id has the form content_<catID>-<conID>-1; for example, "12" and
				// "345" give "content_12-345-1".
				String obj_id = new StringBuffer("content_").append(catID).append("-").append(conID).append("-").append("1").toString();
				// direction is taken from the choice at send time: 1 for support, 2 for oppose.
				if(isSupport){
					direction = 1;
				}else{
					direction = 2;
				}
				// Stays empty unless a related comment was supplied, in which case that comment's
				// id is sent with the post.
				String cmt_id = "";
				if(ObjTool.isNotNull(commentStruct))
					cmt_id = commentStruct.id;
				// Logged-in users send their op auth as a fifth argument; other posts send only
				// four arguments.
				if(UserSession.isLoggedIn())
					new CommentPostTask(sendCommentCallBack).execute(obj_id, comment_content, direction, cmt_id, UserSession.getOpAuth());
				else
					new CommentPostTask(sendCommentCallBack).execute(obj_id, comment_content, direction, cmt_id);
				break;
			}
		}else{
			AppTool.tsMsg(mContext, "评论内容不能为空");
		}
	}

	/** 编辑框1 */
	public EditText commentEt;
	/** 点赞 */
	TextView supportTv;
	/** 踩 */
	TextView notSupportTv;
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
	PopupWindowComment.CommentListener commentListener;
	/** 上下文对象 */
	Activity mContext;
	/** 显示加载进度条 */
	private ProgressDialog progressDialog;

	// 点赞的
	boolean isSupport;

	/** 顶踩与评论布局显示对象 */
	View mMenuView;

	/** 评论按钮点击监听事件 */
	OnClickListener listener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.support_tv:
				// Selecting one side clears the other, so isSupport matches the highlighted label.
				supportTv.setSelected(true);
				notSupportTv.setSelected(false);
				isSupport =  true;
				break;
			case R.id.not_support_tv:
				supportTv.setSelected(false);
				notSupportTv.setSelected(true);
				isSupport =  false;
				break;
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
				// Replaces commentStruct with the server's reply, so any later submitComment on
				// this instance sends that reply's id as cmt_id.
				commentStruct = (CommentStruct) objs[0];
				if (ObjTool.isNotNull(commentStruct)) {
					// Passes the returned comment's id and content to the listener, then clears
					// the box.
					commentListener.sentComment(commentStruct.getId(), commentStruct.CmtContent);
					AppTool.tsMsg(mContext, "成功");
					commentEt.setText("");
				} else {
					AppTool.tsMsg(mContext, "失败");
				}
				dismiss();
				dismissProgressDialog();
				return;
			} catch (Exception e) {
			}
		}

		@Override
		public void onError(Object... objs) {
			AppTool.tsMsg(mContext, "失败");
			// The error path shows the toast, then closes the progress dialog and the popup.
			dismissProgressDialog();
			dismiss();
		}
	};

	/**
	 * Creates one ProgressDialog per popup on first use and reuses it, updating its message each
	 * time. It is cancelable, so the user can close it with back.
	 */
	protected void showProgressDialog(String msg) {
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
		}
		progressDialog.setMessage(msg);
		progressDialog.setCancelable(true);
		progressDialog.show();
	}

	/**
	 * Does nothing when no dialog was created or it is already hidden, so both callback paths can
	 * call it.
	 */
	protected void dismissProgressDialog() {
		if(progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
