/*
 * Click listener for the password change screen: a click on submit_tv calls the activity's submit,
 * and clicks on other view ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class ModifyPwdClickListener implements View.OnClickListener {
    final NXUserModifyPwdActivity activity;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_tv:
                activity.submit();
                break;
        }
    }

    ModifyPwdClickListener(NXUserModifyPwdActivity nXUserModifyPwdActivity) {
        this.activity = nXUserModifyPwdActivity;
    }
}
