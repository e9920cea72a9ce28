/*
 * Full-screen, dimmed confirmation popup with a title, a message, two buttons and a close icon.
 * Both constructors inflate and wire the views through init. The texts come either from the long
 * constructor or from a later call to initData. A touch interceptor records where each touch
 * starts into x and y. The fork, left and right click listeners then dismiss the popup and report
 * that position to the PopupWindowListener.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvebex.zbmy.beichuan.R;

/**
 * <p>
 * Description: 双按钮提示框
 */

public class PopupWindowTwoButton extends PopupWindow {
    private View mPaneView;
    private ImageView fork = null;
    private TextView title = null;
    private TextView content = null;
    private Button botton_ok = null;
    private Button botton_cancle = null;
    private Activity context;
    /**
     * context must be set before init, because init uses it to obtain the LayoutInflater. The
     * texts are applied only after init, because the views do not exist before then.
     */
    public PopupWindowTwoButton(Activity context, Spanned titleS, Spanned contentS,
                               String button1,String button2,
                               PopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.init();
        this.title.setText(titleS);
        this.content.setText(contentS);
        this.botton_ok.setText(button1);
        this.botton_cancle.setText(button2);

    }

    /**
     * Leaves the texts from the layout in place. Call initData before showing the popup to fill
     * them in.
     */
    public PopupWindowTwoButton(Activity context,
                               PopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.init();
    }
    /**
     * Replaces all four texts at once, so the same popup can be shown again with new wording.
     */
    public void initData(Spanned titleS, Spanned contentS,
            String button1,String button2){
        this.title.setText(titleS);
        this.content.setText(contentS);
        this.botton_ok.setText(button1);
        this.botton_cancle.setText(button2);
    }

    /**
     * Wires three click listeners. The fork reports forkListener, botton_ok reports
     * leftButListener, and botton_cancle reports rightButListener.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        mPaneView = inflater.inflate(R.layout.popup_two_button, null);
        fork = (ImageView) mPaneView.findViewById(R.id.fork);
        title = (TextView) mPaneView.findViewById(R.id.title);
        content = (TextView) mPaneView.findViewById(R.id.content);
        botton_ok = (Button) mPaneView.findViewById(R.id.botton_ok);
        botton_cancle = (Button) mPaneView.findViewById(R.id.botton_cancle);

        fork.setOnClickListener(new TwoButtonForkClickListener(this));

        // The cancel button is tied to the right-hand callback, and the ok button to the left-hand
        // callback.
        botton_cancle.setOnClickListener(new TwoButtonRightClickListener(this));
        // 设置按钮监听
        botton_ok.setOnClickListener(new TwoButtonLeftClickListener(this));
        // 设置弹出窗体的View
        this.setContentView(mPaneView);
        // 设置弹出窗体的宽
        this.setWidth(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(LayoutParams.MATCH_PARENT);
        // 设置弹出窗体不获取焦点
        this.setFocusable(false);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The interceptor sees each touch before the content views do. It records the finger-down
        // position that the click listeners pass on afterwards.
        setTouchInterceptor(new TwoButtonTouchListener(this));
    }

    /**
     * Receives the close and button callbacks. It stays null until a constructor assigns it.
     */
    PopupWindowListener listener = null;

    /**
     * Raw screen coordinates of the latest finger-down, written by TwoButtonTouchListener. Both
     * are 0 until the first touch.
     */
    float x ,y;
}
