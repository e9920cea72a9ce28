/*
 * Click handler for NXPeopleActivity that hides the soft keyboard on every click.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

class PeopleClickListener implements View.OnClickListener {
    final NXPeopleActivity activity;

    PeopleClickListener(NXPeopleActivity nxPeopleActivity) {
        this.activity = nxPeopleActivity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftInput();
        Bundle bundle = new Bundle();
        // With only a default branch, no view id gets handling beyond hiding the keyboard.
        switch (v.getId()) {
            default:
                break;
        }
    }
}
