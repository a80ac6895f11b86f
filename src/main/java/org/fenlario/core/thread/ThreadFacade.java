/*
 * Keeps a FIFO queue of waiting tasks per sync signature and a map from each running task to its
 * signature, both guarded by this object's monitor. chainSubmit queues a task and calls startNext.
 * startNext moves tasks from the head of the queue into the running map while the count allows,
 * and hands each one to a daemon worker. A task's first next() frees its slot and calls startNext
 * again.
 */
package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Stream;

import org.fenlario.core.aspect.AsyncBackupAspect;

/** Queues chain tasks by sync signature and starts each as soon as its queue has room. */
public class ThreadFacade {
    private final Map<String, Queue<ChainTask>> waiting = new HashMap<>();
    private final Map<ChainTask, String> active = new HashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "task");
        t.setDaemon(true);
        return t;
    });

    public void chainSubmit(ChainTask task) {
        AsyncBackupAspect.inherit(task);
        synchronized (this) {
            // Queues are created on first use; nothing here removes one, even when it is empty.
            waiting.computeIfAbsent(task.getSyncSignature(), s -> new ArrayDeque<>()).add(task);
        }
        startNext(task.getSyncSignature());
    }

    /** Names of the tasks of a signature: the running ones, then the waiting ones. */
    public synchronized List<String> getTaskNames(String signature) {
        List<String> names = new ArrayList<>();
        active.forEach((task, s) -> {
            if (s.equals(signature)) {
                names.add(task.getName());
            }
        });
        // Running names come in HashMap order and waiting names in queue order; an unknown
        // signature gives an empty list.
        waiting.getOrDefault(signature, new ArrayDeque<>()).forEach(task -> names.add(task.getName()));
        return names;
    }

    private void startNext(String signature) {
        ChainTask task;
        synchronized (this) {
            Queue<ChainTask> queue = waiting.get(signature);
            long running = active.values().stream().filter(signature::equals).count();
            // Only the head task's own level is the limit. With level 2 and one task running, the
            // head starts; with two running, it waits.
            if (queue == null || queue.isEmpty() || running >= queue.peek().getSyncLevel()) {
                return;
            }
            task = queue.poll();
            // The task is marked active before the lock is released, so a concurrent startNext
            // sees the slot as taken.
            active.put(task, signature);
        }
        AtomicBoolean ended = new AtomicBoolean();
        // ended lets only the first next() free the slot; later calls do nothing.
        SyncTaskChain chain = () -> {
            if (ended.compareAndSet(false, true)) {
                synchronized (this) {
                    active.remove(task);
                }
                startNext(signature);
            }
        };
        workers.execute(() -> AsyncBackupAspect.run(Stream.concat(task.getBackups().stream(), Stream.of(chain)).toList(), () -> task.run(chain)));
        // Recursion fills all the free room: with level 3 and three tasks queued, all three start.
        startNext(signature);
    }
}
