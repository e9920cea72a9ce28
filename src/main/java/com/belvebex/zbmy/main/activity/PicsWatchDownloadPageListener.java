/*
 * Forwards the gallery's page-change callback index unchanged to the download activity's
 * onPageChanged.
 */
package com.belvebex.zbmy.main.activity;

class PicsWatchDownloadPageListener implements com.ru.truba.touchgallery.GalleryWidget.d.b {

	final PicsWatchGalleryDowloadActivity activity;

	PicsWatchDownloadPageListener(PicsWatchGalleryDowloadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int index) {
		activity.onPageChanged(index);
	}

}
