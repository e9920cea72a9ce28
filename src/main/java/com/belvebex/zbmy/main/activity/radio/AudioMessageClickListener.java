/*
 * Routes message-page clicks by view id: the picture button opens the pick dialog, the tabs select
 * pager page 0 or 1, and the title bar's right text opens the send popup.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class AudioMessageClickListener implements View.OnClickListener {
	final AudioMessageActivity activity;

	AudioMessageClickListener(AudioMessageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.chat_pic_btn:
			activity.pickDialog.show();
			break;
		case R.id.user_tab:
			activity.viewPager.setCurrentItem(0);
			break;
		case R.id.notice_tab:
			activity.viewPager.setCurrentItem(1);
			break;
		case R.id.headRightTv:
			activity.showSendPopup();
			break;
		}
	}
}
