/*
 * Refreshes the no-switch gallery's dot indicator and title after a selection. The position is
 * wrapped into the list, stored as currentSelectedIndex, and used to highlight one dot in
 * lytopNews. The same index picks the title shown in topItemTitle.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.belvebex.zbmy.main.model.ContentStruct;
import com.ocean.util.LogUtils;

class AutoNoSwitchGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AutoNoSwitchGallery gallery;

    AutoNoSwitchGalleryItemSelectedListener(AutoNoSwitchGallery autoNoSwitchGallery) {
        this.gallery = autoNoSwitchGallery;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With three items, position 5 gives index 2; the index always stays below
        // topGalleryList.size().
        this.gallery.currentSelectedIndex = position % this.gallery.topGalleryList.size();
        // Logs the wrapped index and the list size at error level, for example
        // "pos:topGalleryList.size()-2:3".
        LogUtils.e("pos:topGalleryList.size()-" + this.gallery.currentSelectedIndex + ":" + this.gallery.topGalleryList.size());
        int size = this.gallery.lytopNews.getChildCount();
        // Each child of lytopNews is treated as an ImageView dot. The one at the wrapped index
        // gets dSelected and the rest get dUnselected.
        for (int i = 0; i < size; i++) {
            ImageView imgToggle = (ImageView) this.gallery.lytopNews.getChildAt(i);
            if (i == this.gallery.currentSelectedIndex) {
                imgToggle.setImageDrawable(this.gallery.dSelected);
            } else {
                imgToggle.setImageDrawable(this.gallery.dUnselected);
            }
        }
        this.gallery.topItemTitle.setText(this.gallery.topGalleryList.get(this.gallery.currentSelectedIndex).title);
        Runtime.getRuntime().gc();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
