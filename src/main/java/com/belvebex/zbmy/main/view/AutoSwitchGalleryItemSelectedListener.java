/*
 * Syncs the auto-switching gallery's dots and title with the selected item. The position is
 * wrapped to an index into topGalleryList. That index then drives both the dot drawables in
 * lytopNews and the text in topItemTitle.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class AutoSwitchGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AutoSwitchGallery gallery;

    AutoSwitchGalleryItemSelectedListener(AutoSwitchGallery autoSwitchGallery) {
        this.gallery = autoSwitchGallery;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Wrapping keeps the index within the list; for example, position 6 with four items
        // becomes 2.
        this.gallery.currentSelectedIndex = position % this.gallery.topGalleryList.size();
        int size = this.gallery.lytopNews.getChildCount();
        // Only the dot whose child index equals currentSelectedIndex is drawn as selected; every
        // other child is reset to dUnselected.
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
