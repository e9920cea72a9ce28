/*
 * Handles a tap on a horizontal menu item by reading the ItemHolder from the view's tag, moving
 * the selection and notifying the listener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class HoriItemMenuClickListener implements View.OnClickListener {
    final HoriItemMenu menu;

    HoriItemMenuClickListener(HoriItemMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        HoriItemMenu.ItemHolder holder = (HoriItemMenu.ItemHolder) v.getTag();
        // A tap on the already selected item is ignored, so the listener sees only changes.
        if (holder.getPosition() != this.menu.CURRENT_POS) {
            this.menu.setCurrentPos(holder.getPosition());
            this.menu.onItemSelectedListener.onItemSelected(v,holder.getData(), this.menu.CURRENT_POS);
        }
    }
}
