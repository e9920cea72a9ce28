/*
 * Message handler for the shake fragment. Message 1 plays the channel's entry sound, 2 plays the
 * bundled sound, and 3 lets the user shake again.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Message;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.api.WeakHandler;

class ShakeHandler extends WeakHandler {

	ShakeHandler(ShakeFragment fragment, Object context) {
		super(context);
		this.fragment = fragment;
	}

	final ShakeFragment fragment;

	@Override
	protected void dispatch(Message msg) {
		// 1 and 2 come from ShakeTaskListener on success and failure; 3 comes from ShakeRunnable
		// 8000 ms after a request.
		switch (msg.what) {
		case 1:
			String soundId = fragment.pickSoundId(fragment.config.soundEnterNowId, fragment.config.soundEnterList);
			// When pickSoundId finds no sound id, the bundled R.raw.into sound is played instead.
			if (soundId != null) {
				fragment.playSound(soundId);
			} else {
				fragment.playRawSound(R.raw.into);
			}
			break;
		case 2:
			fragment.playRawSound(R.raw.into);
			break;
		case 3:
			fragment.canShake = true;
			break;
		}
	}

}
