/*
 * Click handler for the exit dialog. OK opens the wireless settings screen; then both OK and
 * cancel dismiss AppNavigator.exitDialog and exit through ExitApplication, while other ids do
 * nothing. AppNavigator.exitDialog must already be set when either button is pressed.
 */
package com.belvebex.zbmy.main.util.json;

import android.content.Context;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.app.ExitApplication;

/**
 * 退出listener
 */
final class ClearAndExitListener implements ExitDialog.MyEOnclickListener {
    
    final Context context;
    ClearAndExitListener(Context context) {
        this.context=context;
    }
    @Override
    public void onClick(View v) {
        
        switch (v.getId()){
        case R.id.button_ok:
            AppNavigator.openWirelessSettings(context);
            AppNavigator.exitDialog.dismiss();
            ExitApplication.getInstance().exit();
            break;
        case R.id.button_cancle:
            AppNavigator.exitDialog.dismiss();
            ExitApplication.getInstance().exit();
            break;
        default:
          
        }

    }
}
