/*
 * Closes the time popup, makes the clicked row the only selected entry in
 * CustomApplication.timeList, and reports its position to popListListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.app.CustomApplication;

class SelectTimeItemClickListener implements AdapterView.OnItemClickListener {
    private final PopupWindowSelectTime selectTimeItemPopup;

    SelectTimeItemClickListener(PopupWindowSelectTime instance) {
        this.selectTimeItemPopup = instance;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectTimeItemPopup.dismiss();
        // Clearing first keeps exactly one entry selected. For example, with entry 1 selected, a
        // click on position 2 leaves only entry 2 selected.
        for (int i = 0; i < CustomApplication.timeList.size(); i++) {
            CustomApplication.timeList.get(i).setSelect(false);
        }
        // position indexes timeList directly, so the list shown must match timeList in order and
        // size.
        CustomApplication.timeList.get(position).setSelect(true);
        selectTimeItemPopup.popListListener.selectItem(position);
    }
}
