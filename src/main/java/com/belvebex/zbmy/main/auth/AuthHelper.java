package com.belvebex.zbmy.main.auth;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * The member server's auth strings: the parts joined by tabs, in URL-safe Base64.
 */
public class AuthHelper {
	public static String buildAuthString(String[] parts) {
		return Base64.encodeToString(TextUtils.join("\t", parts).getBytes(StandardCharsets.UTF_8),
				Base64.URL_SAFE | Base64.NO_WRAP);
	}

	/** The op_auth token of a user, from the user name and password. */
	public static String makeOpAuth(String[] parts) {
		return buildAuthString(parts);
	}
}
