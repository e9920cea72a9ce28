// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.net;

/**
 * Told when a task starts, is canceled, fails or succeeds.
 */
public interface ITaskListener<T extends ITask> {

	void onStarted(T task, Object data);

	void onCanceled(T task, Object data);

	void onFail(T task, Object[] results);

	void onSuccess(T task, Object[] results);
}
