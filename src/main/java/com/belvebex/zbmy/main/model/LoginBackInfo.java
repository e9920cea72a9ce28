package com.belvebex.zbmy.main.model;

/**
 * The answer of a failed login; imageCode is a Base64 captcha image.
 */
public class LoginBackInfo {
	private String status;
	private String message;
	private String imageCode;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getImageCode() {
		return imageCode;
	}

	public void setImageCode(String imageCode) {
		this.imageCode = imageCode;
	}
}
