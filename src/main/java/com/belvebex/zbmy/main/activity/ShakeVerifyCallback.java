/*
 * Handles the result of code verification for the shake screen, reached through holder.activity. A
 * first result of 1 confirms and may ask for payment, any other value asks the user to enter the
 * code again, and errors are toasted.
 */
package com.belvebex.zbmy.main.activity;

import android.text.Html;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;

class ShakeVerifyCallback implements NetCallBack {

	final NXXCYShakeActivity.CodeVerifier holder;

	ShakeVerifyCallback(NXXCYShakeActivity.CodeVerifier holder) {
		this.holder = holder;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onSuccess(Object... t) {
		// The first result must be an Integer; only 1 counts as verified.
		int cashBirth = (Integer) t[0];
		// 验证成功
		if (cashBirth == 1) {
			AppTool.tsMsg(holder.activity.mContext, "验证成功！");
			// fc_ispay is the count shown in red in the confirm dialog, so 2 renders as a red 2;
			// with 0 no dialog is opened here.
			if (holder.activity.shakeConfig.fc_ispay > 0) {
				// 需要扣小绵羊
				holder.activity.showPayConfirmDialog(Html.fromHtml("摇奖提示"),
						Html.fromHtml("每次摇奖将消耗<font color=\"#e22d1e\">" + holder.activity.shakeConfig.fc_ispay + "</font>个小绵羊"),
						"继续摇奖", "取消摇奖");
			}
		} else {
			// 输入错误,重新输入
			AppTool.tsMsg(holder.activity.mContext, "验证出错,请重新输入！");
			holder.activity.showVerifyInputDialog(Html.fromHtml("请输入"), "确定", "取消");
		}
	}

	@Override
	public void onError(Object... t) {
		AppTool.tlMsg(holder.activity.mContext, "" + t[0]);
	}

}
