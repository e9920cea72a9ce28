/*
 * Network callback for DizhenDetailAct, and both outcomes first dismiss the owner's progress
 * dialog. On success it casts the first value to DizhenBean, stores it on the owner and hands it
 * to setData; on failure it shows the first value as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.belvebex.zbmy.main.model.DizhenBean;
import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.LogUtils;
import com.ocean.util.ObjTool;

class DizhenDetailCallBack implements NetCallBack {
	final     DizhenDetailAct    owner;

	DizhenDetailCallBack(     DizhenDetailAct    act){
		owner = act;
	}

	@Override
	public void onSuccess(Object... params) {
		owner.dismissProgressDialog();
		if (ObjTool.isNotNull(params)){
			owner.dizhenBean = (DizhenBean) params[0];

			LogUtils.e("data==="+owner.dizhenBean );

			owner.setData(owner.dizhenBean); //显示数据

		}
	}

	@Override
	public void onError(Object... params) {
		owner.dismissProgressDialog();
		if(params != null)
		{
			AppTool.tsMsg(owner.mContext,params[0]+"");
		}
	}
}
