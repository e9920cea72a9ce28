/*
 * Click listener that sends the header's left button to the web activity's goBack. Clicks from
 * other view ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class WebBackListener implements View.OnClickListener{
	final WebInnerOpenActivity activity;

	WebBackListener(WebInnerOpenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.headLeft:
				activity.goBack();
				break;
		}

	}

}
