/*
 * Passes a fetched list to JRCDAFragment.refreshList on success and ignores errors.
 */
package com.belvebex.zbmy.main.activity.home;

import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

import java.util.ArrayList;

class JRCDAFragmentListCallBack implements NetCallBack {
    final JRCDAFragment fragment;

    JRCDAFragmentListCallBack(JRCDAFragment fragment) {
        this.fragment = fragment;
    }

    public void onError(Object... result) {
    }

    public void onSuccess(Object... result) {
        // Only result[0] is read. If ObjTool.isNotNull rejects the result array or the list,
        // refreshList is not called and the fragment keeps its current list.
        if (ObjTool.isNotNull(result)) {
            ArrayList list = (ArrayList) result[0];
            if (ObjTool.isNotNull(list))
                JRCDAFragment.refreshList(this.fragment,list);
        }
    }
}
