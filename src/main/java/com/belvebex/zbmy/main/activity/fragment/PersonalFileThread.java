/*
 * Reads the cached list file for PersonalFragment.catId from AppConstants.listContentDir on a
 * worker thread and passes the text to the fragment's handler in a Message, keeping file reading
 * off the handler's thread.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Message;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.util.FileTool;

class PersonalFileThread extends Thread {
    final PersonalFragment fragment;

    PersonalFileThread(PersonalFragment personalFragment) {
        this.fragment = personalFragment;
    }

    public void run() {
        super.run();
        String localData = FileTool.readFile(AppConstants.listContentDir + this.fragment.catId);
        Message msg = Message.obtain();
        msg.obj = localData;
        this.fragment.handler.sendMessage(msg);
    }
}
