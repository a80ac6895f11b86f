/*
 * As an AsyncBackup, the chain is passed along with the task's backups when the task runs.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AsyncBackup;

/** Handed to a queued task; next() ends it and lets the queue go on. */
public interface SyncTaskChain extends AsyncBackup {
    void next();
}
