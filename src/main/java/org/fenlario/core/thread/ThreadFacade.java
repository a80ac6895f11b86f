package org.fenlario.core.thread;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Queues chain tasks by sync signature and starts each as soon as its queue has room. */
public class ThreadFacade {
    private static final Logger logger = LoggerFactory.getLogger(ThreadFacade.class);
    private final Map<String, Queue<ChainTask>> waiting = new HashMap<>();
    private final Map<String, Integer> running = new HashMap<>();
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "task");
        t.setDaemon(true);
        return t;
    });

    public void chainSubmit(ChainTask task) {
        synchronized (this) {
            waiting.computeIfAbsent(task.getSyncSignature(), s -> new ArrayDeque<>()).add(task);
        }
        startNext(task.getSyncSignature());
    }

    /** Runs a plain job on a worker thread. */
    public void submit(Runnable job) {
        workers.execute(job);
    }

    private void startNext(String signature) {
        ChainTask task;
        synchronized (this) {
            Queue<ChainTask> queue = waiting.get(signature);
            int now = running.getOrDefault(signature, 0);
            if (queue == null || queue.isEmpty() || now >= queue.peek().getSyncLevel()) {
                return;
            }
            task = queue.poll();
            running.put(signature, now + 1);
        }
        AtomicBoolean ended = new AtomicBoolean();
        SyncTaskChain chain = () -> {
            if (ended.compareAndSet(false, true)) {
                synchronized (this) {
                    running.merge(signature, -1, Integer::sum);
                }
                startNext(signature);
            }
        };
        workers.execute(() -> {
            try {
                task.run(chain);
            } catch (RuntimeException e) {
                logger.warn(String.format("task %s threw", task.getName()), e);
                chain.next();
            }
        });
        startNext(signature);
    }
}
