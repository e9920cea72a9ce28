/*
 * Long-pressing a Yue row opens a confirmation dialog that asks whether to delete that record. OK
 * deletes the entry at the pressed position; cancel does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class UserYueItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final UserYueActivity activity;

    UserYueItemLongClickListener(UserYueActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setTitle("提示");
        builder.setMessage("是否删除此条记录?");
        builder.setPositiveButton("确定", new UserYueDeleteListener(this, position));
        builder.setNegativeButton("取消", new UserYueDeleteCancelListener(this));
        builder.show();
        // Returning false leaves the long press unconsumed, so an item click listener, if one is
        // set, can also fire.
        return false;
    }
}
