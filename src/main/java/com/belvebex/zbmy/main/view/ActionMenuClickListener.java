/*
 * Turns a tap on an action menu item into a position update and an onActionItemClicked call, with
 * the item and position taken from the ItemHolder stored as the view's tag.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ActionMenuClickListener implements View.OnClickListener {
    final ActionMenu menu;

    ActionMenuClickListener(ActionMenu menu) {
        this.menu = menu;
    }

    public void onClick(View v) {
        ActionMenu.ItemHolder holder = (ActionMenu.ItemHolder) v.getTag();
        // There is no same-position check, so tapping the item that is already current still
        // notifies the listener.
        this.menu.setCurrentPos(holder.getPosition());
        this.menu.onActionItemSelectedListener.onActionItemClicked(v,holder.getItem(), this.menu.CURRENT_POS);
    }
}
