// Plain stand-in for ShareSDK's sign-in and share service (cn.sharesdk), which can't be had here:
// a platform (QQ, SinaWeibo...) with the account data it keeps. It signs nobody in by itself; only
// a caller that sets the account (a test) makes it answer with a user.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
	public static final int ACTION_AUTHORIZING = 1;
	private final String name;
	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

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

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Asks the platform to sign its user in: it completes with the account set on its db, and is
	 * cancelled when none is set (nobody authorised it).
	 */
	public void authorize() {
		if (listener == null) {
			return;
		}
		if (db.getUserId().isEmpty()) {
			listener.onCancel(this, ACTION_AUTHORIZING);
		} else {
			HashMap<String, Object> res = new HashMap<String, Object>();
			res.put("id", db.getUserId());
			listener.onComplete(this, ACTION_AUTHORIZING, res);
		}
	}

	/** Forgets the account that the platform authorised (unbinding). */
	public void removeAccount() {
		db.setUserId("");
	}
}
