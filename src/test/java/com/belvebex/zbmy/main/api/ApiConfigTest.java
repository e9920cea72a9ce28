/*
 * Checks how requests are signed: a time field from the clock plus the stored server time
 * difference, an MD5 of that time with a salt, and an MD5 over all values in key order with part
 * of a key from resources. It also checks that the stored difference is read back once the
 * in-memory copy is reset.
 */
package com.belvebex.zbmy.main.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvebex.zbmy.beichuan.R;
import com.belvebex.zbmy.main.util.prefs.ServerTimeStore;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

	static String md5(String text) throws Exception {
		// Signum 1 keeps the digest positive and %032x pads leading zeros, so the result is always
		// 32 hex characters.
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	@Test
	public void requestIsSignedWithServerTimeAndTheKeySetting() throws Exception {
		ServerTimeStore.saveTimeDiff2(100);
		JSONObject json = new JSONObject();
		json.put("catid", "12");
		json.put("auth", "abc");
		// With a difference of 100 the signed time is now plus 100 s; one second of slack covers a
		// tick during signing.
		long before = System.currentTimeMillis() / 1000 + 100;
		json = ApiConfig.addSignature(json);
		long t = json.getLong("t");
		assertTrue(t >= before && t <= before + 1);
		assertEquals(md5(t + AppConstants.saltA), json.getString("v"));

		String key = RuntimeEnvironment.getApplication().getString(R.string.api_sign_key);
		// values in key order: auth, catid, t, v
		String expected = md5("abc" + "12" + t + json.getString("v") + key.substring(0, 16));
		assertEquals("__=" + expected, ApiConfig.getSignature(json));
	}

	@Test
	public void storedTimeDiffIsReadBackAfterARestart() {
		ServerTimeStore.saveTimeDiff2(-42);
		// Resetting the in-memory value to its default makes getTimeDiff read the stored one back.
		ServerTimeStore.timeDiff = ServerTimeStore.DEFAULT_DIFF;
		assertEquals(-42, ServerTimeStore.getTimeDiff());
	}
}
