/*
 * A Runnable that only requests a new layout of the horizontal list, so the relayout can be posted
 * to run later.
 */
package com.belvebex.zbmy.main.view;

class HorizontialListViewRelayoutTask implements Runnable {
    final HorizontialListView listView;

    HorizontialListViewRelayoutTask(HorizontialListView listView) {
        this.listView = listView;
    }

    public void run() {
        this.listView.requestLayout();
    }
}
