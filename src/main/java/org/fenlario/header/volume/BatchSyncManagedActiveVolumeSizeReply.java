/*
 * Counts the successes and failures of a batch size sync; the API reply and the host reply both
 * extend it.
 */
package org.fenlario.header.volume;

import org.fenlario.header.message.MessageReply;

public class BatchSyncManagedActiveVolumeSizeReply extends MessageReply {
    private int successCount;
    private int failCount;

    public int getSuccessCount() {
        return successCount;
    }

    public int getFailCount() {
        return failCount;
    }

    /**
     * Synchronized so that concurrent callbacks can add into one reply; adding 3 and then 2 gives
     * 5.
     */
    public synchronized void addSuccessCount(int count) {
        successCount += count;
    }

    public synchronized void addFailCount(int count) {
        failCount += count;
    }
}
