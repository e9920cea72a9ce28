package com.belvebex.zbmy.main.api;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.TvFmStruct;

/**
 * Holds the request-signing key, a setting of the app (the string resource api_sign_key), and the
 * TV and FM channel lists last loaded.
 */
public class CryptoKeyHolder {
	public static TvFmStruct currentTvFm;

	public static String getKey() {
		return CustomApplication.mContext.getString(R.string.api_sign_key);
	}
}
