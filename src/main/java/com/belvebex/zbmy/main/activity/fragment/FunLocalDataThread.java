/*
 * Reads the cached list file named by fileName from AppConstants.listContentDir on a worker thread
 * and posts its text to FunFragment.handler, so parsing and view work happen on the handler's
 * thread.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Message;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;

class FunLocalDataThread extends Thread {
    final FunFragment fragment;
    final String fileName;

    FunLocalDataThread(FunFragment ptrFrameLayout, String s) {
        this.fragment = ptrFrameLayout;
        this.fileName = s;
    }

    public void run() {
        super.run();
        String localData = FileTool.readFile(AppConstants.listContentDir + this.fileName);
        LogUtils.e("FunFragment + localData : " + localData);
        // Whatever readFile returned, null included, travels in obj.
        Message msg = Message.obtain();
        msg.obj = localData;
        this.fragment.handler.sendMessage(msg);
    }
}
