/*
 * Forwards the gallery's page-change callback index unchanged to
 * PicsWatchGalleryActivity.onPageChanged.
 */
package com.belvebex.zbmy.main.activity;

class PicsWatchPageListener implements com.ru.truba.touchgallery.GalleryWidget.d.b {

	final PicsWatchGalleryActivity activity;

	PicsWatchPageListener(PicsWatchGalleryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int index) {
		activity.onPageChanged(index);
	}

}
