/*
 * Closes LivePlayBillListActivity when the headLeft view is clicked and ignores clicks from any
 * other view id.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class LivePlayBillBackListener implements View.OnClickListener
{

	private LivePlayBillListActivity activity;

	LivePlayBillBackListener(LivePlayBillListActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.headLeft:
				activity.finish();
				break;
		}
	}

}
