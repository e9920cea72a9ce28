package com.belvebex.zbmy.main.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.adapter.TimingListAdapter;
import com.belvebex.zbmy.main.app.CustomApplication;

/**
 * Description: 定时关闭 — the sleep timer's choices (CustomApplication.timeList, the one set
 * marked) and a switch that cancels the timer while one is set.
 */
public class PopupWindowSelectTime extends PopupWindow {
    /** What the popup reports: the index of the choice in timeList, or -1 for the cancel. */
    public interface PopupListLintener {
        void selectItem(int index);
    }

    private View mPaneView;
    private ListView listView;
    private Activity context;
    View but_switch;
    PopupListLintener popListListener;

    public PopupWindowSelectTime(Activity context, PopupListLintener listener) {
        super(context);
        this.context = context;
        this.popListListener = listener;
        init();
    }

    private void init() {
        mPaneView = LayoutInflater.from(context).inflate(R.layout.popup_select_time, null);
        listView = (ListView) mPaneView.findViewById(R.id.time_lv);
        but_switch = mPaneView.findViewById(R.id.but_switch);
        listView.setAdapter(new TimingListAdapter(CustomApplication.timeList, context));
        listView.setOnItemClickListener(new SelectTimeItemClickListener(this));
        boolean set = false;
        for (int i = 0; i < CustomApplication.timeList.size(); i++) {
            set |= CustomApplication.timeList.get(i).isSelect();
        }
        // selected while a timer is set: only then does it cancel
        but_switch.setSelected(set);
        but_switch.setOnClickListener(new SelectTimeClickListener(this));
        this.setContentView(mPaneView);
        this.setWidth(LayoutParams.MATCH_PARENT);
        this.setHeight(LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        setTouchInterceptor(new SelectTimeTouchListener(this));
    }
}
