/*
 * Reacts to a channel data download for XChannelChooseView. When the reply holds a non-empty
 * TvFmStruct, it rereads the file at AppConstants.tvFmFile, parses it into the shared
 * CryptoKeyHolder.currentTvFm, and has the view rebuild its panes through fillPane.
 */
package com.belvebex.zbmy.main.view;

import com.belvebex.zbmy.main.api.AppConstants;
import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.belvebex.zbmy.main.task.TvFmTask;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class ChannelDataCallBack implements NetCallBack {
    final XChannelChooseView chooseView;

    ChannelDataCallBack(XChannelChooseView channelChooseView) {
        this.chooseView = channelChooseView;
    }

    public void onSuccess(Object... objs) {
        LogUtils.e(this.chooseView.tag + "-------------onSuccess------onError");
        if (ObjTool.isNotNull(objs)) {
            TvFmStruct struct = (TvFmStruct) objs[0];
            if (ObjTool.isNotNull(struct) && struct.isNotNull()) {
                // The data shown comes from the file, not from the reply object; the reply struct
                // is only checked for being present and non-empty.
                String readData = FileTool.readFile(AppConstants.tvFmFile);
                if (ObjTool.isNotNull(readData)) {
                    CryptoKeyHolder.currentTvFm = new TvFmTask().parseFmStruct(readData);
                    if (ObjTool.isNotNull(CryptoKeyHolder.currentTvFm)) {
                        // fillPane runs only when both the file read and the parse gave non-null
                        // results; otherwise the panes are left unchanged.
                        this.chooseView.fillPane();
                    }
                }
            }
        }
    }

    /**
     * Failures are only logged, and the panes keep whatever they showed before.
     */
    public void onError(Object... objs) {
        LogUtils.e(this.chooseView.tag + "-------------pdCallBack------onError");
    }
}
