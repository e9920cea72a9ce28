/*
 * Click handler that finishes LiveTvRadioActivity for whichever view it is attached to.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

class LiveTvRadioBackListener implements View.OnClickListener
{

	private LiveTvRadioActivity activity;

	LiveTvRadioBackListener(LiveTvRadioActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}

}
