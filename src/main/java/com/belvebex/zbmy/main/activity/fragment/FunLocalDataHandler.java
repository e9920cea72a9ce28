/*
 * Receives cached list text sent to the handler and parses it into OfficialFragment's contentList,
 * building the adapter so content shows before the server answers.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Handler;
import android.os.Message;

import com.ocean.util.ObjTool;

class FunLocalDataHandler extends Handler {
    final OfficialFragment fragment;

    FunLocalDataHandler(OfficialFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (ObjTool.isNotNull(msg.obj)) {
           // msg.obj is the String the reading thread sent; a null parse result skips the adapter
           // setup.
           this.fragment.contentList = this.fragment.loader.parseContentList((String) msg.obj);
            if (this.fragment.contentList != null) {
                this.fragment.setupAdapter(this.fragment.contentList);
            }
        }
        // With or without a cached list, the first page is then loaded from the server.
        this.fragment.page = 1;
        this.fragment.fetch(this.fragment.refreshCallback);
    }
}
