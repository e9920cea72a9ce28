/*
 * A click closes the time popup only while but_switch is selected. It then clears the selection on
 * every entry of the shared CustomApplication.timeList and reports -1 to popListListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;

import com.belvebex.zbmy.main.app.CustomApplication;

class SelectTimeClickListener implements View.OnClickListener {
    private final PopupWindowSelectTime selectTimePopup;

    SelectTimeClickListener(PopupWindowSelectTime instance) {
        this.selectTimePopup = instance;
    }

    @Override
    public void onClick(View v) {
        if (selectTimePopup.but_switch.isSelected()) {
            selectTimePopup.dismiss();
            for (int i = 0; i < CustomApplication.timeList.size(); i++) {
                CustomApplication.timeList.get(i).setSelect(false);
            }
            // -1 is passed after every entry has been cleared, unlike row clicks, which pass a
            // valid position.
            selectTimePopup.popListListener.selectItem(-1);
        }
    }
}
