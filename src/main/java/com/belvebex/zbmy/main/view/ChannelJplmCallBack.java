/*
 * Network callback for XChannelChooseView_jplm that only writes a log line, tagged with the view's
 * tag, on success and on failure; the reply objects are never read.
 */
package com.belvebex.zbmy.main.view;

import com.ocean.net.NetCallBack;
import com.ocean.util.LogUtils;

class ChannelJplmCallBack implements NetCallBack {
    final XChannelChooseView_jplm channelChooseView_jplm;

    ChannelJplmCallBack(XChannelChooseView_jplm xChannelChooseView_jplm) {
        this.channelChooseView_jplm = xChannelChooseView_jplm;
    }

    @Override
    public void onSuccess(Object... objects) {
        LogUtils.e(channelChooseView_jplm.tag + "-------------onSuccess------onError");
    }

    @Override
    public void onError(Object... objects) {
        LogUtils.e(channelChooseView_jplm.tag + "-------------pdCallBack------onError");
    }
}
