/*
 * A WeakHandler subclass bound to the collect-success screen that takes no action on any message.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Message;

import com.belvebex.zbmy.main.api.WeakHandler;

class ExchangeResultHandler extends WeakHandler {
    final NXLQCGActivity activity;

    ExchangeResultHandler(NXLQCGActivity nxlqcgActivity, Object o) {
        // The extra object is passed straight to WeakHandler, while the activity is kept in its
        // own field.
        super(o);
        this.activity = nxlqcgActivity;
    }

    // no messages are handled
    @Override
    protected void dispatch(Message msg) {
    }

}
