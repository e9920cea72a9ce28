/*
 * Opens the adapter's resend confirmation popup for the text row whose position was captured when
 * the row was bound.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

class ResendTextListener implements View.OnClickListener {
    final InteractionMessageAdapter adapter;
    final int position;

    ResendTextListener(InteractionMessageAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showResendDialog(position);
    }
}
