/*
 * Runnable that calls refresh on the collect-success activity when it is run.
 */
package com.belvebex.zbmy.main.activity;

class RefreshRunnable implements Runnable {
    final NXLQCGActivity activity;

    RefreshRunnable(NXLQCGActivity nxlqcgActivity) {
        this.activity = nxlqcgActivity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
