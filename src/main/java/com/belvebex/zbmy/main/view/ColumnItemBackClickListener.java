/*
 * Scrolls the column strip back to its start and hides the left arrow. The right arrow is shown
 * only when the menu has more than five items.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ColumnItemBackClickListener implements View.OnClickListener {
    final ColumnItemView columnItemView;

    ColumnItemBackClickListener(ColumnItemView view) {
        columnItemView = view;
    }

    @Override
    public void onClick(View v) {
        columnItemView.horizontalScrollView.smoothScrollTo(0, 0);
        columnItemView.left_back.setVisibility(View.GONE);
        if (columnItemView.menuList.size() > 5) {
            columnItemView.right_next.setVisibility(View.VISIBLE);
        }
    }
}
