/*
 * Submit handler for the vote controls. When a listener is set, it passes the radio selection if
 * ismultiple is "0", and the checkbox selection for any other value, including null.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class VoteControlsClickListener implements View.OnClickListener {
    final VoteControls controls;

    VoteControlsClickListener(VoteControls controls) {
        this.controls = controls;
    }

    public void onClick(View v) {
        if (null != this.controls.mLinstener) {
            if ("0".equals(this.controls.ismultiple)) {
                this.controls.mLinstener.onSubmitClick(this.controls.getRadioData());
            } else {
                this.controls.mLinstener.onSubmitClick(this.controls.getCheckData());
            }
        }

    }
}
