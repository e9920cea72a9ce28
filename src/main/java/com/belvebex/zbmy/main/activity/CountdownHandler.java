/*
 * Drives the resend-code countdown on the find-password screen, where the message's what field
 * carries the seconds left.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class CountdownHandler extends Handler {
	final NXFindPwdActivity activity;
	CountdownHandler(NXFindPwdActivity nxFindPwdActivity) {
		this.activity = nxFindPwdActivity;
	}
	@Override
	public void handleMessage(Message msg) {
		// Zero ends the countdown: the timer is cancelled and the countdown text is swapped back
		// for the get-code button.
		if(msg.what == 0){
			activity.timer.cancel();
			activity.countdownTv.setVisibility(View.GONE); 
			activity.getCodeTv.setVisibility(View.VISIBLE); 
			
		}else{
			// Any other value is shown as seconds remaining, e.g. what=5 gives "5秒后重新获取".
			activity.countdownTv.setText(msg.what+"秒后重新获取"); 
		}
	}
}
