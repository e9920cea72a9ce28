/*
 * Stores a fetched TvFmStruct in CryptoKeyHolder.currentTvFm when the first result argument is
 * non-null and reports itself non-null. Errors and empty results leave the stored value unchanged.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

class ShakeTvFmCallback implements NetCallBack {

    final NXShakeActivity activity;

    @Override
    public void onError(Object... args) {

    }

    @Override
    public void onSuccess(Object... args) {
        if (ObjTool.isNotNull(args)) {
            TvFmStruct tvFm = (TvFmStruct) args[0];
            if (ObjTool.isNotNull(tvFm) && tvFm.isNotNull()) {
                CryptoKeyHolder.currentTvFm = tvFm;
            }
        }
    }

    ShakeTvFmCallback(NXShakeActivity shakeActivity) {
        this.activity = shakeActivity;
    }
}
