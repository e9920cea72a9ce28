/*
 * Handles a tap on a category column item by reading the ItemHolder from the view's tag, moving
 * the selection and notifying the listener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ColumnItemViewCatClickListener implements View.OnClickListener {
    final ColumnItemViewChannelCat cat;

    ColumnItemViewCatClickListener(ColumnItemViewChannelCat cat) {
        this.cat = cat;
    }

    public void onClick(View v) {
        ColumnItemViewChannelCat.ItemHolder holder = (ColumnItemViewChannelCat.ItemHolder) v.getTag();
        // A repeat tap on the current position is ignored, so listeners see only real changes.
        if (holder.getPosition() != this.cat.CURRENT_POS) {
            this.cat.setCurrentPos(holder.getPosition());
            this.cat.onItemSelectedListener.onItemSelected(v,holder.getData(), this.cat.CURRENT_POS);
        }
    }
}
