/*
 * Handles messages for the fragment. When a message carries a string, the handler parses it into
 * the content list, starts the header refresh and binds the list. In both branches it then resets
 * to page 1 and fetches it with loadMoreCallback.
 */
package com.belvebex.zbmy.main.activity.fragment;

import android.os.Handler;
import android.os.Message;

import com.ocean.util.ObjTool;

class FunFragmentHandler extends Handler {
    final FunFragment funFragment;

    FunFragmentHandler(FunFragment funFragment) {
        this.funFragment = funFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (ObjTool.isNotNull(msg.obj)) {
            // msg.obj must be a String, otherwise the cast throws.
            funFragment.contentList = funFragment.loader.parseContentList((String) msg.obj);
            // 设置刷新布局
            funFragment.refreshView.headerRefreshing();
            // 设置list数据
            if (funFragment.contentList != null) {
                funFragment.setupAdapter(funFragment.contentList);
            }
            funFragment.page = 1;
            funFragment.fetch(funFragment.loadMoreCallback);
        } else {
            funFragment.page = 1;
            funFragment.fetch(funFragment.loadMoreCallback);
        }
    }
}
