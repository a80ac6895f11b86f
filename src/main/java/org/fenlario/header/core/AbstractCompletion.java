/*
 * Gathers the constructor's backups into a list and keeps a once-only flag; subclasses add the
 * callback methods. A null first backup is skipped, but null entries inside others are added as
 * given.
 */
package org.fenlario.header.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** Base of every callback: keeps the async backups that AsyncBackupAspect answers when a body throws. */
public abstract class AbstractCompletion implements AsyncBackup {
    protected final List<AsyncBackup> backups = new ArrayList<>();
    /**
     * Atomic, so when threads race in markCalled only one of them gets true.
     */
    private final AtomicBoolean called = new AtomicBoolean();

    protected AbstractCompletion(AsyncBackup one, AsyncBackup... others) {
        if (one != null) {
            backups.add(one);
        }
        if (others != null) {
            backups.addAll(Arrays.asList(others));
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<AsyncBackup> getBackups() {
        return backups;
    }

    /** True the first time only: a completion's body runs once. */
    public boolean markCalled() {
        return called.compareAndSet(false, true);
    }
}
