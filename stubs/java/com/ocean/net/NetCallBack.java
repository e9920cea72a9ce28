// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.net;

/**
 * Result of a background task, handed over on the main thread: onSuccess with the task's result,
 * onError with its error message or object.
 */
public interface NetCallBack {

	void onSuccess(Object... data);

	void onError(Object... data);
}
