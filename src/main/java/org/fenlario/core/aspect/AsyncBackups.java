/*
 * Turns a throw into answers. answer maps one backup, by its type, to the call that ends it with
 * an error. The answerAll methods send one error code, built from the throw's message, to every
 * backup, and rethrow when there is nothing to answer.
 */
package org.fenlario.core.aspect;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.header.core.AbstractCompletion;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.NoErrorCompletion;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.NeedReplyMessage;

/** Answers the async backups of a body that threw, each in its own way. */
final class AsyncBackups {
    private AsyncBackups() {
    }

    /** Answers the backup and tells whether it was one that can be answered. */
    static boolean answer(Object backup, ErrorCode error) {
        // The order of these checks decides the call for an object of several of these types; the
        // first match wins.
        if (backup instanceof NeedReplyMessage msg) {
            Platform.getComponent(CloudBus.class).replyError(msg, error);
        } else if (backup instanceof Completion c) {
            c.fail(error);
        } else if (backup instanceof ReturnValueCompletion<?> c) {
            c.fail(error);
        } else if (backup instanceof NoErrorCompletion c) {
            // A NoErrorCompletion takes no error, so it is only told it is done.
            c.done();
        } else if (backup instanceof FlowTrigger t) {
            t.fail(error);
        } else if (backup instanceof WhileCompletion w) {
            // The error is added before done, so it is already in the list the While passes on.
            w.addError(error);
            w.done();
        } else if (backup instanceof WhileDoneCompletion w) {
            ErrorCodeList list = new ErrorCodeList();
            list.getCauses().add(error);
            w.done(list);
        } else if (backup instanceof SyncTaskChain chain) {
            // The task chain is moved on, so the tasks queued after it still run.
            chain.next();
        } else {
            return false;
        }
        return true;
    }

    static void answerAll(Object target, Throwable t) {
        if (!(target instanceof AbstractCompletion c) || c.getBackups().isEmpty()) {
            throw t instanceof RuntimeException r ? r : new RuntimeException(t);
        }
        answerAll(c.getBackups(), t);
    }

    static void answerAll(List<?> backups, Throwable t) {
        // String.valueOf turns a throw without a message into the text null.
        ErrorCode error = Platform.inerr(String.valueOf(t.getMessage()));
        backups.forEach(b -> answer(b, error));
    }

    static Object proceed(org.aspectj.runtime.internal.AroundClosure closure) {
        try {
            return closure.run(closure.getState());
        } catch (RuntimeException | Error e) {
            throw e;
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

}
