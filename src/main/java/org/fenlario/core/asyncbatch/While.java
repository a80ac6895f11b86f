/*
 * Drives an asynchronous loop over a fixed list. each hands every item to the body at once and
 * counts completions down, while step hands over the next item only when the previous one is done.
 * Every item gets its own WhileCompletion that counts only once, and all errors go to one shared
 * list. A guard makes sure the final completion is called a single time, whether by the last item
 * or by allDone.
 */
package org.fenlario.core.asyncbatch;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;

/**
 * Runs a step for every item, all at once (each) or one after another (step), and calls the done
 * completion once, with every error the steps added, when all items are done or one calls allDone.
 */
public class While<T> {
    public interface Do<T> {
        void accept(T item, WhileCompletion completion);
    }

    private final List<T> items;
    private Do<T> body;
    private boolean oneByOne;

    public While(Collection<T> items) {
        // The items are copied, so later changes to the passed collection don't change the loop.
        this.items = new ArrayList<>(items);
    }

    public While<T> each(Do<T> body) {
        this.body = body;
        return this;
    }

    public While<T> step(Do<T> body) {
        this.oneByOne = true;
        return each(body);
    }

    public void run(WhileDoneCompletion done) {
        ErrorCodeList errors = new ErrorCodeList();
        AtomicInteger left = new AtomicInteger(items.size());
        AtomicBoolean finished = new AtomicBoolean();
        Runnable finish = () -> {
            if (finished.compareAndSet(false, true)) {
                done.done(errors);
            }
        };
        // With no items, the final completion is called at once with an empty error list.
        if (items.isEmpty()) {
            finish.run();
            return;
        }
        if (oneByOne) {
            runOne(0, errors, finished, finish);
            return;
        }
        for (T item : items) {
            // Stops handing out items once a step has already called allDone during its own
            // accept.
            if (finished.get()) {
                return;
            }
            body.accept(item, completion(errors, finish, () -> {
                // E.g. with three items, left starts at 3, and the third done brings it to 0,
                // which finishes the loop.
                if (left.decrementAndGet() == 0) {
                    finish.run();
                }
            }));
        }
    }

    private void runOne(int index, ErrorCodeList errors, AtomicBoolean finished, Runnable finish) {
        // E.g. for items a and b: a's done runs runOne(1), b's done runs runOne(2), and index 2
        // equals the size, which finishes the loop.
        if (index == items.size()) {
            finish.run();
        } else if (!finished.get()) {
            body.accept(items.get(index), completion(errors, finish, () -> runOne(index + 1, errors, finished, finish)));
        }
    }

    private static WhileCompletion completion(ErrorCodeList errors, Runnable finish, Runnable onDone) {
        AtomicBoolean called = new AtomicBoolean();
        return new WhileCompletion() {
            @Override
            public void done() {
                if (called.compareAndSet(false, true)) {
                    onDone.run();
                }
            }

            @Override
            public void addError(ErrorCode error) {
                synchronized (errors) {
                    errors.getCauses().add(error);
                }
            }

            @Override
            public void allDone() {
                if (called.compareAndSet(false, true)) {
                    finish.run();
                }
            }
        };
    }
}
