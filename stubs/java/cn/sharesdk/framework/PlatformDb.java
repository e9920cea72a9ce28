// Plain stand-in for ShareSDK's (cn.sharesdk) account store of a platform: the user id that the
// platform authorised, "" until a caller sets one.
package cn.sharesdk.framework;

public class PlatformDb {
	private String userId = "";

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId == null ? "" : userId;
	}
}
