/*
 * Key listener for the side menu: when a back-key event arrives that is not a repeat, it exits the
 * app.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.KeyEvent;
import android.view.View;

import com.ocean.util.AppTool;

class LeftFragmentKeyListener implements View.OnKeyListener {
    final LeftFragment fragment;

    LeftFragmentKeyListener(LeftFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            AppTool.exitApk(this.fragment.context);
        // Returns true for every key, so this listener consumes all key events, not only back.
        return true;
    }
}
