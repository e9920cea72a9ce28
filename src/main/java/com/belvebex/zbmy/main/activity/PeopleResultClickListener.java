/*
 * Click listener for the people result screen: a click on confirm_btn goes to the home screen
 * through AppNavigator, and other view ids are ignored.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class PeopleResultClickListener implements View.OnClickListener {
    final NXPeopleResultActivity activity;


    PeopleResultClickListener(NXPeopleResultActivity peopleResultActivity) {
        this.activity = peopleResultActivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                AppNavigator.toHome(activity.context);
                break;
        }
    }
}
