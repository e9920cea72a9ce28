package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class JRCDAFragmentListCallBack implements NetCallBack {
    final JRCDAFragment fragment;

    JRCDAFragmentListCallBack(JRCDAFragment paramJRCDAFragment) {
        this.fragment = paramJRCDAFragment;
    }

    /**
     * Errors are ignored and the list stays as it is.
     */
    public void onError(Object... paramVarArgs) {
    }

    public void onSuccess(Object... paramVarArgs) {
        // Both the arguments and the first element are null-checked before the list is refreshed.
        if (ObjTool.isNotNull(paramVarArgs)) {
            ArrayList localArrayList = (ArrayList) paramVarArgs[0];
            if (ObjTool.isNotNull(localArrayList))
                JRCDAFragment.refreshList(this.fragment,localArrayList);
        }
    }
}
