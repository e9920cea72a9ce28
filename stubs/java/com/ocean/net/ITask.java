// Replacement for the outside library com.ocean (no registry serves it), written from its callers.
package com.ocean.net;

/**
 * A background job (a download, for example) that reports to an {@link ITaskListener}.
 */
public interface ITask {
}
