/*
 * An item-click handler for the notice message list with an empty body, so tapping a row triggers
 * nothing here.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

class InteractionNoticeItemClickListener implements AdapterView.OnItemClickListener {
    final InteractionNoticeMessageView messageView;

    InteractionNoticeItemClickListener(InteractionNoticeMessageView messageView) {
        this.messageView = messageView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
