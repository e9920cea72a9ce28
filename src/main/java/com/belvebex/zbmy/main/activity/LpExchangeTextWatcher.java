/*
 * Recomputes the exchange total whenever the quantity field changes: the unit gold price fa_gold
 * times the entered count, so 50 and 3 show 150.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ocean.util.StringTool;

class LpExchangeTextWatcher implements TextWatcher {

	private NXDHLPActivity activity;

	LpExchangeTextWatcher(NXDHLPActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	}

	@Override
	public void afterTextChanged(Editable arg0) {
		// Only afterTextChanged acts, so the total reflects the finished text of each edit.
		activity.totalText.setText(activity.goods.fa_gold * StringTool.strIntoInt(activity.numEdit.getText() + "") + "");
	}

}
