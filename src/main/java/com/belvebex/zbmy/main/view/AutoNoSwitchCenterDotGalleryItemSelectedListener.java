/*
 * Updates the center-dot gallery's indicator when the selection changes. The wrapped index is
 * stored on the gallery, and each dot in lytopNews gets the selected or unselected drawable. The
 * title text shows the selected item's title.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

class AutoNoSwitchCenterDotGalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final AutoNoSwitchCenterDotGallery centerDotGallery;

    AutoNoSwitchCenterDotGalleryItemSelectedListener(AutoNoSwitchCenterDotGallery autoNoSwitchCenterDotGallery) {
        this.centerDotGallery = autoNoSwitchCenterDotGallery;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Positions are folded into the item count, so with four items position 9 becomes index 1.
        // This stored index is what the dot loop and the title lookup both use.
        this.centerDotGallery.currentSelectedIndex = position % this.centerDotGallery.topGalleryList.size();
        int size = this.centerDotGallery.lytopNews.getChildCount();
        // Every child of lytopNews is cast to ImageView. Only the child whose index equals the
        // wrapped index gets dSelected; all others get dUnselected.
        for (int i = 0; i < size; i++) {
            ImageView imgToggle = (ImageView) this.centerDotGallery.lytopNews.getChildAt(i);
            if (i == this.centerDotGallery.currentSelectedIndex) {
                imgToggle.setImageDrawable(this.centerDotGallery.dSelected);
            } else {
                imgToggle.setImageDrawable(this.centerDotGallery.dUnselected);
            }
        }
        this.centerDotGallery.topItemTitle.setText(this.centerDotGallery.topGalleryList.get(this.centerDotGallery.currentSelectedIndex).title);
        Runtime.getRuntime().gc();
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
