/*
 * Key listener for LeftFragmentNew: when a back-key event arrives that is not a repeat, it exits
 * the app.
 */
package com.belvebex.zbmy.main.activity.home;

import android.view.KeyEvent;
import android.view.View;

import com.ocean.util.AppTool;

class LeftFragmentNewKeyListener implements View.OnKeyListener {
    final LeftFragmentNew fragment;

    LeftFragmentNewKeyListener(LeftFragmentNew fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0))
            AppTool.exitApk(this.fragment.context);
        // Returning true for every key means this listener consumes all key events, not only back.
        return true;
    }
}
