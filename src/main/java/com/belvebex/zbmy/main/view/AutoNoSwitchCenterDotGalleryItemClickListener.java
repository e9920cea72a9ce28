/*
 * Forwards a tap on the center-dot gallery to AppNavigator.sendSlideClick, together with the
 * view's context, mLabel and wCat.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.belvebex.zbmy.main.util.json.AppNavigator;

class AutoNoSwitchCenterDotGalleryItemClickListener implements AdapterView.OnItemClickListener {
    final AutoNoSwitchCenterDotGallery centerDotGallery;

    AutoNoSwitchCenterDotGalleryItemClickListener(AutoNoSwitchCenterDotGallery autoNoSwitchCenterDotGallery) {
        this.centerDotGallery = autoNoSwitchCenterDotGallery;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The gallery position can exceed the item count, so it is reduced modulo the list size.
        // With five items, position 12 maps to item 2; that item is sent, and its index is also
        // sent as the string "2".
        AppNavigator.sendSlideClick(this.centerDotGallery.context, this.centerDotGallery.topGalleryList.get(position % this.centerDotGallery.topGalleryList.size()), this.centerDotGallery.mLabel, this.centerDotGallery.wCat, true, (position % this.centerDotGallery.topGalleryList.size()) + "");
    }
}
