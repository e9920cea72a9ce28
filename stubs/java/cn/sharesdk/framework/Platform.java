// Plain stand-in for ShareSDK's sign-in and share service (cn.sharesdk), which can't be had here:
// a platform (QQ, SinaWeibo...) with the account data it keeps. It signs nobody in by itself; only
// a caller that sets the account (a test) makes it answer with a user.
package cn.sharesdk.framework;

public class Platform {
	private final String name;
	private final PlatformDb db = new PlatformDb();

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The account that the platform authorised, empty until one is set. */
	public PlatformDb getDb() {
		return db;
	}
}
