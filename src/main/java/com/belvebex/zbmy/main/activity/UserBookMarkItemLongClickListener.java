/*
 * Long-pressing a bookmark opens a confirm dialog. Its positive button carries the row position to
 * UserBookMarkDeleteListener, and its negative button does nothing.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class UserBookMarkItemLongClickListener implements AdapterView.OnItemLongClickListener {

	final UserBookMarkActivity owner;

	UserBookMarkItemLongClickListener(UserBookMarkActivity activity) {
		this.owner = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
		builder.setTitle("提示");
		builder.setMessage("是否删除此条记录?");
		builder.setPositiveButton("确定", new UserBookMarkDeleteListener(this,
				position));
		builder.setNegativeButton("取消", new UserBookMarkCancelListener(this));
		builder.show();
		// Returning true consumes the long press, so a normal item click does not also fire.
		return true;
	}
}
