/*
 * Exit dialog handler. OK stops the audio service through AppNavigator and exits via
 * ExitApplication without dismissing the dialog. Cancel only dismisses AppNavigator.exitDialog,
 * which must be set by then.
 */
package com.belvebex.zbmy.main.util.json;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.app.ExitApplication;

/**
 * 退出listener
 */
final class ExitListener implements ExitDialog.MyEOnclickListener {
    
    ExitListener() {
    }
    @Override
    public void onClick(View v) {
        
        switch (v.getId()){
        case R.id.button_ok:
            AppNavigator.stopAudioService();
            ExitApplication.getInstance().exit();
            break;
        case R.id.button_cancle:
            AppNavigator.exitDialog.dismiss();
          
            break;
        default:
          
        }

    }
}
