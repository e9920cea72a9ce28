package com.belvebex.zbmy.main.activity;

import android.view.View;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

/**
 * The title bar of a screen (layout header_bar): back on the left, the title, and two actions on
 * the right that a screen shows as it needs.
 */
public class Header {
	public View headerBar;
	public TextView headLeftTv;
	public TextView headTitleTv;
	public TextView headRightTv;
	public TextView headRightTv2;

	public Header(View root) {
		headerBar = root.findViewById(R.id.headerBar);
		headLeftTv = (TextView) root.findViewById(R.id.headLeftTv);
		headTitleTv = (TextView) root.findViewById(R.id.headTitleTv);
		headRightTv = (TextView) root.findViewById(R.id.headRightTv);
		headRightTv2 = (TextView) root.findViewById(R.id.headRightTv2);
	}
}
