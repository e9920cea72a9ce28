/*
 * Keeps the audio progress bar in step with the media player by polling its position while the
 * activity's playing flag stays true. Any exception ends the loop and is printed.
 */
package com.belvebex.zbmy.main.activity;

class TxtImgProgressUpdater implements Runnable {

	final TxtImgActivity activity;

	TxtImgProgressUpdater(TxtImgActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings("all")
	@Override
	public void run() {
		try {
			while (activity.playing) {
				if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
					activity.progressBar.setProgress(activity.mediaPlayer.getCurrentPosition());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
