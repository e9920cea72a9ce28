/*
 * Delayed retry posted by ServerTimeCallBack.onError; it asks the owning callback's activity for
 * the server time again.
 */
package com.belvebex.zbmy.main.activity;

class ServerTimeRetryRunnable implements Runnable {
    final ServerTimeCallBack owner;

    ServerTimeRetryRunnable(ServerTimeCallBack owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getServerTime();
    }
}
