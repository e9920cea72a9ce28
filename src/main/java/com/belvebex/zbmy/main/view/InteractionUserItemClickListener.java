/*
 * An item-click handler for the user message list with an empty body, so a row tap does nothing
 * here.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

class InteractionUserItemClickListener implements AdapterView.OnItemClickListener {
    final InteractionUserMessageView messageView;

    InteractionUserItemClickListener(InteractionUserMessageView messageView) {
        this.messageView = messageView;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }
}
