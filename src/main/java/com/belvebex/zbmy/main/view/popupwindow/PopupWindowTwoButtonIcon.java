/*
 * Full-screen, dimmed confirmation popup with an image, a message, two buttons and a close icon.
 * Only one constructor exists. It wires the views through init and leaves the content to initData,
 * which may load an image by URL or only set the texts. TwoButtonIconTouchListener records where
 * each touch starts into x and y. The click listeners dismiss the popup and report that position
 * to the PopupWindowListener.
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
import com.belvebex.zbmy.main.app.CustomApplication;

/**
 * <p>
 * Description: 带图标的双按钮提示框
 */

public class PopupWindowTwoButtonIcon extends PopupWindow {
    private View mPaneView;
    private ImageView fork = null;
    private ImageView gift_image = null;
    private TextView content = null;
    private Button botton_ok = null;
    private Button botton_cancle = null;
    private Activity context;
    /**
     * context is assigned before init, because init needs it to get the LayoutInflater.
     */
    public PopupWindowTwoButtonIcon(Activity context,
                               PopupWindowListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.init();
    }
    /**
     * Hands the url to the application's shared image loader for gift_image, with the app's
     * default options and loading listener, and then sets the texts through the other overload.
     */
    public void initData(String url,Spanned contentS,
                         String button1,String button2){
        CustomApplication.instance.getImageLoader().displayImage(url, 
        		gift_image, CustomApplication.defaultImageOptions, CustomApplication.imageLoadingListener);
        this.initData(contentS, button1, button2);
    }
    /**
     * Sets only the message and the button labels, and leaves gift_image as it is.
     */
    public void initData(Spanned contentS,
                         String button1,String button2){
        this.content.setText(contentS);
        this.botton_ok.setText(button1);
        this.botton_cancle.setText(button2);
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(context.LAYOUT_INFLATER_SERVICE);

        // Inflates popup_two_icon_button. Every findViewById below expects its id in that layout.
        mPaneView = inflater.inflate(R.layout.popup_two_icon_button, null);
        fork = (ImageView) mPaneView.findViewById(R.id.fork);
        gift_image = (ImageView) mPaneView.findViewById(R.id.gift_image);
        content = (TextView) mPaneView.findViewById(R.id.content);
        botton_ok = (Button) mPaneView.findViewById(R.id.botton_ok);
        botton_cancle = (Button) mPaneView.findViewById(R.id.botton_cancle);

        // The fork reports forkListener, botton_cancle reports rightButListener and botton_ok
        // reports leftButListener.
        fork.setOnClickListener(new TwoButtonIconForkClickListener(this));

        botton_cancle.setOnClickListener(new TwoButtonIconRightClickListener(this));
        // 设置按钮监听
        botton_ok.setOnClickListener(new TwoButtonIconLeftClickListener(this));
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
        // The interceptor records the finger-down position before any click listener reads it.
        setTouchInterceptor(new TwoButtonIconTouchListener(this));
    }

    /**
     * Receives the close and button callbacks. It is assigned in the constructor before init.
     */
    PopupWindowListener listener = null;

    /**
     * Raw screen coordinates of the latest finger-down, set by TwoButtonIconTouchListener. Both
     * are 0 until the first touch.
     */
    float x ,y;
}
