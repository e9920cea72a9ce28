/*
 * Handles the live screen's detail and comment tabs. Each check sets the click action's label and
 * sends it as a JSON btn_click action log through MATool. It switches the content only when the
 * chosen tab differs from currentTab.
 */
package com.belvebex.zbmy.main.activity;

import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;

class ZBTabChangeListener implements RadioGroup.OnCheckedChangeListener {
	final VideoZBActivity activity;

	ZBTabChangeListener(VideoZBActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
			switch (checkedId) {
			case R.id.rd_xq:
				activity.clickAction.setLabel("详情");
				// The log goes out even when the tab is already current, so checking a tab again
				// still counts as a click.
				MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click",JSONArray.toJSONString(activity.clickAction));
				if (!activity.currentTab.equalsIgnoreCase(activity.tabNames[0])) {
					activity.currentTab = activity.tabNames[0];
					activity.showDetailTab();
				}
				break;
			case R.id.rd_pl:
				activity.clickAction.setLabel("评论");
				MATool.getInstance().sendActionLog(activity.mContext, activity.mLabel, "btn_click",JSONArray.toJSONString(activity.clickAction));
				if (!activity.currentTab.equalsIgnoreCase(activity.tabNames[1])) {
					activity.currentTab = activity.tabNames[1];
					activity.showCommentTab();
				}
				break;
			default:
				break;
			}

	}
}
