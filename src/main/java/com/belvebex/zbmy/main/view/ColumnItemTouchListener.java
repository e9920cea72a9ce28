/*
 * Updates the visibility of the column strip's left and right arrows while the user drags it, and
 * leaves the drag itself to the scroll view.
 */
package com.belvebex.zbmy.main.view;

import android.view.MotionEvent;
import android.view.View;

import com.ocean.util.LogUtils;

class ColumnItemTouchListener implements View.OnTouchListener {
    final ColumnItemView columnItemView;

    ColumnItemTouchListener(ColumnItemView view) {
        columnItemView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        //判断已经拖动左右图标状态的显示与隐藏
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Logs the scroll offset for debugging; the logged value does not affect the arrows.
            LogUtils.e("ACTION_MOVE:" + columnItemView.horizontalScrollView.getScrollX() + ":" + (columnItemView.ITEM_WIDTH * columnItemView.menuList.size() - 1080));
            // With five or fewer items the arrows keep their current visibility.
            if (columnItemView.menuList.size() > 5) {
                if (columnItemView.horizontalScrollView.getScrollX() == 0) {
                    columnItemView.left_back.setVisibility(View.GONE);
                    columnItemView.right_next.setVisibility(View.VISIBLE);
                } else if (columnItemView.horizontalScrollView.getScrollX() + columnItemView.horizontalScrollView.getWidth() < columnItemView.ITEM_WIDTH * columnItemView.menuList.size() && (columnItemView.horizontalScrollView.getScrollX() + columnItemView.horizontalScrollView.getWidth()) > 0) {
                    columnItemView.right_next.setVisibility(View.VISIBLE);
                    columnItemView.left_back.setVisibility(View.VISIBLE);
                } else if (columnItemView.horizontalScrollView.getScrollX() + columnItemView.horizontalScrollView.getWidth() == columnItemView.ITEM_WIDTH * columnItemView.menuList.size()) {
                    columnItemView.right_next.setVisibility(View.GONE);
                    columnItemView.left_back.setVisibility(View.VISIBLE);
                }
            }
        }
        // Returning false lets the scroll view still receive and handle the drag.
        return false;
    }
}
