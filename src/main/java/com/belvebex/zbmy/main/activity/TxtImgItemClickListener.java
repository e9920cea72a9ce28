/*
 * Opens a related article from the list under an article. Type "2" opens a new TxtImgActivity with
 * catID, conID, time, mLabel and isRelation set. Other types go through AppNavigator with the
 * parent category name taken from the full path.
 */
package com.belvebex.zbmy.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.json.AppNavigator;
import com.ocean.util.StringTool;
import com.ocean.util.TranTool;

class TxtImgItemClickListener implements AdapterView.OnItemClickListener {

	final TxtImgActivity activity;

	TxtImgItemClickListener(TxtImgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i indexes relationList directly, so that list must match the adapter's rows.
		if("2".equals(activity.relationList.get(i).getContenttype())){
			Bundle bundle = new Bundle();
			bundle.putString("catID",activity.relationList.get(i).getCatid());
			bundle.putString("conID",activity.relationList.get(i).getId());
			bundle.putString("time",activity.relationList.get(i).updateTime);
			bundle.putString("mLabel",activity.pageLabel);
			bundle.putBoolean("isRelation",true);
			TranTool.toAct(activity.context, TxtImgActivity.class,bundle);
		}else{
			AppNavigator.onContentClick(activity.context,activity.relationList.get(i),
					activity.pageLabel, StringTool.getParentCatName(activity.relationList.get(i).getFull_path()));
		}
	}
}
