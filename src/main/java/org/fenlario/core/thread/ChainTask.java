/*
 * Subclasses supply the queue key, a body that receives a SyncTaskChain, and a label; the
 * constructor's backups go to AbstractCompletion.
 */
package org.fenlario.core.thread;

import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;

/** A task queued by its sync signature; at most getSyncLevel() of one signature run at once. */
public abstract class ChainTask extends AbstractCompletion {
    public ChainTask(AsyncBackup one, AsyncBackup... others) {
        super(one, others);
    }

    public abstract String getSyncSignature();

    /**
     * ThreadFacade frees the slot only when chain.next() is called, so a run that never calls it
     * keeps holding the slot.
     */
    public abstract void run(SyncTaskChain chain);

    public abstract String getName();

    protected int getSyncLevel() {
        return 1;
    }
}
