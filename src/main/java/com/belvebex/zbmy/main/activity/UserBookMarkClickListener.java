/*
 * Click handler for the bookmark screen header. Only the view with id headLeft is acted on,
 * sending the owner back, and other ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class UserBookMarkClickListener implements View.OnClickListener{
    final UserBookMarkActivity owner;

    UserBookMarkClickListener(UserBookMarkActivity activity){
        this.owner=activity;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.headLeft:owner.goBack();break;
        }
    }
}
