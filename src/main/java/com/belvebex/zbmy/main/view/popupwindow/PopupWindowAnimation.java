/*
 * Builds a full-screen, focusable popup over a translucent dark background. Its only content is an
 * image from the popup_animation layout that plays a frame animation. The animation is started in
 * the constructor, before the caller shows the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;

/**
 * 全屏播放帧动画的PopupWindow弹窗
 */
public class PopupWindowAnimation extends PopupWindow {

    private View mPaneView;
    private Activity context;
    private ImageView shake_imageView;
    private AnimationDrawable anim;

    public PopupWindowAnimation(Activity context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        mPaneView =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_animation, null);
        shake_imageView = (ImageView) mPaneView.findViewById(R.id.fall_imageView);
        setContentView(mPaneView);
        // 设置PopupWindow尺寸
        setWidth(-1);
        setHeight(-1);
        // 设置PopupWindow可获取焦点
        setFocusable(true);
        // 设置PoppuWindow的背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // The cast requires the image's drawable in the layout to be an AnimationDrawable; any
        // other drawable throws ClassCastException during construction.
        anim = (AnimationDrawable) shake_imageView.getDrawable();
        anim.start();
    }

}
