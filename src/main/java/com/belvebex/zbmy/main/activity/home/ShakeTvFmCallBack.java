/*
 * Stores a received TvFmStruct as the shared CryptoKeyHolder.currentTvFm, but only when it is
 * non-null and its own isNotNull check passes. Otherwise, and on error, the previous value stays.
 */
package com.belvebex.zbmy.main.activity.home;

import com.belvebex.zbmy.main.api.CryptoKeyHolder;
import com.belvebex.zbmy.main.model.TvFmStruct;
import com.ocean.net.NetCallBack;
import com.ocean.util.ObjTool;

class ShakeTvFmCallBack implements NetCallBack{

	ShakeTvFmCallBack(ShakeFragment fragment){this.fragment = fragment;}
	final ShakeFragment fragment;

	@Override
	public void onSuccess(Object... params) {
		if (ObjTool.isNotNull(params)) {
			TvFmStruct struct = (TvFmStruct) params[0];
			if (ObjTool.isNotNull(struct) && struct.isNotNull()) {
				CryptoKeyHolder.currentTvFm = struct;
			}
		}
	}

	@Override
	public void onError(Object... params) {}

}
