/*
 * Opens the adapter's image preview popup for a message when its image is tapped, passing the
 * message's fm_message as the image URL.
 */
package com.belvebex.zbmy.main.adapter;

import android.view.View;

import com.belvebex.zbmy.main.model.InteractionMessage;

class ImagePreviewListener implements View.OnClickListener {
    final InteractionMessageAdapter adapter;
    final InteractionMessage message;

    ImagePreviewListener(InteractionMessageAdapter adapter,InteractionMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
    	adapter.showImagePreview(message.getFm_message());
    }
}
