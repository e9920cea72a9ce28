/*
 * Handles the two buttons on the find-password screen. Submit goes to the activity's submit.
 * Get-code sets the account type when the input is a valid mobile number, shows a progress dialog,
 * and runs UserStatusTask. That task's result comes back through IdentifyCodeCallBack.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.task.UserStatusTask;
import com.ocean.util.StringTool;

class IdentifyCodeClickListener implements View.OnClickListener {
    final NXFindPwdActivity activity;
    IdentifyCodeClickListener(NXFindPwdActivity nxFindPwdActivity) {
        this.activity = nxFindPwdActivity;
    }
    @Override
    public void onClick(View view) {
        // View ids other than the two cases fall through and do nothing.
        switch (view.getId()){
            case R.id.submit_tv:
                activity.submit();
                break;
            case R.id.getIdentifyingCode:
                // The type is only set for a valid mobile, so otherwise accountType keeps whatever
                // value it already had.
                if(StringTool.validateMoblie(activity.accountEt.getText().toString().trim())){
                    activity.accountType = "mobile";
                }
                activity.showProgressDialog("数据提交中....");

                // The callback holds this listener, and through it the activity, so it can stop
                // the progress dialog and start the countdown.
                UserStatusTask newUserTask =new UserStatusTask(new IdentifyCodeCallBack(this));
                // The account text is sent trimmed, matching the value validated above.
                newUserTask.execute(new String[]{activity.accountEt.getText().toString().trim(),activity.accountType,"change"});
                break;
        }


    }
}
