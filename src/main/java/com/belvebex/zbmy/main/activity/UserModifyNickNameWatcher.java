/*
 * Re-checks the nickname after each edit. The current text is copied to owner.nickName and passed
 * to isNickNameValid, which picks the hint color: cwzx_gray when valid and cwzx_read otherwise.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class UserModifyNickNameWatcher implements TextWatcher {

    final UserModifyNickNameActivity owner;

    UserModifyNickNameWatcher(UserModifyNickNameActivity activity){
        this.owner=activity;
    }

    /**
     * The before-change and on-change callbacks are left empty, and all the work happens once the
     * text has settled.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        owner.nickName = owner.nickNameEdit.getText().toString();
        if (owner.isNickNameValid(owner.nickName)) {
            owner.hintText.setVisibility(View.VISIBLE);
            owner.hintText.setTextColor(owner.getResources().getColor(R.color.cwzx_gray));
        } else {
            owner.hintText.setTextColor(owner.getResources().getColor(R.color.cwzx_read));
        }
    }
}
