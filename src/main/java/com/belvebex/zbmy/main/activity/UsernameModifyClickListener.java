/*
 * Click listener for the username change screen. The header's right button submits the new name,
 * and a click on act_mdusername hides the soft keyboard for the clicked view's window.
 */
package com.belvebex.zbmy.main.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.belvebex.zbmy.beichuan.R;

class UsernameModifyClickListener implements View.OnClickListener {
    final NXUsernameModifyActivity activity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.headRight:
                this.activity.submit();
                break;
            case R.id.act_mdusername:
                InputMethodManager inputManager = (InputMethodManager) this.activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flag 0 asks for the keyboard to be hidden with no extra conditions.
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
        }
    }

    UsernameModifyClickListener(NXUsernameModifyActivity nxUsernameModifyActivity) {
        this.activity = nxUsernameModifyActivity;
    }
}
