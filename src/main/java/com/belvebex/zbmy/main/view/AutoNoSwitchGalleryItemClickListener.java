/*
 * Passes a tap on the no-switch gallery to AppNavigator.sendSlideClick. It sends the view's
 * context, mLabel and wCat, the tapped item, and the item's index.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.belvebex.zbmy.main.util.json.AppNavigator;

class AutoNoSwitchGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final AutoNoSwitchGallery gallery;

    AutoNoSwitchGalleryItemClickListener(AutoNoSwitchGallery autoNoSwitchGallery) {
        this.gallery = autoNoSwitchGallery;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The raw position is reduced modulo the list size. For example, position 7 with three
        // items sends item 1 and the string "1".
        AppNavigator.sendSlideClick(this.gallery.context, this.gallery.topGalleryList.get(position % this.gallery.topGalleryList.size()), this.gallery.mLabel, this.gallery.wCat, true, (position % this.gallery.topGalleryList.size()) + "");
    }
}
