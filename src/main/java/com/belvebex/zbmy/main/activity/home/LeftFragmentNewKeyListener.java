package com.belvebex.zbmy.main.activity.home;

import android.view.KeyEvent;
import android.view.View;

import com.ocean.util.AppTool;

class LeftFragmentNewKeyListener implements View.OnKeyListener {
    final LeftFragmentNew fragment;

    LeftFragmentNewKeyListener(LeftFragmentNew paramLeftFragmentNew) {
        this.fragment = paramLeftFragmentNew;
    }

    /**
     * Returns true for every key and action, so this view consumes all key events, including back.
     */
    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent) {
        // Key code 4 is the back key
        if ((paramInt == 4) && (paramKeyEvent.getRepeatCount() == 0))
            AppTool.exitApk(this.fragment.context);
        return true;
    }
}
