/*
 * Handles a tap on an audio column item by reading the ItemHolder from the view's tag, moving the
 * selection and notifying the item-selected listener.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

class ColumnItemViewAudioClickListener implements View.OnClickListener {
    final ColumnItemViewChannelAudio audio;

    ColumnItemViewAudioClickListener(ColumnItemViewChannelAudio audio) {
        this.audio = audio;
    }

    public void onClick(View v) {
        ColumnItemViewChannelAudio.ItemHolder holder = (ColumnItemViewChannelAudio.ItemHolder) v.getTag();
        // Tapping the item already at CURRENT_POS does nothing, so the listener fires only when
        // the selection changes.
        if (holder.getPosition() != this.audio.CURRENT_POS) {
            this.audio.setCurrentPos(holder.getPosition());
            this.audio.onItemSelectedListener.onItemSelected(v,holder.getData(), this.audio.CURRENT_POS);
        }
    }
}
