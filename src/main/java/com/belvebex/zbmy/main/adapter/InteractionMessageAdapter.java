/*
 * Backs a message list where each InteractionMessage row shows its time and one of four layouts
 * picked by the fm_type string: "0" text, "1" audio, "2" image, "3" reply. Tap listeners for play,
 * preview and resend are small classes that call back into this adapter; play uses the shared
 * mediaPlayer field, while preview and resend open popups anchored on the host Activity's
 * pullToRefreshListView. A confirmed resend runs through ResendDialogListener to resendAudio or
 * resendText. Their task callback clears the message's needResend flag and calls
 * notifyDataSetChanged, so the row redraws without its resend icon.
 */
package com.belvebex.zbmy.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.ApiConfig;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.InteractionMessage;
import com.belvebex.zbmy.main.task.SendMessageTask;
import com.belvebex.zbmy.main.task.VoiceUploadTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowImage;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fm消息适配器
 */
public class InteractionMessageAdapter extends BaseAdapter {

	private Context context;
	private List<InteractionMessage> messages;
	/**
	 * Shared by every AudioPlayListener of this adapter; each tap releases the player stored here
	 * and puts a new one in its place, so a new tap stops the clip the last one started.
	 */
	MediaPlayer mediaPlayer = null;

	/**
	 * Leaves messages and context null, and getCount and getView dereference both, so they throw
	 * NullPointerException on an adapter built this way.
	 */
	public InteractionMessageAdapter() {
	}

	public InteractionMessageAdapter(List<InteractionMessage> messages,
			Context context) {
		this.messages = messages;
		this.context = context;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return messages.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder;
		final InteractionMessage message = messages.get(position);
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_message, null);
			holder = new MessageViewHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.messageView = (TextView) convertView
					.findViewById(R.id.message);
			holder.audioTimeView = (TextView) convertView
					.findViewById(R.id.audio_time);
			holder.audioPlayView = (ImageView) convertView
					.findViewById(R.id.audio_play);
			holder.resendTextView = (ImageView) convertView
					.findViewById(R.id.resend_text);
			holder.resendAudioView = (ImageView) convertView
					.findViewById(R.id.resend_audio);
			holder.imageView = (ImageView) convertView.findViewById(R.id.image);
			holder.resendImageView = (ImageView) convertView
					.findViewById(R.id.resend_image);

			holder.replyResendTextView = (ImageView) convertView.findViewById(R.id.reply_resend_text);
			holder.replyMessageView = (TextView) convertView.findViewById(R.id.reply_message);

			holder.replyLayout = (LinearLayout) convertView.findViewById(R.id.reply_massage);
			
			holder.textLayout = (LinearLayout) convertView
					.findViewById(R.id.text_massage);
			holder.audioLayout = (LinearLayout) convertView
					.findViewById(R.id.audio_massage);
			holder.imageLayout = (LinearLayout) convertView
					.findViewById(R.id.image_massage);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}

		holder.timeView.setText(message.getFm_time());

		// Each type branch sets the visibility of all four layouts because a recycled row may have
		// shown a different type last time.
		if ("0".equals(message.getFm_type())) {
			holder.textLayout.setVisibility(View.VISIBLE);
			holder.audioLayout.setVisibility(View.GONE);
			holder.imageLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.GONE);

			holder.messageView.setText(message.getFm_message());
			// The resend listener is set or cleared together with the icon, so a recycled row
			// never keeps a listener bound to another message's position.
			if (message.isNeedResend()) {
				holder.resendTextView.setVisibility(View.VISIBLE);
				holder.resendTextView.setOnClickListener(new ResendTextListener(this,position));
			} else {
				holder.resendTextView.setVisibility(View.GONE);
				holder.resendTextView.setOnClickListener(null);
			}
		} else if ("1".equals(message.getFm_type())) {
			holder.textLayout.setVisibility(View.GONE);
			holder.audioLayout.setVisibility(View.VISIBLE);
			holder.imageLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.GONE);

			// The length gets a trailing double-quote character; for example, a length of 12 shows
			// as 12".
			holder.audioTimeView.setText(message.getFm_msglength() + "\"");
			if (message.isNeedResend()) {
				holder.resendAudioView.setVisibility(View.VISIBLE);
				holder.resendAudioView.setOnClickListener(new ResendAudioListener(this,position));
			} else {
				holder.resendAudioView.setVisibility(View.GONE);
				holder.resendAudioView.setOnClickListener(null);
			}

			holder.audioPlayView
					.setOnClickListener(new AudioPlayListener(this,message));
		} else if ("2".equals(message.getFm_type())) {
			holder.imageLayout.setVisibility(View.VISIBLE);
			holder.audioLayout.setVisibility(View.GONE);
			holder.textLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.GONE);
			

			// Loaded through the application's shared image loader with its default options;
			// fm_message serves as the image URL here and in the preview.
			CustomApplication.instance.getImageLoader().displayImage(message.getFm_message(),holder.imageView, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
			 
			// 图片预览
			holder.imageView.setOnClickListener(new ImagePreviewListener(this,message));
			if (message.isNeedResend()) {
				holder.resendImageView.setVisibility(View.VISIBLE);
				holder.resendImageView
						.setOnClickListener(new ResendImageListener(this,position));
			} else {
				holder.resendImageView.setVisibility(View.GONE);
				holder.resendImageView.setOnClickListener(null);
			}
		}else if ("3".equals(message.getFm_type())) {
			holder.textLayout.setVisibility(View.GONE);
			holder.audioLayout.setVisibility(View.GONE);
			holder.imageLayout.setVisibility(View.GONE);
			holder.replyLayout.setVisibility(View.VISIBLE);
			holder.replyMessageView.setText(message.getFm_message());
			
			// Reply rows reuse resendTextView for their resend icon and attach
			// ResendReplyListener, which opens the same resend dialog.
			if (message.isNeedResend()) {
				holder.resendTextView.setVisibility(View.VISIBLE);
				holder.resendTextView.setOnClickListener(new ResendReplyListener(this,position));
			} else {
				holder.resendTextView.setVisibility(View.GONE);
				holder.resendTextView.setOnClickListener(null);
			}
		}
		// A type outside "0" to "3" changes no visibility, so a recycled row keeps the layout and
		// listeners of the message it showed before.
		return convertView;
	}

	class MessageViewHolder {
		TextView timeView;
		TextView messageView;
		TextView audioTimeView;
		TextView replyMessageView;
		ImageView imageView;
		ImageView resendTextView;
		ImageView replyResendTextView;
		ImageView resendAudioView;
		ImageView resendImageView;
		ImageView audioPlayView;
		LinearLayout textLayout;
		LinearLayout replyLayout;
		LinearLayout audioLayout;
		LinearLayout imageLayout;
	}

	/**
	 * Needs context to be an Activity whose layout holds pullToRefreshListView, since the popup is
	 * centred on that view; the dialog's left button reaches ResendDialogListener.leftButListener
	 * with this position.
	 */
	protected void showResendDialog(final int position) {
		PopupWindowTwoButton pop = new PopupWindowTwoButton((Activity) context,
				Html.fromHtml("提示"), Html.fromHtml("发送不成功！是否重发？"), "确定",
				"取消", new ResendDialogListener(position));
		pop.showAtLocation(
				(View) ((Activity) context).findViewById(R.id.pullToRefreshListView),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * Has the same Activity requirement as the resend dialog; the url goes to
	 * PopupWindowImage.initData before the popup is shown.
	 */
	protected void showImagePreview(String url) {
		PopupWindowImage picPreview = new PopupWindowImage((Activity) context,
				null);
		picPreview.initData(url);
		picPreview.showAtLocation(
				(View) ((Activity) context).findViewById(R.id.pullToRefreshListView),
				Gravity.CENTER, 0, 0);
	}

	/**
	 * 重发文字
	 * 
	 * @param position
	 */
	private void resendText(int position) {
		// Only the upper bound is checked, which guards against a list that has shrunk since the
		// row was bound.
		if (position < messages.size()) {
			// Sends fm_message again with the session auth and "1"; the callback keeps the message
			// object so it can clear its flag later.
			new SendMessageTask(new ResendTextCallback(position))
					.execute(UserSession.getOpAuth(), "1",
							messages.get(position).getFm_message());
		}
	}

	/**
	 * The message is looked up by index when the request starts, so the reply updates that same
	 * message even if the list changes meanwhile.
	 */
	class ResendTextCallback implements NetCallBack {
		private int position;
		private InteractionMessage message;
		public ResendTextCallback(int position) {
			this.position = position;
			this.message = messages.get(position);
		}

		@Override
		public void onError(Object... values) {
			// Passes the first callback value, as text, to AppTool.tsMsg; needResend stays set, so
			// the icon remains for another try.
			AppTool.tsMsg(context, "" + values[0]);
		}

		@Override
		public void onSuccess(Object... values) {
			// Clearing the flag and notifying makes the next getView hide the resend icon and drop
			// its listener.
			message.setNeedResend(false);
			notifyDataSetChanged();
		}
	}

	/**
	 * 重发语音
	 * 
	 * @param position
	 */
	private void resendAudio(int position) {
		if (position < messages.size()) {
			// Upload parameters carry the session auth, channel "1" and the clip length; the clip
			// itself comes from fm_message and is passed with the upload URL and "file".
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("auth", UserSession.getOpAuth());
			params.put("channel", "1");
			params.put("length", messages.get(position).getFm_msglength());
			new VoiceUploadTask(new ResendAudioCallback(position)).execute(
					ApiConfig.postVoiceUrl, messages.get(position)
							.getFm_message(), "file", params);
		}
	}

	/**
	 * This callback looks the message up by position when the reply arrives, so onSuccess marks
	 * whichever message holds that index at that moment.
	 */
	class ResendAudioCallback implements NetCallBack {
		private int position;
		public ResendAudioCallback(int position) {
			this.position = position;
		}

		@Override
		public void onError(Object... values) {
			AppTool.tsMsg(context, "" + values[0]);
		}

		@Override
		public void onSuccess(Object... values) {
			messages.get(position).setNeedResend(false);
			notifyDataSetChanged();
		}
	}

	/**
	 * Receives the resend popup's button presses for one row position; the no-argument constructor
	 * leaves position at 0 until setPosition is called.
	 */
	class ResendDialogListener implements PopupWindowListener {
		private int position;

		public ResendDialogListener() {
		}

		public ResendDialogListener(int position) {
			this.position = position;
		}

		@Override
		public void leftButListener(float x, float y, Object obj) {
			// Checked again on confirm because the list can change while the dialog is open; the
			// message is logged before it is resent.
			if (position < messages.size()) {
				LogUtils.e(messages.get(position).toString());
				// Type "1" messages are uploaded again as voice; any other type goes through
				// resendText, which sends fm_message as a text message.
				if ("1".equals(messages.get(position).getFm_type())) {
					resendAudio(position);
				} else {
					resendText(position);
				}
			}
		}

		@Override
		public void rightButListener(float x, float y) {
		}

		@Override
		public void forkListener(float x, float y) {
		}

		public int getPosition() {
			return position;
		}

		public void setPosition(int position) {
			this.position = position;
		}

	}

}
