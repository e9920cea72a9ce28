/*
 * Ends a ZhuanlanFragment column request: success hides the loading view, marks the fragment
 * loaded and, if columnStr is not yet set, shows the data read from AppConstants.mainColumnDir +
 * catId; failure hides the loading view and toasts errorMsg[0].
 */
package com.belvebex.zbmy.main.activity.fragment;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.FileTool;
import com.ocean.util.ObjTool;
import com.belvebex.zbmy.main.api.AppConstants;

class ZhuanlanCallBack implements NetCallBack {
    final ZhuanlanFragment fragment;

    ZhuanlanCallBack(ZhuanlanFragment zhuanlanFragment) {
        this.fragment = zhuanlanFragment;
    }

    public void onSuccess(Object resultObjs[]) {
        this.fragment.hideLoading();
        this.fragment.loaded = true;
        if (!ObjTool.isNotNull(this.fragment.columnStr)) {
            this.fragment.parseAndShow(FileTool.readFile(AppConstants.mainColumnDir + this.fragment.catId));
        }
    }

    public void onError(Object errorMsg[]) {
        this.fragment.hideLoading();
        // Concatenating with "" turns a null first element into the text null rather than failing.
        AppTool.tsMsg(this.fragment.context, errorMsg[0] + "");
    }
}
