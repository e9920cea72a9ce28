package com.belvebex.zbmy.main.view;

import android.view.View;

/**
 * Handles a tap on a vertical menu item by reading the ItemHolder from the view's tag, moving the
 * selection and notifying the listener.
 */
class VetItemMenuClickListener implements View.OnClickListener {
    final VetItemMenu menu;

    VetItemMenuClickListener(VetItemMenu menu) {
        this.menu = menu;
    }

    public void onClick(View v) {
        VetItemMenu.ItemHolder holder = (VetItemMenu.ItemHolder) v.getTag();
        // A tap on the item already at CURRENT_POS is ignored, so the listener fires only on a
        // change.
        if (holder.getPosition() != this.menu.CURRENT_POS) {
            this.menu.setCurrentPos(holder.getPosition());
            this.menu.onItemSelectedListener.onItemSelected(v,holder.getData(), this.menu.CURRENT_POS);
        }
    }
}
