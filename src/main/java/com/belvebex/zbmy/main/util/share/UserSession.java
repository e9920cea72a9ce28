package com.belvebex.zbmy.main.util.share;

import com.belvebex.zbmy.main.model.UserInfo;
import com.belvebex.zbmy.main.util.prefs.AppPrefs;

/**
 * The signed-in user, kept in AppPrefs' user file so that it outlives the process.
 */
public class UserSession {
	private static UserInfo currentUser;

	public static synchronized UserInfo getCurrentUser() {
		if (currentUser == null) {
			currentUser = AppPrefs.readUser2();
		}
		return currentUser;
	}

	public static synchronized void setCurrentUser(UserInfo user) {
		currentUser = user;
		AppPrefs.saveUser2(user);
	}

	public static synchronized void clearUser() {
		currentUser = null;
		AppPrefs.clearUser2();
	}

	public static boolean isLoggedIn() {
		return getCurrentUser() != null;
	}

	/** "" when nobody is signed in. */
	public static String getUserId() {
		UserInfo user = getCurrentUser();
		return user == null ? "" : user.userID;
	}

	/** The token that member calls send as auth; "" when nobody is signed in. */
	public static String getOpAuth() {
		UserInfo user = getCurrentUser();
		return user == null ? "" : user.getOp_auth();
	}

	public static void setHeadIcon(String headIcon) {
		UserInfo user = getCurrentUser();
		if (user != null) {
			user.headIcon = headIcon;
			setCurrentUser(user);
		}
	}
}
