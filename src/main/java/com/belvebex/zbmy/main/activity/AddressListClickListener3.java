/*
 * Click handler for the address list screen: only the add-address view reacts, opening
 * AddAddressActivity from the activity's context; any other view id falls through the switch and
 * does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.view.View;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.TranTool;

/**
 * 地址按钮点击事件
 */
class AddressListClickListener3 implements View.OnClickListener {
    final AddressListActivity activity;

    AddressListClickListener3(AddressListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_address:// 添加地址
                TranTool.toAct(activity.context, AddAddressActivity.class);
                break;
            default:
                break;
        }
    }
}
