/*
 * Ends a shake round: it first stops the shake animation and then resumes shake detection on the
 * activity.
 */
package com.belvebex.zbmy.main.activity;

class ShakeResetRunnable implements Runnable {



    @Override
    public void run() {

        this.activity.stopShakeAnimation();
        this.activity.resumeShakeDetector();

    }

    final NXShakeActivity activity;

    ShakeResetRunnable(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }
}
