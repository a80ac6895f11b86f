/*
 * Completion given to one queued allocation task. Its only work is calling chain.next() when done,
 * and it holds no state besides the chain.
 */
package org.fenlario.storage.primary;

import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.NoErrorCompletion;

/** Ends one queued space allocation, so that the next task in the queue may start. */
class PrimaryStorageManagerImpl$9$1 extends NoErrorCompletion {
    /**
     * The chain of the task that owns this completion; done() moves it on.
     */
    private final SyncTaskChain chain;

    PrimaryStorageManagerImpl$9$1(PrimaryStorageManagerImpl$9 task, AsyncBackup[] backups, SyncTaskChain chain) {
        super(null, backups);
        this.chain = chain;
    }

    @Override
    public void done() {
        chain.next();
    }
}
