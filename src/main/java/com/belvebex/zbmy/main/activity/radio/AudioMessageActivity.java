package com.belvebex.zbmy.main.activity.radio;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.activity.BaseActivity;
import com.belvebex.zbmy.main.adapter.ViewListPagerAdapter;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.task.TvPictureUploadTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.InteractionNoticeMessageView;
import com.belvebex.zbmy.main.view.InteractionUserMessageView;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowSendMessage;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 广播互动: a station's interaction with its listeners. Two pages: the listener's own messages
 * (text, pictures and voice, with the station's replies) and the station's notices. Text and
 * pictures are sent from the bar below, voice from the button of the first page, and a text also
 * from the popup of the title bar. The station comes as "channel" (its fc_id).
 */
public class AudioMessageActivity extends BaseActivity {
	String channel;
	ViewPager viewPager;
	ViewListPagerAdapter pagerAdapter;
	InteractionUserMessageView userView;
	InteractionNoticeMessageView noticeView;
	EditText chatEt;
	/** Asks where the picture comes from: the gallery or the camera. */
	Dialog pickDialog;
	/** The picture being uploaded, shown in the list when its upload fails. */
	String pendingContent;
	PopupWindowSendMessage sendPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_audio_message);
		pageName = "广播互动";
		mLabel = "广播互动";
		channel = getIntent().getStringExtra("channel");
		if (channel == null) {
			channel = "1";
		}
		initViews();
		initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		header.headTitleTv.setText("互动");
		header.headRightTv.setText("发言");
		header.headRightTv.setVisibility(View.VISIBLE);
		userView = new InteractionUserMessageView(this, channel);
		noticeView = new InteractionNoticeMessageView(this, channel);
		viewPager = (ViewPager) findViewById(R.id.message_pager);
		pagerAdapter = new ViewListPagerAdapter(Arrays.<View>asList(userView, noticeView));
		viewPager.setAdapter(pagerAdapter);
		chatEt = (EditText) findViewById(R.id.chat_et);
		pickDialog = new Dialog(this);
		pickDialog.setContentView(R.layout.dialog_pick_picture);
		pickDialog.setTitle("选择图片");
	}

	@Override
	public void initListeners() {
		super.initListeners();
		findViewById(R.id.chat_send_btn).setOnClickListener(new ChatSendClickListener(this));
		AudioMessageClickListener listener = new AudioMessageClickListener(this);
		findViewById(R.id.chat_pic_btn).setOnClickListener(listener);
		findViewById(R.id.user_tab).setOnClickListener(listener);
		findViewById(R.id.notice_tab).setOnClickListener(listener);
		header.headRightTv.setOnClickListener(listener);
		AttachmentPickClickListener pickListener = new AttachmentPickClickListener(this);
		pickDialog.findViewById(R.id.local_img_btn).setOnClickListener(pickListener);
		pickDialog.findViewById(R.id.photo_btn).setOnClickListener(pickListener);
	}

	/** Sends the bar's text as the listener's message; an empty one is refused. */
	void sendChatMessage() {
		String text = chatEt.getText().toString().trim();
		if (!ObjTool.isNotNull(text)) {
			AppTool.tsMsg(context, "内容不能为空");
			return;
		}
		userView.sendMessage("0", text, true);
		chatEt.setText("");
	}

	void showSendPopup() {
		sendPopup = new PopupWindowSendMessage(this, channel, new AudioMessageSendListener(this));
		sendPopup.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
	}

	/** The picture that the gallery (2) or the camera (1) gave is uploaded. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		String path = null;
		if (requestCode == 1) {
			path = AppConstants.imgDir + AppConstants.tempImageName;
		} else if (requestCode == 2 && data != null && data.getData() != null) {
			path = filePath(data.getData());
		}
		if (path != null) {
			uploadPicture(path);
		}
	}

	String filePath(Uri uri) {
		if ("file".equals(uri.getScheme())) {
			return uri.getPath();
		}
		String path = null;
		Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(0);
			}
			cursor.close();
		}
		return path;
	}

	void uploadPicture(String path) {
		pendingContent = "file://" + path;
		showLoading();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("auth", UserSession.getOpAuth());
		params.put("channel", channel);
		new TvPictureUploadTask(new SendMessageCallBack(this)).execute(ApiConfig.postPictureUrl, path, "file", params);
	}

	@Override
	protected void onDestroy() {
		userView.stop();
		super.onDestroy();
	}
}
