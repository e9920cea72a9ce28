/*
 * Builds a horizontal strip of equal-width tabs, one per channel group. Each tab's text comes from
 * a separate names array, matched by index. Each tab carries an ItemHolder tag with its group and
 * index for the shared click listener. setCurrentPos colours the tab at CURRENT_POS red and the
 * others dark grey. setData rebuilds the tabs and keeps the earlier selection where it fits.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.LiveStruct;

import java.util.List;

/**
 * A row of channel-group tabs; a tap on another tab than the current one selects it and tells the
 * listener.
 */
public class ColumnItemViewChannelCat extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, LiveStruct lv, int pos);
    }

    /** A tab's group and its position. */
    static class ItemHolder {
        private final LiveStruct data;
        private final int position;

        ItemHolder(LiveStruct data, int position) {
            this.data = data;
            this.position = position;
        }

        LiveStruct getData() {
            return data;
        }

        int getPosition() {
            return position;
        }
    }

    /**
     * Index of the selected tab. It survives setData, which clamps it to the new number of groups.
     */
    int CURRENT_POS = 0;
    OnItemSelectedListener onItemSelectedListener;

    public ColumnItemViewChannelCat(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ColumnItemViewChannelCat(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** One tab per group, named from names by position. */
    public void setData(List<LiveStruct> groups, String[] names) {
        // The old tabs are removed first, so repeated setData calls replace the tabs instead of
        // adding to them.
        removeAllViews();
        for (int i = 0; i < groups.size(); i++) {
            TextView tab = new TextView(getContext());
            // Names are matched to groups by index. A group past the end of names gets an empty
            // tab, and extra names are ignored: with 4 groups and 3 names, the fourth tab has no
            // text.
            tab.setText(i < names.length ? names[i] : "");
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setTag(new ItemHolder(groups.get(i), i));
            tab.setOnClickListener(new ColumnItemViewCatClickListener(this));
            // A width of 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Clamps the kept selection into range. A previous index of 5 with 2 groups becomes 1, and
        // an empty list gives 0.
        setCurrentPos(Math.min(CURRENT_POS, Math.max(0, groups.size() - 1)));
    }

    public void setCurrentPos(int pos) {
        // Recolours the tabs without calling the listener.
        CURRENT_POS = pos;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == pos ? Color.rgb(200, 30, 40) : Color.DKGRAY);
        }
    }
}
