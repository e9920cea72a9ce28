/*
 * Shows the about screen: the app name with its installed version, five clickable rows that share
 * one click listener, and a launcher icon chosen by CustomApplication.appType. onCreate inflates
 * the layout, then initData sets context and page name before calling initViews and initListeners,
 * so the views exist before listeners are attached to them. An update check runs GetRequestTask
 * with netCallback as its callback. That callback reaches the private update dialog through the
 * static showUpdateDialog bridge, and the dialog cannot be cancelled, so the user must press
 * update or cancel.
 */
package com.belvebex.zbmy.main.activity;

import android.app.AlertDialog;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cdtv.protollib.model.OnClickInfo;
import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.app.CustomApplication;
import com.belvebex.zbmy.main.model.SystemInfo;
import com.belvebex.zbmy.main.task.GetRequestTask;
import com.ocean.net.NetCallBack;
import com.ocean.util.FileTool;
import com.ocean.util.PhoneUtil;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity {
	RelativeLayout gywmLayout;
	RelativeLayout fkLayout;
	RelativeLayout flsmLayout;
	RelativeLayout jcgxLayout;
	RelativeLayout bbsmLayout;
	protected OnClickInfo clickInfo;
	
	private ImageView launcherView;
	/**
	 * A single instance serves all five rows in initListeners, so it has to tell them apart by the
	 * clicked view.
	 */
	View.OnClickListener clickListener = new AboutClickListener(this);
	NetCallBack netCallback = new AboutUpdateCallBack(this);
	ServiceConnection serviceConnection = new AboutServiceConnection(this);

	// 供更新回调调用私有的更新对话框
	static void showUpdateDialog(AboutActivity activity, SystemInfo systemInfo) {
		activity.showUpdateDialog(systemInfo);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_about);
		this.initData();
	}

	private void initData() {
		// context is inherited from BaseActivity, and the update dialog builder reads it later.
		this.context = this;
		this.pageName = "关于";
		this.initViews();
		this.initListeners();
	}

	@Override
	public void initViews() {
		super.initViews();
		
		TextView appNameText = (TextView) findViewById(R.id.appName);
		appNameText.setText(CustomApplication.appName + " v"+ PhoneUtil.getApplicationVersion(this));
		
		gywmLayout = (RelativeLayout) findViewById(R.id.gywm_ll);
		fkLayout = (RelativeLayout) findViewById(R.id.fk_ll);
		flsmLayout = (RelativeLayout) findViewById(R.id.flsm_ll);
		jcgxLayout = (RelativeLayout) findViewById(R.id.jcgx_ll);
		bbsmLayout = (RelativeLayout) findViewById(R.id.bbsm_ll);
		
		launcherView = (ImageView) findViewById(R.id.iv_launcher);
		
	}

	@Override
	public void initListeners() {
		super.initListeners();
		
		// header comes from BaseActivity and is read only after super.initListeners has run.
		header.headTitleTv.setText("关于");
		gywmLayout.setOnClickListener(clickListener);
		fkLayout.setOnClickListener(clickListener);
		flsmLayout.setOnClickListener(clickListener);
		jcgxLayout.setOnClickListener(clickListener);
		bbsmLayout.setOnClickListener(clickListener);
		
		// appType values 1 to 6 each pick one icon. Any other value leaves the image that the
		// layout gives iv_launcher.
		switch (CustomApplication.appType) {
		case 1:
			launcherView.setImageResource(com.cdtv.protollib.R.drawable.ic_launcher);
			break;
		case 2:
			launcherView.setImageResource(R.drawable.ic_launcher_zizhou);
			break;
		case 3:
			launcherView.setImageResource(R.drawable.ic_launcher_pingwu);
			break;
		case 4:
			launcherView.setImageResource(R.drawable.ic_launcher_beichuan);
			break;
		case 5:
			launcherView.setImageResource(R.drawable.ic_launcher_zitong);
			break;
		case 6:
			launcherView.setImageResource(R.drawable.ic_launcher_yanting);
			break;

		default:
			break;
		}
	}
	
	protected void checkUpdate(){
		// Each check creates a new task. Its result arrives in netCallback, not in this method.
		GetRequestTask task = new GetRequestTask(this.netCallback);
		task.execute();
	}
	
	private void showUpdateDialog(SystemInfo systemInfo){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Because the dialog is not cancelable, back and outside touches do not close it, so one
		// of the two buttons has to decide.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.info_ico).setTitle("更新");
		// systemInfo.updateInfo must be non-null here, since its name and desc are read directly.
		builder.setMessage(systemInfo.updateInfo.name + "\n" + systemInfo.updateInfo.desc);
		builder.setPositiveButton("更新", new UpdateConfirmListener(this,systemInfo));
		builder.setNegativeButton("取消",new AboutDialogClickListener(this));
		builder.show();
	}
	
	/**
	 * Returns true only when the file name FileTool extracts from url ends in "apk", for example
	 * "…/app.apk". A null name gives false.
	 */
	final boolean isApkFile(String url) {
		String type = FileTool.getFileNameWithType(url);
		return type != null && type.endsWith("apk");
	}

}
