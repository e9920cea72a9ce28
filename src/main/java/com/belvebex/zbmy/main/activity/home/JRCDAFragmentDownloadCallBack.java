/*
 * Handles the end of the column file download. Both outcomes close the progress dialog. An error
 * shows result[0] as a toast. Success marks the fragment as loaded and reads the saved file from
 * mainColumnDir to display it.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.api.AppConstants;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;

class JRCDAFragmentDownloadCallBack implements NetCallBack {
    final JRCDAFragment fragment;

    JRCDAFragmentDownloadCallBack(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Object... result) {
        this.fragment.dismissProgressDialog();
        AppTool.tsMsg(this.fragment.context, "" + result[0]);
    }

    public void onSuccess(Object... result) {
        this.fragment.dismissProgressDialog();
        // loaded is set even when display is skipped because cached content was already shown.
        this.fragment.loaded = true;
        // Only show the downloaded file if nothing was displayed from cache yet
        if (!ObjTool.isNotNull(this.fragment.content)) {
            this.fragment.displayContent(FileTool.readFile(AppConstants.mainColumnDir + this.fragment.fileName));
        }
    }
}
