/*
 * Collects a recipient's name, phone, postal code, area and detailed address, and submits them
 * through AddressSaveTask. The area is chosen outside this screen: onResume renders the static
 * areaList into areaText each time the screen returns to the front. submit checks the fields in a
 * fixed order, stops at the first failure, and maps up to three area ids onto the task arguments.
 * Activities passed to registerActivity are finished together when this screen is destroyed. Back
 * always asks for confirmation before discarding the form.
 */
package com.belvebex.zbmy.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.area.AreaBean;
import com.belvebex.zbmy.main.area.AreaManager;
import com.belvebex.zbmy.main.task.AddressSaveTask;
import com.belvebex.zbmy.main.util.share.UserSession;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowListener;
import com.belvebex.zbmy.main.view.popupwindow.PopupWindowTwoButton;
import com.ocean.util.AppTool;
import com.ocean.util.ObjTool;
import com.ocean.util.StringTool;

import java.util.ArrayList;
import java.util.List;

public class AddAddressActivity extends BaseActivity {
    private EditText  nameInput             = null;
    private EditText  phoneInput            = null;
    private EditText  postalCodeInput       = null;
    private TextView  areaText              = null;
    // 具体收件地址输入框
    private EditText  addressInput          = null;
    private TextView  submitText            = null;
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    private View contentView;
    
    /**
     * This list is static, so it is shared by every instance and keeps its activities referenced
     * until onDestroy clears it.
     */
    private static List<Activity> activities = new ArrayList<Activity>();
    // 业务使用的收货区域
    public static List<AreaBean> areaList;
    List<AreaBean> allAreas;
    private String fromActivity = "";
    
    View.OnClickListener clickListener = new AddAddressClickListener(this);
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_address);
        this.initData();
    }
    
    private void initData() {
    	this.context = this;
    	// The extra key is spelled "formeActivity", and the sender must use the same spelling.
    	this.fromActivity = this.getIntent().getStringExtra("formeActivity");
		this.initViews();
		this.initListeners();
    }
    
    @Override
	protected void onResume() {
    	super.onResume();
		// If no area has been chosen yet, the text is left untouched. For areas A, B and C the
		// text becomes "A B C " with a trailing space, which submit trims away.
		if ((areaList != null)) {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < areaList.size(); i++) {
				sb.append(areaList.get(i).getArea_name() + " ");
			}

			areaText.setText(sb.toString());
		}
	}
    
    protected void showDiscardDialog(){
    	
    	// Only the left "确定" button acts and finishes the screen. "取消" and the close control do
    	// nothing here.
    	PopupWindowListener listener = new BackConfirmListener();
		PopupWindowTwoButton popupWindowTwoButton = new PopupWindowTwoButton((Activity) context, 
				Html.fromHtml("温馨提示"), Html.fromHtml("确定要放弃此处编辑"), "确定", "取消", listener);
    	popupWindowTwoButton.showAtLocation((View) this.findViewById(R.id.headerBar), Gravity.CENTER, 0, 0);
    }
    
    @Override
    protected void goBack() {
        this.showDiscardDialog();
    }

    @Override
    public void initViews() {
		super.initViews();
		
		this.nameInput = (EditText) findViewById(R.id.recipient_name);
		this.phoneInput = (EditText) findViewById(R.id.recipient_phone);
		this.postalCodeInput = (EditText) findViewById(R.id.recipient_postal_code);
		this.areaText = (TextView) findViewById(R.id.recipient_area);

		this.addressInput = (EditText) findViewById(R.id.recipient_address);
		this.submitText = (TextView) findViewById(R.id.submit_tv);
	}

	@Override
	public void initListeners() {
		super.initListeners();
		
		header.headTitleTv.setText("添加收货地址");
		this.areaText.setOnClickListener(this.clickListener);
		this.submitText.setOnClickListener(this.clickListener);
		
		// The full area list is loaded once, when listeners are set up.
		this.allAreas = AreaManager.getInstance().getAreaList(this);
	}
	
	public static void finishAll() {
		for (Activity activity : activities) {
			activity.finish();
		}
	}

	public static void registerActivity(Activity activity) {
		activities.add(activity);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Registered activities are finished first and the list is cleared afterwards, so no
		// finished activity stays referenced.
		finishAll();
		activities.clear();
	}

	final void submit() {
		String addressName = this.nameInput.getText().toString().trim();
		// The area text and the detail are joined with no separator: "A B C" plus "Road 1" gives
		// "A B CRoad 1".
		String address = this.areaText.getText().toString().trim() + this.addressInput.getText().toString().trim();

		String phone = this.phoneInput.getText().toString().trim();
		String postalCode = this.postalCodeInput.getText().toString().trim();
		
		// The checks run in order: name, phone empty, phone format, area, detail. Only the first
		// failing message is shown and nothing is sent.
		if (!ObjTool.isNotNull(addressName)) {
			AppTool.tlMsg(context, "用户名不能为空");
		}else if (!ObjTool.isNotNull(phone)) {
			AppTool.tlMsg(context, "手机号不能为空");
		}else if (!StringTool.validateMoblie(phone)) {
			AppTool.tlMsg(context, "请输入正确的手机号");
		}else if (!ObjTool.isNotNull(this.areaText.getText().toString().trim())) {
			AppTool.tlMsg(context, "请选择地区");
		}else if (!ObjTool.isNotNull(this.addressInput.getText().toString().trim())) {
			AppTool.tlMsg(context, "详细地址不能为空");
		}else {
			
			this.showLoading();
			// Levels that were not chosen are sent as "0". With size 2, idOne and idTwo come from
			// the list and idThree stays "0". A size above 3 falls to default and sends all three
			// as "0".
			String idOne = "0",idTwo = "0",idThree = "0";
			// Reaching this line requires areaList to be non-null, because its size is read
			// directly.
			int size = areaList.size();
			switch (size) {
			case 3:
				idThree = areaList.get(2).getId();
				idTwo = areaList.get(1).getId();
				idOne = areaList.get(0).getId();
				break;
			case 2:
				idTwo = areaList.get(1).getId();
				idOne = areaList.get(0).getId();
				break;
			case 1:
				idOne = areaList.get(0).getId();
				break;

			default:
				break;
			}
			
			// The save result is handled by AddAddressCallBack, not here.
			AddressSaveTask task = new AddressSaveTask(new AddAddressCallBack(this));
			// The argument order is auth, address, phone, name, postal code, then the three area
			// ids. The task reads its arguments in this order.
			task.execute(UserSession.getOpAuth(), address,phone,addressName,postalCode,idOne,idTwo,idThree);
		}
	}
	
	/**
	 * Confirmation handler for the discard popup. Only the left button finishes the activity.
	 */
	class BackConfirmListener implements PopupWindowListener{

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
