/*
 * Dispatches clicks on the article detail page to TxtImgActivity: back, comments, favorites,
 * sharing, the comment list, topic voting and the clickable text. Every action except back is
 * ignored until the activity's content is loaded.
 */
package com.belvebex.zbmy.main.activity;

import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.belvebex.zbmy.main.util.share.ShareHelper;
import com.ocean.util.ObjTool;

/**
 * 文章详情页点击事件响应处理监听器
 */
class TxtImgActionClickListener implements View.OnClickListener {

	final TxtImgActivity activity;

	TxtImgActionClickListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.headLeft) {
			activity.finishPage();
		} else if (ObjTool.isNotNull(activity.content)) {
			switch (view.getId()) {
				case R.id.headRight:
					// The label is set on the shared statLabel, which is then serialized to JSON
					// and sent as a button-click log for actionLogPage.
					activity.statLabel.setLabel("新闻详情_查看评论");
					MATool.getInstance().sendActionLog(activity.context, activity.actionLogPage,
							"btn_click", JSONArray.toJSONString(activity.statLabel));
					activity.openComments();
					break;
				case R.id.img_like:
				case R.id.img_like1:
					// The top and bottom like views share one toggle. An ifinfavorite above zero
					// means the article is already saved, so the tap removes it.
					if (activity.content.ifinfavorite > 0) {
						activity.cancelFavorite();
					} else {
						activity.addFavorite();
					}
					break;
				case R.id.img_share:
				case R.id.img_share1:
					// Weekly prize content uses the invite share with only the title. Other
					// content shares its url, thumbnail and title.
					if (activity.content.isWeekPrize()) {
						ShareHelper.shareInvite(activity.context, activity.content.title, activity.pageLabel);
					} else {
						ShareHelper.shareLink(activity.context, activity.content.url, activity.content.thumb, activity.content.title, activity.pageLabel);
						Log.e("data.url=", activity.content.url);
						Log.e("data.thumb=", activity.content.thumb);
						Log.e("data.title=", activity.content.title);
						Log.e("mLabel=", activity.pageLabel);
					}
					break;
				case R.id.get_more:
					// Opens the comment list for this content, flagged as a topic when isTopic is
					// "1".
					AppNavigator.openCommentList(activity.context, activity.content.getCatid(), activity.content.getId(),
							activity.content.title, "1".equals(activity.content.isTopic));
					break;
				case R.id.support_tv:
					// The support and oppose views are kept mutually exclusive before the choice
					// is sent; true means support.
					activity.supportText.setSelected(true);
					activity.notSupportText.setSelected(false);
					TxtImgActivity.submitSupport(activity, true);
					break;
				case R.id.not_support_tv:
					activity.supportText.setSelected(false);
					activity.notSupportText.setSelected(true);
					TxtImgActivity.submitSupport(activity, false);
					break;
				case R.id.v_b_clicktext:
					activity.onTextClick();
					break;
				default:
					break;
			}
		}
	}
}
