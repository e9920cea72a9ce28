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
        this.fragment.stopLoading();
        this.fragment.loaded = true;
        if (!ObjTool.isNotNull(this.fragment.cache)) {
            this.fragment.showLocalData(FileTool.readFile(AppConstants.mainColumnDir + "/" + this.fragment.fileName));
        }
    }

    public void onError(Object errorMsg[]) {
        this.fragment.stopLoading();
        AppTool.tsMsg(this.fragment.context, errorMsg[0] + "");
    }
}
