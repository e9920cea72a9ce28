/*
 * Long-pressing a watch history row opens a confirmation dialog titled "提示" that asks whether to
 * delete that record. The OK button deletes the entry at the pressed position. The cancel button
 * does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class UserWatchHisItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final UserWatchHisActivity activity;

    UserWatchHisItemLongClickListener(UserWatchHisActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity.context);
        builder.setTitle("提示");
        builder.setMessage("是否删除此条记录?");
        // A new delete listener is made on every long press, so each dialog carries the position
        // of its own row.
        builder.setPositiveButton("确定", new UserWatchHisDeleteListener(this, position));
        builder.setNegativeButton("取消", new UserWatchHisDeleteCancelListener(this));
        builder.show();
        // Returning true consumes the long press, so the item click does not fire when the finger
        // lifts.
        return true;
    }
}
