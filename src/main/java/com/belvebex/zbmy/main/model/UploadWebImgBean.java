package com.belvebex.zbmy.main.model;

/**
 * The addresses of an uploaded forum image.
 */
public class UploadWebImgBean {
	private String thumb;
	private String big;

	public String getThumb() {
		return thumb;
	}

	public void setThumb(String thumb) {
		this.thumb = thumb;
	}

	public String getBig() {
		return big;
	}

	public void setBig(String big) {
		this.big = big;
	}
}
