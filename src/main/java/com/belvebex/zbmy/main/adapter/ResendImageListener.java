/*
 * Opens the adapter's resend confirmation popup for the image row whose position was captured when
 * the row was bound.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

class ResendImageListener implements View.OnClickListener {
    final InteractionMessageAdapter adapter;
    final int position;

    ResendImageListener(InteractionMessageAdapter adapter,int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.showResendDialog(position);
    }
}
