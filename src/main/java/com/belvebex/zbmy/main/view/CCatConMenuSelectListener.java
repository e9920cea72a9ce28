/*
 * Passes a sub-column chosen in the HoriItemMenu to its CCatConGalleryView, whose list then shows
 * it; the view and position are not used.
 */
package com.belvebex.zbmy.main.view;

import android.view.View;

import com.belvebex.zbmy.main.model.CategoryStruct;

class CCatConMenuSelectListener implements HoriItemMenu.OnItemSelectedListener {
	final CCatConGalleryView galleryView;

	CCatConMenuSelectListener(CCatConGalleryView view) {
		galleryView = view;
	}

	/** The list below shows the sub-column chosen. */
	@Override
	public void onItemSelected(View view, CategoryStruct category, int pos) {
		galleryView.showCategory(category);
	}
}
