/*
 * Handler that, for every message it receives, calls load() on the fragment loader's data,
 * whatever msg.what or the payload holds.
 */
package com.belvebex.zbmy.main.activity.home;

import android.os.Message;

import com.belvebex.zbmy.main.api.WeakHandler;

class JRCDAFragmentHandler extends WeakHandler {
    final JRCDAFragment fragment;

    JRCDAFragmentHandler(JRCDAFragment fragment, Object owner) {
        super(owner);
        this.fragment = fragment;
    }

    @Override
    protected void dispatch(Message msg) {
        this.fragment.loader.getData().load();
    }
}
