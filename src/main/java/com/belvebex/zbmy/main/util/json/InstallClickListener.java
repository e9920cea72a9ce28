package com.belvebex.zbmy.main.util.json;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.view.dialog.ExitDialog;
import com.ocean.util.AppTool;

/**
 * 开始安装
 */
final class InstallClickListener implements ExitDialog.MyEOnclickListener {
    final String apkPath;
    InstallClickListener(String apkPath) {
        this.apkPath = apkPath;
    }
    @Override
    public void onClick(View v) {
        
        // Both buttons dismiss the shared AppNavigator.exitDialog, which must be set by then. The
        // plug-in starts before the dismiss, and other ids are ignored.
        switch (v.getId()){
        case R.id.button_ok:
            AppTool.startApkActivity(CustomApplication.mContext,apkPath);
            AppNavigator.exitDialog.dismiss();
            break;
        case R.id.button_cancle:
            AppNavigator.exitDialog.dismiss();
            break;
        default:
          
        }
    }
}
