/*
 * Click listener for the people query screen. A click on confirm_btn asks the activity to validate
 * its input, then either shows the returned message or submits; clicks on other views do nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

class PeopleQueryClickListener implements View.OnClickListener {
    final NXPeopleQueryActivity activity;


    PeopleQueryClickListener(NXPeopleQueryActivity peopleQueryActivity) {
        this.activity = peopleQueryActivity;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.confirm_btn: {
                // a non-empty result is the validation message to show
                String tip = activity.checkInput();
                if (ObjTool.isNotNull(tip)) {
                    AppTool.tsMsg(activity.context, tip);
                } else {
                    // Submission happens only when checkInput returned nothing to show.
                    activity.submit();
                }
                break;
            }
        }
    }
}
