package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;

/**
 * 选择图片: take a photo or pick one from the gallery; the two buttons report to the given
 * listener, cancel and a touch above the panel only close it.
 */
public class PopupWindowSelectPic extends PopupWindow {
    View mMenuView;

    public PopupWindowSelectPic(Activity context, View.OnClickListener itemsOnClick) {
        super(context);
        mMenuView = LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null);
        mMenuView.findViewById(R.id.photo_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.local_img_btn).setOnClickListener(itemsOnClick);
        mMenuView.findViewById(R.id.select_pic_cancel_btn).setOnClickListener(new SelectPicClickListener(this));
        this.setContentView(mMenuView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mMenuView.setOnTouchListener(new SelectPicTouchListener(this));
    }
}
