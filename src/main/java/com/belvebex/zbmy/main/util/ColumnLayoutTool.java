/*
 * Converts dp to pixels and back by the screen density.
 */
package com.belvebex.zbmy.main.util;

import android.content.Context;

/**
 * Unit conversions for the column layouts.
 */
public class ColumnLayoutTool {
	public static int dpToPx(Context context, float dp) {
		// The added 0.5 rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5 + 0.5, cast to
		// 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int px2dip(Context context, float px) {
		return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
