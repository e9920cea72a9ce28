/*
 * Routes clicks on the audio page's play and favorite buttons to AudioActivity by view id; any
 * other id is ignored.
 */
package com.belvebex.zbmy.main.activity.radio;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class AudioClickListener implements View.OnClickListener {
	final AudioActivity activity;

	AudioClickListener(AudioActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.play_btn:
			activity.togglePlay();
			break;
		case R.id.favorite_btn:
			activity.toggleFavorite();
			break;
		}
	}
}
