/*
 * Lists the user's delivery addresses and toggles between a plain list and an edit mode whose rows
 * carry delete buttons. Both modes share the addresses list: bindListAdapter and bindEditAdapter
 * swap the adapter on the pull-to-refresh list, and setHeaderButtons switches the header buttons
 * to match. onResume reloads through ListStatusTask every time the screen becomes visible, so
 * addresses added elsewhere appear on return. Edit mode is recognised by the "编辑" button being
 * INVISIBLE, and goBack uses that to ask before leaving. When a source screen name is passed in,
 * tapping an address sends it back to that screen.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.UserAddressAdapter;
import com.belvebex.zbmy.main.adapter.UserAddressAdapter2;
import com.belvebex.zbmy.main.model.UserAddress;
import com.belvebex.zbmy.main.task.ListStatusTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.ocean.util.ObjTool;
import com.ocean.util.TranTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表
 */
public class AddressListActivity extends BaseActivity {
	
	protected View loadingView;
	private LinearLayout addAddressLayout = null;
    PullToRefreshListView listView = null;
	View.OnClickListener addClickListener = new AddressListClickListener3(this);
	/**
	 * Both adapters receive this same list object, so a row that DeleteCallback removes also
	 * disappears from the list mode.
	 */
	List<UserAddress> addresses = new ArrayList<UserAddress>();
	private UserAddressAdapter listAdapter = null;
	private UserAddressAdapter2 editAdapter = null;
	private String fromActivity = "";

	// 供标题栏按钮的监听调用私有的按钮切换
	static void setHeaderButtons(AddressListActivity activity, int type) {
		activity.setHeaderButtons(type);
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_address_list);
        this.initData();
    }
    
    private void initData() {
    	this.context = this;
    	// The extra key is spelled "formeActivity". It is read before initViews because initViews
    	// uses it to decide whether item clicks are enabled.
    	this.fromActivity = this.getIntent().getStringExtra("formeActivity");
		this.initViews();
		this.initListeners();
    }
    
    @Override
	protected void onResume() {
    	super.onResume();
		// The list is reloaded on every resume, including the first one after onCreate.
		this.loadAddresses();
	}

    @Override
    public void initViews() {
		super.initViews();
		
		this.addAddressLayout = (LinearLayout) this.findViewById(R.id.add_address);
		this.listView = (PullToRefreshListView) this.findViewById(R.id.pullToRefreshListView);
		this.loadingView = this.findViewById(R.id.loading_view);
		
		// The list uses no divider and only pull-down refresh, so there is no pull-up loading of
		// more items.
		this.listView.getRefreshableView().setDividerHeight(0);
		this.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		this.listView.setOnRefreshListener(new AddressListRefreshListener(this));
		
		// Item clicks are enabled only when the screen was opened by a source screen that expects
		// an address back.
		if(ObjTool.isNotNull(fromActivity)){
			this.listView.setOnItemClickListener(new AddressItemClickListener());
		}
	}
    
    final void loadAddresses() {
		ListStatusTask ajt = new ListStatusTask(new AddressListCallBack(this));
		// The result is handled by AddressListCallBack, which is expected to fill addresses and
		// bind an adapter.
		ajt.execute(UserSession.getOpAuth());
	}
    
    final void bindListAdapter() {
		// Each bind creates a new adapter over the same list and replaces the one the list view
		// currently holds.
		this.listAdapter = new UserAddressAdapter(this.addresses, this.context);
		
		this.listView.setAdapter(this.listAdapter);
	}
     
	final void bindEditAdapter() {
		this.editAdapter = new UserAddressAdapter2(this.addresses, this.context);
		this.listView.setAdapter(this.editAdapter);
	}

	@Override
	public void initListeners() {
		super.initListeners();

		header.headTitleTv.setText("我的收货地址");
		header.headRightTv.setText("编辑");
		header.headRightTv2.setText("完成");
		
		header.headRightTv.setOnClickListener(new AddressListClickListener(this));
		header.headRightTv2.setOnClickListener(new AddressListClickListener2(this));
		this.addAddressLayout.setOnClickListener(this.addClickListener);
		
		// The loading state is shown once setup finishes and stays until the load callback reacts.
		this.showLoading();
	}

	/**
	 * Type 1 is list mode and shows "编辑". Type 2 is edit mode and leaves "编辑" INVISIBLE rather
	 * than GONE, because goBack treats INVISIBLE as edit mode. Type 1 hides "完成"; type 2 shows it.
	 */
	private void setHeaderButtons(int type) {
		switch (type) {
		case 1:
			header.headRightTv.setVisibility(View.VISIBLE);
			header.headRightTv2.setVisibility(View.GONE);
			break;
		case 2:
			header.headRightTv.setVisibility(View.INVISIBLE);
			header.headRightTv2.setVisibility(View.VISIBLE);
			break;

		// Any type other than 1 or 2 leaves both buttons as they are.
		default:
			break;
		}
	}
	
	@Override
    protected void goBack() {
        // An INVISIBLE "编辑" button means edit mode (type 2), so leaving asks first. Otherwise the
        // base back behaviour runs.
        if(header.headRightTv.getVisibility()==View.INVISIBLE){
        	this.showDiscardDialog();
		}else{
			super.goBack();
		}
    }
	
	protected void showDiscardDialog(){
    	
    	PopupWindowListener listener = new DiscardListener();
		PopupWindowTwoButton popupWindowTwoButton = new PopupWindowTwoButton((Activity) context, 
				Html.fromHtml("温馨提示"), Html.fromHtml("确定要放弃此处编辑"), "确定", "取消", listener);
    	popupWindowTwoButton.showAtLocation((View) this.findViewById(R.id.headerBar), Gravity.CENTER, 0, 0);
    }
	
	/**
	 * Returns the tapped address to the screen named in fromActivity, using a clear-top launch.
	 */
	class AddressItemClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			Bundle bundle=new Bundle();
			// The pull-to-refresh list counts its header as position 0, so tapping the first
			// address gives position 1, which is index 0.
			bundle.putSerializable("address", (Serializable)addresses.get(position-1));
			// Only these two source names are handled. For any other name the tap does nothing.
			if("NXDHLPActivity".equals(fromActivity)){
				TranTool.toActClearTop(context, NXDHLPActivity.class,bundle);
			}
			if("NXDHSWActivity".equals(fromActivity)){
				TranTool.toActClearTop(context, NXDHSWActivity.class,bundle);
			}
		}
	}
	
	/**
	 * Only the left "确定" button acts and finishes the screen. The other buttons do nothing here.
	 */
	class DiscardListener implements PopupWindowListener{

		@Override
		public void leftButListener(float popY, float popHeight, Object object) {
			finish();
		}

		@Override
		public void rightButListener(float popY, float popHeight) {
		}

		@Override
		public void forkListener(float popY, float popHeight) {
		}
	}

}
