/*
 * Click listener that sends any click on its view to the fragment's goBack.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.View;

class FragmentClickListener implements View.OnClickListener{

	FragmentClickListener(BaseFragment fragment) {
		this.fragment = fragment;
	}

	final BaseFragment fragment;
	
	@Override
	public void onClick(View v) {
		fragment.goBack();
	}

}
