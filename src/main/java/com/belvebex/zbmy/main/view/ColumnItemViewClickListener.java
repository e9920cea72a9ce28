/*
 * Handles a tap on a column item by reading the ItemHolder from the view's tag, then updating
 * CURRENT_POS and notifying the listener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ColumnItemViewClickListener implements View.OnClickListener {
    final ColumnItemView view;

    ColumnItemViewClickListener(ColumnItemView view) {
        this.view = view;
    }

    public void onClick(View v) {
        ColumnItemView.ItemHolder holder = (ColumnItemView.ItemHolder) v.getTag();
        // Same-position taps are dropped, so onItemSelected runs only on a change.
        if (holder.getPosition() != this.view.CURRENT_POS) {
            this.view.setCurrentPos(holder.getPosition());
            this.view.onItemSelectedListener.onItemSelected(v,holder.getData(), this.view.CURRENT_POS);
        }
    }
}
