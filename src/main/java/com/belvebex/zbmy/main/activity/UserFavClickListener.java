/*
 * Header click handler for the favorites screen. A click on headLeft sends the owner back, and any
 * other view id is ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;

class UserFavClickListener implements View.OnClickListener{
    final UserFavActivity owner;

    UserFavClickListener(UserFavActivity activity){
        this.owner=activity;
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.headLeft:owner.goBack();break;
        }
    }
}
