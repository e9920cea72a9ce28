/*
 * Shows a confirmation dialog with a title and OK and cancel buttons, and forwards each button
 * click to a MyEOnclickListener supplied by a constructor or by SetListener. onCreate sets the
 * dialog_exit_submit layout before init looks up the views. The title text is therefore applied
 * when the dialog is first created, not when it is constructed.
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
 * 退出确认对话框
 */
public class ExitDialog extends Dialog implements View.OnClickListener {
    private Button button_ok, button_cancle;
    private TextView title;
    private MyEOnclickListener listener;
    private String titleStr="是否退出?";
    Context context;

    public ExitDialog(Context context) {
        super(context);
        this.context = context;
    }

    public ExitDialog(Context context, int theme, MyEOnclickListener listener) {
        super(context, theme);
        this.context = context;
        this.listener = listener;
    }
    /**
     * A title rejected by ObjTool.isNotNull keeps the default question text.
     */
    public ExitDialog(Context context, int theme, MyEOnclickListener listener,String titleStr) {
        super(context, theme);
        this.context = context;
        if(ObjTool.isNotNull(titleStr)){
            this.titleStr=titleStr;
        }
        this.listener = listener;
    }

    public void SetListener(MyEOnclickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_submit);
        init();
    }

    /**
     * 初始化
     */

    public void init() {
        title = (TextView) findViewById(R.id.title);
        button_ok = (Button) findViewById(R.id.button_ok);
        button_cancle = (Button) findViewById(R.id.button_cancle);
        button_ok.setOnClickListener(this);
        button_cancle.setOnClickListener(this);
        title.setText(titleStr);
    }


    @Override
    public void onClick(View v) {
        // Both buttons arrive here, and the caller tells them apart by view id. A listener must be
        // set before the first click, because a null listener makes this call throw.
        listener.onClick(v);
    }
    public interface MyEOnclickListener{
        void onClick(View v);
    }
    public interface ListenerThree{
        void onClick(View view);
    }
}
