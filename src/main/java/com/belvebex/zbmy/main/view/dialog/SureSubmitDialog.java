/*
 * Shows a confirmation dialog with an optional title, a message and OK and cancel buttons, and
 * forwards button clicks to a MySWOnclickListener. The constructors only store the texts and
 * options. onCreate sets the dialog_exchange_sure_submit layout, then init finds the views, wires
 * both buttons and applies the title, message, gravity and cancel-button visibility.
 */
package com.belvebex.zbmy.main.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;
import com.ocean.util.ObjTool;

/**
 * 确认提交对话框
 */
public class SureSubmitDialog extends Dialog implements View.OnClickListener {
    private Button ok_button, cancle_button;
    private TextView message,title;
    private MySWOnclickListener listener;
    Context context;
    private String messageStr;
    private String titleStr;
    /**
     * Gravity for the message text; 0 keeps the layout's own gravity.
     */
    private int loca = 0;
    /**
     * When false, init hides the cancel button so that only OK remains.
     */
    private boolean isCancelBtnVisiable =  true;

    public SureSubmitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public SureSubmitDialog(Context context, int theme, MySWOnclickListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }

    public SureSubmitDialog(Context context, int theme, MySWOnclickListener listener, String titleStr,String msg) {
        super(context, theme);
        this.context = context;
        this.messageStr=msg;
        this.titleStr=titleStr;
        this.listener = listener;
    }

    /**
     * loca is a Gravity value, such as Gravity.CENTER, that init applies to the message text.
     */
    public SureSubmitDialog(Context context, int theme, MySWOnclickListener listener, String titleStr,String msg,int loca) {
        super(context, theme);
        this.context = context;
        this.messageStr=msg;
        this.titleStr=titleStr;
        this.listener = listener;
        this.loca=loca;
    }

    public SureSubmitDialog(Context context, int theme, MySWOnclickListener listener, String titleStr,String msg,boolean isCancelBtnVisiable) {
        super(context, theme);
        this.context = context;
        this.messageStr=msg;
        this.titleStr=titleStr;
        this.listener = listener;
        this.isCancelBtnVisiable=isCancelBtnVisiable;
    }

    public void SetListener(MySWOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_sure_submit);
        init();
    }

    /**
     * 初始化
     */

    public void init() {
        message = (TextView) findViewById(R.id.message);
        title=(TextView) findViewById(R.id.title);
        ok_button = (Button) findViewById(R.id.button_ok);
        cancle_button = (Button) findViewById(R.id.button_cancle);
        ok_button.setOnClickListener(this);
        cancle_button.setOnClickListener(this);
        // GONE also removes the button's space from the layout.
        if (!isCancelBtnVisiable)cancle_button.setVisibility(View.GONE);
        // Without a title the title view is removed instead of showing empty text.
        if(ObjTool.isNotNull(titleStr)) {
            title.setText(titleStr);
            title.setVisibility(View.VISIBLE);
        }else{
            title.setVisibility(View.GONE);
        }
        message.setText(messageStr);
        // Zero is skipped, so the gravity defined in the layout stays in effect.
        if(loca!=0)
        message.setGravity(loca);
    }

    @Override
    public void onClick(View v) {
        // Both buttons route here, and the caller checks v.getId() to tell OK from cancel. The
        // listener has to be set before the first click, or this call throws.
        listener.onClick(v);
    }
    public interface MySWOnclickListener{
        void onClick(View v);
    }
    public interface ListenerThree{
        void onClick(View view);
    }

    /**
     * Returns null until init has run.
     */
    public Button getOk_button() {
        return ok_button;
    }

    public void setOk_button(Button ok_button) {
        this.ok_button = ok_button;
    }

    /**
     * Falls back to a lookup by id when init has not stored the button yet.
     */
    public Button getCancle_button() {
        if(cancle_button==null)
            cancle_button = (Button) findViewById(R.id.button_cancle);
        return cancle_button;
    }

    public void setCancle_button(Button cancle_button) {
        this.cancle_button = cancle_button;
    }
}
