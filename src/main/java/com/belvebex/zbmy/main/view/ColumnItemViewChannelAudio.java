/*
 * Builds a horizontal strip of equal-width tabs, one per radio channel. Each tab carries an
 * ItemHolder tag with its channel and index, so the shared click listener can tell which tab was
 * tapped. CURRENT_POS and setCurrentPos keep one tab red and the others dark grey. setData
 * rebuilds every tab but keeps the earlier selection while it still fits the new list.
 */
package com.belvebex.zbmy.main.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvebex.zbmy.main.model.AudioInfo;

import java.util.List;

/**
 * A row of radio channel tabs, each named by its channel; a tap on another tab than the current one
 * selects it and tells the listener.
 */
public class ColumnItemViewChannelAudio extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(View view, AudioInfo channel, int pos);
    }

    /** A tab's channel and its position. */
    static class ItemHolder {
        private final AudioInfo data;
        private final int position;

        ItemHolder(AudioInfo data, int position) {
            this.data = data;
            this.position = position;
        }

        AudioInfo getData() {
            return data;
        }

        int getPosition() {
            return position;
        }
    }

    /**
     * Index of the selected tab. It survives setData, which clamps it to the new range.
     */
    int CURRENT_POS = 0;
    OnItemSelectedListener onItemSelectedListener;

    public ColumnItemViewChannelAudio(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ColumnItemViewChannelAudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    /** One tab per channel. */
    public void setData(List<AudioInfo> channels) {
        // The old tabs are removed first, so after each setData there is exactly one tab per
        // channel.
        removeAllViews();
        for (int i = 0; i < channels.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(channels.get(i).getFc_name());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 20, 0, 20);
            tab.setTag(new ItemHolder(channels.get(i), i));
            tab.setOnClickListener(new ColumnItemViewAudioClickListener(this));
            // A width of 0 with weight 1 gives every tab an equal share of the row, whatever its
            // text.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Keeps the previous selection when it is still in range. With CURRENT_POS 4 and 3
        // channels it becomes min(4, 2) = 2. With no channels it becomes 0, and no tab exists to
        // colour.
        setCurrentPos(Math.min(CURRENT_POS, Math.max(0, channels.size() - 1)));
    }

    public void setCurrentPos(int pos) {
        // This only stores the index and recolours the tabs; it never calls the listener, so code
        // can select a tab without firing a selection event.
        CURRENT_POS = pos;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == pos ? Color.rgb(200, 30, 40) : Color.DKGRAY);
        }
    }
}
