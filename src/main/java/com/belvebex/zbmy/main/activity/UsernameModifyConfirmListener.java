/*
 * Dialog button listener that confirms a username change. It shows a progress dialog, then runs
 * UsernameCheckTask with the session's op auth and the stored new name, and the task reports to
 * the activity's modifyCallback.
 */
package com.belvebex.zbmy.main.activity;

import android.content.DialogInterface;

import com.belvebex.zbmy.main.task.UsernameCheckTask;
import com.belvebex.zbmy.main.util.share.UserSession;

class UsernameModifyConfirmListener implements android.content.DialogInterface.OnClickListener {
    final NXUsernameModifyActivity owner;
    final String text;


	UsernameModifyConfirmListener(NXUsernameModifyActivity nxUsernameModifyActivity, 
		String newName) {
        this.owner = nxUsernameModifyActivity;
        this.text = newName;
    }

	@Override
	public void onClick(DialogInterface dialog, int which) {
        this.owner.showProgressDialog("数据提交中...");

        new UsernameCheckTask(this.owner.modifyCallback).execute(UserSession.getOpAuth(),
										            this.text);
	}
}
