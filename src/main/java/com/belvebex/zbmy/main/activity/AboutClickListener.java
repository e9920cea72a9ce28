/*
 * Handles taps on the about screen's rows, keyed on the tapped view's id. One row asks the owning
 * activity to check for updates, and one opens a per-site feedback form as a web page. Three rows
 * open TxtImgNewActivity with a category id chosen from CustomApplication.siteType. Every matched
 * row then labels the owner's click record and sends a "btn_click" action log under the owner's
 * mLabel.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;

import com.cdtv.protollib.model.OnClickInfo;
import com.cdtv.protollib.util.JSONHelper;
import com.cdtv.protollib.util.MATool;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.TranTool;

class AboutClickListener implements View.OnClickListener {
	/**
	 * The owning activity: this listener reads its mContext and mLabel and writes its clickInfo,
	 * so those fields must be set before any click arrives.
	 */
	final     AboutActivity    owner;

	AboutClickListener(     AboutActivity    act){
		owner = act;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		// A fresh click record replaces the previous one on every tap, even for view ids that
		// match no case, so no label carries over from an earlier click.
		owner.clickInfo = new OnClickInfo();
		switch (v.getId()) {
			case R.id.jcgx_ll:
				owner.checkUpdate();
				owner.clickInfo.setLabel("检查更新");
				MATool.getInstance().sendActionLog(owner.mContext,owner.mLabel,"btn_click", JSONHelper.toJSON(owner.clickInfo).toString());
				break;
			case R.id.bbsm_ll:
				// 版本说明
				switch (CustomApplication.siteType) {
					case 1:
						bundle.putString("catID", "43");
						break;
					case 2:
						bundle.putString("catID", "215");
						break;
					case 3:
						bundle.putString("catID", "224");
						break;
					case 4:
						bundle.putString("catID", "373");
						break;
					case 5:
						bundle.putString("catID", "450");
						break;
					case 6:
						bundle.putString("catID", "405");
						break;
					default:
						bundle.putString("catID", "43");
						break;
				}
				bundle.putString("title", "版本说明");
				bundle.putString("mLabel",owner.mLabel);
				// The nested switch above has a default branch, so catID is always in the bundle
				// when TxtImgNewActivity starts.
				TranTool.toAct(owner.mContext,TxtImgNewActivity.class,bundle);
				owner.clickInfo.setLabel("版本说明");
				MATool.getInstance().sendActionLog(owner.mContext,owner.mLabel,"btn_click", JSONHelper.toJSON(owner.clickInfo).toString());
				break;
			case R.id.gywm_ll:
				switch (CustomApplication.siteType) {
					case 1:
						bundle.putString("catID", "46");
						break;
					case 2:
						bundle.putString("catID", "218");
						break;
					case 3:
						bundle.putString("catID", "227");
						break;
					case 4:
						bundle.putString("catID", "377");
						break;
					case 5:
						bundle.putString("catID", "453");
						break;
					case 6:
						bundle.putString("catID", "408");
						break;
					default:
						bundle.putString("catID", "46");
						break;
				}
				bundle.putString("title", "关于我们");
				bundle.putString("mLabel",owner.mLabel);
				TranTool.toAct(owner.mContext,TxtImgNewActivity.class,bundle);
				owner.clickInfo.setLabel("关于我们");
				MATool.getInstance().sendActionLog(owner.mContext,owner.mLabel,"btn_click", JSONHelper.toJSON(owner.clickInfo).toString());
				break;
			case R.id.fk_ll:
				String link = "";
				// The feedback row builds a link instead of a bundle: site types 1 to 6 each pick
				// their own form page, and for any other value link is still the empty string it
				// started as when openWebPage is called.
				switch (CustomApplication.siteType) {
					case 1:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=16&siteid=1&pc_hash=8NUpDn";
						break;
					case 2:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=19&siteid=1&pc_hash=9QFvgg";
						break;
					case 3:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=20&siteid=1&pc_hash=9QFvgg";
						break;
					case 4:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=22&siteid=1&pc_hash=8NUpDn";
						break;
					case 5:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=24&siteid=1&pc_hash=GEUQiX";
						break;
					case 6:
						link = "http://mob.portal.example/index.php?m=formguide&c=index&a=show&formid=23&siteid=1&pc_hash=GEUQiX";
						break;
					default:
						break;
				}
				AppNavigator.openWebPage(owner.mContext,link,"反馈","");
				owner.clickInfo.setLabel("用户反馈");
				MATool.getInstance().sendActionLog(owner.mContext,owner.mLabel,"btn_click", JSONHelper.toJSON(owner.clickInfo).toString());
				break;
			case R.id.flsm_ll:
				switch (CustomApplication.siteType) {
					case 1:
						bundle.putString("catID", "42");
						break;
					case 2:
						bundle.putString("catID", "214");
						break;
					case 3:
						bundle.putString("catID", "223");
						break;
					case 4:
						bundle.putString("catID", "376");
						break;
					case 5:
						bundle.putString("catID", "451");
						break;
					case 6:
						bundle.putString("catID", "406");
						break;
					default:
						bundle.putString("catID", "42");
						break;
				}
				bundle.putString("title", "法律声明");
				bundle.putString("mLabel",owner.mLabel);
				TranTool.toAct(owner.mContext,TxtImgNewActivity.class,bundle);
				owner.clickInfo.setLabel("法律声明");
				MATool.getInstance().sendActionLog(owner.mContext,owner.mLabel,"btn_click", JSONHelper.toJSON(owner.clickInfo).toString());
				break;
		}
	}
}
