/*
 * Scrolls the column strip toward its end and hides the right arrow. The left arrow is shown only
 * when the menu has more than five items.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ColumnItemNextClickListener implements View.OnClickListener {

    final ColumnItemView columnItemView;

    ColumnItemNextClickListener(ColumnItemView view) {
        columnItemView = view;
    }

    @Override
    public void onClick(View v) {
        // The target is ITEM_WIDTH times (size - 1); for example, 200 × (8 − 1) = 1400.
        // HorizontalScrollView clamps this to its real maximum scroll.
        columnItemView.horizontalScrollView.smoothScrollTo(columnItemView.ITEM_WIDTH * (columnItemView.menuList.size()-1), 0);
        columnItemView.right_next.setVisibility(View.GONE);
        if (columnItemView.menuList.size() > 5) {
            columnItemView.left_back.setVisibility(View.VISIBLE);
        }
    }
}
