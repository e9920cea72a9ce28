/*
 * Shows announcement content in a full-screen, focusable popup over a translucent dark background.
 * The constructor inflates popup_announment, sets an AnnounceFinishListener holding this window on
 * the AnnounceView, and fills the view with the given list. It then sets that view as the popup
 * content and sizes the popup.
 */
package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.view.AnnounceView;

import java.util.ArrayList;

/**
 * 公告弹窗
 */
public class PopupWindowAnnouncemnet extends PopupWindow {
    private Activity context;
    AnnounceView cView;
    private View mPaneView;

    public PopupWindowAnnouncemnet(final Activity context, ArrayList<ContentStruct> mData)

    {
        super(context);
        this.context = context;
        mPaneView =
                ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.popup_announment, null);
        cView = (AnnounceView) mPaneView.findViewById(R.id.announceView);
        cView.setFinishClickListener(new AnnounceFinishListener(this));
        // The pane is filled before setContentView, so the popup already holds the announcements
        // when it is first shown.
        cView.fillPane(mData);
        setContentView(mPaneView);
        // 设置PopupWindow尺寸
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        // 设置PopupWindow可获取焦点
        setFocusable(true);
        // 设置PoppuWindow的背景
        setBackgroundDrawable(new ColorDrawable(0xb0000000));

    }


}
