package com.belvebex.zbmy.main.activity.home;

import android.os.Message;

import com.belvebex.zbmy.main.api.WeakHandler;

class JRCDAFragmentHandler extends WeakHandler {
    final JRCDAFragment fragment;

    JRCDAFragmentHandler(JRCDAFragment paramJRCDAFragment, Object paramObject) {
        super(paramObject);
        this.fragment = paramJRCDAFragment;
    }

    @Override
    protected void dispatch(Message paramMessage) {
        this.fragment.loader.getData().load();
    }
}
