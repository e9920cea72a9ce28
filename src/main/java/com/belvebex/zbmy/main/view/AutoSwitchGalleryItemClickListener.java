/*
 * Sends a tap on the auto-switching gallery to AppNavigator.sendSlideClick with the view's
 * context, mLabel and wCat.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.json.AppNavigator;

class AutoSwitchGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final AutoSwitchGallery gallery;

    AutoSwitchGalleryItemClickListener(AutoSwitchGallery autoSwitchGallery) {
        this.gallery = autoSwitchGallery;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is wrapped with modulo; with four items, position 10 sends item 2 and the
        // index string "2".
        AppNavigator.sendSlideClick(this.gallery.context, this.gallery.topGalleryList.get(position % this.gallery.topGalleryList.size()), this.gallery.mLabel, this.gallery.wCat, true, (position % this.gallery.topGalleryList.size()) + "");
    }
}
