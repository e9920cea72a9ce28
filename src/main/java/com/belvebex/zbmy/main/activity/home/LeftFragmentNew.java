package com.belvebex.zbmy.main.activity.home;

import android.view.View;

/**
 * The left menu where it stands alone on a screen: the same menu, with its own back handling.
 */
public class LeftFragmentNew extends LeftFragment {
	@Override
	View.OnKeyListener createKeyListener() {
		return new LeftFragmentNewKeyListener(this);
	}
}
