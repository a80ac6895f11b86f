/*
 * Advice that keeps a failing callback or task from leaving its caller waiting. around runs the
 * woven body and, on a RuntimeException, answers the target completion's backups through
 * AsyncBackups. run does the same for bus handlers and reply callbacks. While its body runs, run
 * also keeps on the thread the messages and task chains it answers for, so inherit can hand them
 * to any callback made meanwhile.
 */
package org.fenlario.core.aspect;

import java.util.List;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A throw from a callback or task body goes to the async backups the target holds. */
public class AsyncBackupAspect {
    private static final Logger logger = LoggerFactory.getLogger(AsyncBackupAspect.class);
    private static final AsyncBackupAspect instance = new AsyncBackupAspect();
    /**
     * Starts as an empty immutable list, so inherit called outside run adds nothing.
     */
    private static final ThreadLocal<List<AsyncBackup>> held = ThreadLocal.withInitial(List::of);

    public static AsyncBackupAspect aspectOf() {
        return instance;
    }

    private Object around(Object target, AroundClosure closure) {
        try {
            return AsyncBackups.proceed(closure);
        } catch (RuntimeException e) {
            logger.warn(String.format("%s threw, answering its async backups", target.getClass().getName()), e);
            AsyncBackups.answerAll(target, e);
            return null;
        }
    }

    /** Completion.success and ReturnValueCompletion.success. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(Object target, AroundClosure closure) {
        return around(target, closure);
    }

    /** Completion.fail and ReturnValueCompletion.fail. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$4$93d2d12c(Object target, AroundClosure closure) {
        return around(target, closure);
    }

    /** WhileDoneCompletion.done. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$7$dc7c6882(Object target, AroundClosure closure) {
        return around(target, closure);
    }

    /** CloudBusCallBack.run. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$10$f9de9980(Object target, AroundClosure closure) {
        return around(target, closure);
    }

    /** ChainTask.run. */
    public Object ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$12$6ac14efd(Object target, AroundClosure closure) {
        return around(target, closure);
    }

    /** A callback or task made on this thread takes on the messages and task chains the thread answers for. */
    public static void inherit(AbstractCompletion made) {
        made.getBackups().addAll(held.get());
    }

    /** Runs a message handler, reply callback or queued task that answers for backups: a throw answers them all. */
    public static void run(List<AsyncBackup> backups, Runnable body) {
        List<AsyncBackup> before = held.get();
        // Only messages and task chains are kept, with duplicates dropped. Completions among the
        // backups are still answered on a throw, but they are not handed to new callbacks.
        held.set(backups.stream().filter(b -> b instanceof Message || b instanceof SyncTaskChain).distinct().toList());
        try {
            body.run();
        } catch (RuntimeException e) {
            logger.warn(String.format("a body answering for %s threw", backups), e);
            AsyncBackups.answerAll(backups, e);
        } finally {
            // Restoring the previous list lets runs nest on one thread without leaking the inner
            // backups to the outer body.
            held.set(before);
        }
    }
}
