/*
 * Relays adapter data-set events to the horizontal list. A change sets mDataChanged for the next
 * layout, and an invalidation resets the list. Both then redraw and request a layout.
 */
package com.belvebex.zbmy.main.view;

import android.database.DataSetObserver;

class HorizontialListViewDataObserver extends DataSetObserver {
    final HorizontialListView listView;
    HorizontialListViewDataObserver(HorizontialListView listView) {
        this.listView = listView;
    }

    public void onChanged() {
        // This locks on the same monitor that onScroll uses when it updates mNextX.
        synchronized(this.listView) {
            this.listView.mDataChanged = true;
        }

        this.listView.invalidate();
        this.listView.requestLayout();
    }

    public void onInvalidated() {
        this.listView.reset();
        this.listView.invalidate();
        this.listView.requestLayout();
    }
}
