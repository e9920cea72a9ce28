/*
 * Toggles the rows of an ActionMenu from its two arrow views, switching the visible arrow icon to
 * match each new state.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class ActionMenuClickListener2 implements View.OnClickListener {
    final ActionMenu menu;

    ActionMenuClickListener2(ActionMenu actionMenu) {
        this.menu = actionMenu;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.arrowdown:
                this.menu.showAllRows();
                this.menu.showUpArrowIcon();
                return;
            case R.id.arrowup:
                // Collapsing keeps only the row held in the menu's CURRENT_ROW; any other view id
                // falls through and does nothing.
                this.menu.showSpecialRow(this.menu.CURRENT_ROW);
                this.menu.showDownArrowIcon();
                return;
            default:
                return;
        }
    }
}
