/*
 * Network callback for the DizhenYujingListAct list: both outcomes dismiss the progress dialog and
 * end the pull-to-refresh animation. On success it replaces the adapter's rows with the returned
 * list and updates the record count text; on failure it shows the first value as a toast.
 */
package com.belvebex.zbmy.main.activity;

import com.ocean.net.NetCallBack;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;

import java.util.List;

class YujingListCallBack implements NetCallBack{
  final DizhenYujingListAct owner;
  
  YujingListCallBack (DizhenYujingListAct act){
    owner = act;
  }
  
  
  @Override
  public void onSuccess(Object... params) {
    owner.dismissProgressDialog();
    owner.refreshListView.onRefreshComplete();
    if(ObjTool.isNotNull(params)){
      List list = (List) params[0];
      owner.listAdapter.clear();
      owner.listAdapter.addItems(list);
      // The count comes from the adapter after the items are set, so it reflects the rows actually shown.
      owner.countTv.setText("已有记录"+owner.listAdapter.getCount()+"条，共可保存20条");
    }
    
  }
  
  @Override
  public void onError(Object... params) {
    owner.dismissProgressDialog();
    owner.refreshListView.onRefreshComplete();
    AppTool.tsMsg(owner.mContext, params[0]+"");
  }

}
