/*
 * Exercises the core runtime on a node started fresh for each test: flow chain rollback, the While
 * loop, the aspects that turn a throw into a failed completion or an error reply, chain tasks, bus
 * routing and the line loop of node.run. Aspect advice is called directly through its around
 * methods, with AroundClosure bodies that either throw or call the completion. Results cross
 * threads through CompletableFuture, and every wait is capped at five seconds, so a lost callback
 * fails the test instead of hanging it.
 */
package org.fenlario.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncBackupAspect;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.aspect.CompletionSingleCallAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.thread.ChainTask;
import org.fenlario.core.thread.SyncTaskChain;
import org.fenlario.core.thread.ThreadFacade;
import org.fenlario.core.workflow.FlowChain;
import org.fenlario.header.core.Completion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.Message;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.message.NeedReplyMessage;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FrameworkTest {
    /**
     * A new node is started before every test, and tests reach its bus through node.bus.
     */
    ManagementNode node;

    @BeforeEach
    void start() throws Exception {
        node = new ManagementNode().start();
    }

    /**
     * An empty message that expects a reply, so it can go through bus.call or through bus.send
     * with a callback.
     */
    static class Ping extends NeedReplyMessage {
    }

    /**
     * The closure body always throws IllegalStateException with details boom, and each test checks
     * that boom reaches a completion or a reply.
     */
    static AroundClosure throwing() {
        return new AroundClosure(new Object[]{null}) {
            @Override
            public Object run(Object[] args) {
                throw new IllegalStateException("boom");
            }
        };
    }

    /**
     * Counts success and fail calls together and keeps the first failure in a future. A later fail
     * still counts but cannot change the stored error, because a completed CompletableFuture
     * ignores further complete calls.
     */
    static class Result extends Completion {
        final CompletableFuture<ErrorCode> failed = new CompletableFuture<>();
        final AtomicInteger calls = new AtomicInteger();

        Result() {
            super(null);
        }

        @Override
        public void success() {
            calls.incrementAndGet();
        }

        @Override
        public void fail(ErrorCode errorCode) {
            calls.incrementAndGet();
            failed.complete(errorCode);
        }
    }

    /**
     * The chain is a, b, c, d, and c fails. As a result d never runs, the handler gets c's error,
     * and rollback visits only the finished flows, newest first. So undone ends as b then a, and c
     * itself is not rolled back.
     */
    @Test
    void failingChainRollsBackDoneFlowsNewestFirst() throws Exception {
        List<String> undone = new ArrayList<>();
        CompletableFuture<ErrorCode> error = new CompletableFuture<>();
        new FlowChain().then(step("a", undone, null)).then(step("b", undone, null))
                .then(step("c", undone, Platform.operr("c failed"))).then(step("d", undone, null))
                .error(new FlowErrorHandler(null) {
                    @Override
                    public void handle(ErrorCode errCode, Map data) {
                        error.complete(errCode);
                    }
                }).start();
        assertEquals("c failed", error.get(5, TimeUnit.SECONDS).getDetails());
        assertEquals(List.of("b", "a"), undone);
    }

    /**
     * The flow moves on, or fails with failWith when that is not null, and its rollback appends
     * the name to undone.
     */
    static Flow step(String name, List<String> undone, ErrorCode failWith) {
        return new Flow() {
            @Override
            public void run(FlowTrigger trigger, Map data) {
                if (failWith == null) {
                    trigger.next();
                } else {
                    trigger.fail(failWith);
                }
            }

            @Override
            public void rollback(FlowRollback trigger, Map data) {
                undone.add(name);
                // Reports this rollback as done so the chain can go on to the flow before it.
                trigger.rollback();
            }
        };
    }

    @Test
    void whileGathersEveryError() throws Exception {
        CompletableFuture<ErrorCodeList> done = new CompletableFuture<>();
        // Items 1 and 3 add an error and 2 does not. Every item still calls done, so the loop
        // finishes and hands over one list with 2 causes.
        new While<>(List.of(1, 2, 3)).each((item, completion) -> {
            if (item != 2) {
                completion.addError(Platform.operr("item %s", item));
            }
            completion.done();
        }).run(new WhileDoneCompletion(null) {
            @Override
            public void done(ErrorCodeList errorCodeList) {
                done.complete(errorCodeList);
            }
        });
        assertEquals(2, done.get(5, TimeUnit.SECONDS).getCauses().size());
    }

    @Test
    void aThrowInAWovenBodyFailsTheCompletionOrRepliesTheMessage() throws Exception {
        Result viaArgs = new Result();
        // A method-execution join point whose arguments hold a Ping and the Result, giving the
        // safe aspect a completion to find among the arguments.
        JoinPoint jp = Factory.makeJP(new Factory("FrameworkTest.java", FrameworkTest.class).makeSJP("method-execution",
                null, 1), this, this, new Object[]{new Ping(), viaArgs});
        AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(throwing(), jp);
        assertEquals("boom", viaArgs.failed.get(5, TimeUnit.SECONDS).getDetails());

        Result backup = new Result();
        Ping msg = new Ping();
        // This service never answers, so any reply to msg can only come from the backup aspect.
        node.bus.registerService(new Service() {
            public String getId() {
                return "silent";
            }

            public void handleMessage(Message m) {
            }
        });
        node.bus.makeLocalServiceId(msg, "silent");
        CompletableFuture<MessageReply> reply = new CompletableFuture<>();
        // Sent before the throw, so a reply is pending when the aspect runs.
        node.bus.send(msg, new CloudBusCallBack(null) {
            @Override
            public void run(MessageReply r) {
                reply.complete(r);
            }
        });
        // The advised completion lists a second completion and the pending message as backups.
        // When the body throws, the aspect fails the first and answers the second with the same
        // error.
        AsyncBackupAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncBackupAspect$3$993caa57(
                new Result() {
                    {
                        backups.add(backup);
                        backups.add(msg);
                    }
                }, throwing());
        assertEquals("boom", backup.failed.get(5, TimeUnit.SECONDS).getDetails());
        assertEquals("boom", reply.get(5, TimeUnit.SECONDS).getError().getDetails());
    }

    /**
     * Each Ping is handed to a chain task in sync queue one that throws instead of finishing, yet
     * the caller still gets an error reply carrying the task's message.
     */
    @Test
    void aThrowingTaskAnswersTheMessageItServesAndItsQueueGoesOn() {
        node.bus.registerService(new Service() {
            public String getId() {
                return "queue";
            }

            public void handleMessage(Message msg) {
                Platform.getComponent(ThreadFacade.class).chainSubmit(new ChainTask(null) {
                    public String getSyncSignature() {
                        return "one";
                    }

                    public void run(SyncTaskChain chain) {
                        throw new IllegalStateException("task threw");
                    }

                    public String getName() {
                        return "throwing";
                    }
                });
            }
        });
        // The second round gets its reply only if the first throw left the queue for signature one
        // free to run the next task.
        for (int i = 0; i < 2; i++) {
            Ping ping = new Ping();
            node.bus.makeLocalServiceId(ping, "queue");
            assertEquals("task threw", node.bus.call(ping).getError().getDetails());
        }
    }

    /**
     * Calls the single-call advice twice on one completion. The body calls success whenever it
     * runs, so a count of 1 shows the second run was skipped.
     */
    @Test
    void aCompletionBodyRunsOnce() {
        Result completion = new Result();
        for (int i = 0; i < 2; i++) {
            CompletionSingleCallAspect.aspectOf().ajc$around$org_fenlario_core_aspect_CompletionSingleCallAspect$3$788c73d1(
                    completion, new AroundClosure(new Object[]{completion}) {
                        @Override
                        public Object run(Object[] args) {
                            completion.success();
                            return null;
                        }
                    });
        }
        assertEquals(1, completion.calls.get());
    }

    @Test
    void aMessageNoServiceTakesGetsAnErrorReply() {
        // No local service id is set, so no service takes the message and the bus replies with an
        // error.
        MessageReply reply = node.bus.call(new Ping());
        assertFalse(reply.isSuccess());
        assertTrue(reply.getError().getDetails().contains("no service takes"));
    }

    /**
     * Six input lines give four replies. The blank line and the line starting with # get none, and
     * the unreadable line gets an error reply while the run goes on. The capacity 1L << 40 is
     * 1099511627776.
     */
    @Test
    void theStartAnswersEveryLineAndGoesOnPastAnUnreadableOne() throws Exception {
        String p = "org.fenlario.header.storage.primary.";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each line holds a full message class name, a space, then the fields as JSON written with
        // single quotes.
        node.run(new BufferedReader(new StringReader(String.join("\n", p + "APIAddPrimaryStorageMsg {'url':'ext://p','type':'external'}",
                "not a message", "", "org.fenlario.header.volume.VolumeOverlayMsg {'message':{}}", "# a comment",
                p + "APIGetPrimaryStorageCapacityMsg {}"))), new PrintStream(out, true, StandardCharsets.UTF_8));
        List<String> replies = out.toString(StandardCharsets.UTF_8).lines().toList();
        assertEquals(4, replies.size(), replies::toString);
        assertTrue(replies.get(0).contains("ext://p"), replies.get(0));
        assertTrue(replies.get(1).contains("cannot read the line"), replies.get(1));
        assertTrue(replies.get(2).contains("@class"), replies.get(2));
        assertTrue(replies.get(3).contains("\"totalCapacity\":" + (1L << 40)), replies.get(3));
    }
}
