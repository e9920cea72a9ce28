// Plain stand-in for ShareSDK's (cn.sharesdk) callback of a platform action (sign-in, share):
// the platform reports completion with its answer, an error, or a cancel.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {
	void onComplete(Platform platform, int action, HashMap<String, Object> res);

	void onError(Platform platform, int action, Throwable throwable);

	void onCancel(Platform platform, int action);
}
