/*
 * Resets the shake screen by clearing the current selection and then starting the shake again, in
 * that order.
 */
package com.belvebex.zbmy.main.activity.home;

class ShakeRefreshRunnable implements Runnable {
    ShakeRefreshRunnable(ShakeFragment fragment){this.fragment = fragment;}
    final ShakeFragment fragment;

    @Override
    public void run() {
        fragment.clearSelection();
        fragment.startShake();
    }
}
