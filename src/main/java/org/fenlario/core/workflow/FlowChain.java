/*
 * Runs flows by recursion on an index. Each flow gets a trigger whose next() adds the flow to done
 * and runs the next index, and whose fail() starts a rollback. The rollback pops done from its
 * end, one flow per answered rollback trigger, until done is empty and the error handler receives
 * the error. A single data map goes to every flow, rollback and handler. Flows that answer on the
 * calling thread deepen the stack with each step.
 */
package org.fenlario.core.workflow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.fenlario.core.Platform;
import org.fenlario.header.core.workflow.Flow;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.core.workflow.FlowRollback;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs flows in order. The first failure rolls back the flows already done, newest first, then
 * reaches the error handler; when all are done the done handler runs.
 */
public class FlowChain {
    private static final Logger logger = LoggerFactory.getLogger(FlowChain.class);
    private final List<Flow> flows = new ArrayList<>();
    private final List<Flow> done = new ArrayList<>();
    /**
     * Raw map shared by all flows, so earlier flows hand values to later ones and to their own
     * rollbacks through it.
     */
    private final Map data = new HashMap();
    private String name;
    private FlowDoneHandler doneHandler;
    private FlowErrorHandler errorHandler;

    public FlowChain setName(String name) {
        this.name = name;
        return this;
    }

    public FlowChain then(Flow flow) {
        flows.add(flow);
        return this;
    }

    public FlowChain done(FlowDoneHandler handler) {
        this.doneHandler = handler;
        return this;
    }

    public FlowChain error(FlowErrorHandler handler) {
        this.errorHandler = handler;
        return this;
    }

    public void start() {
        // Runs the first flow on the caller's thread; with no flows, the done handler runs at
        // once.
        runFlow(0);
    }

    private void runFlow(int index) {
        // Past the last flow: with three flows, index 3 means all three called next(). A null done
        // handler is skipped.
        if (index == flows.size()) {
            if (doneHandler != null) {
                doneHandler.handle(data);
            }
            return;
        }
        Flow flow = flows.get(index);
        // Only a flow's first answer, next or fail, counts; later calls on the same trigger are
        // ignored.
        AtomicBoolean answered = new AtomicBoolean();
        FlowTrigger trigger = new FlowTrigger() {
            @Override
            public void next() {
                if (answered.compareAndSet(false, true)) {
                    // The flow is recorded before moving on, so a later failure undoes it too.
                    done.add(flow);
                    runFlow(index + 1);
                }
            }

            @Override
            public void fail(ErrorCode errorCode) {
                if (answered.compareAndSet(false, true)) {
                    // The failing flow is not in done, so only the earlier flows are rolled back,
                    // not this one.
                    rollback(errorCode);
                }
            }
        };
        try {
            flow.run(trigger, data);
        } catch (RuntimeException e) {
            logger.warn(String.format("flow %s of chain %s threw", flow.getClass().getName(), name), e);
            trigger.fail(Platform.inerr(String.valueOf(e.getMessage())));
        }
    }

    private void rollback(ErrorCode error) {
        // Nothing is left to undo, so the error handler, if set, receives the error the chain
        // failed with.
        if (done.isEmpty()) {
            if (errorHandler != null) {
                errorHandler.handle(error, data);
            }
            return;
        }
        // Newest first: done flows A, B, C are undone as C, then B, then A.
        Flow flow = done.remove(done.size() - 1);
        AtomicBoolean answered = new AtomicBoolean();
        FlowRollback trigger = () -> {
            if (answered.compareAndSet(false, true)) {
                rollback(error);
            }
        };
        try {
            flow.rollback(trigger, data);
        } catch (RuntimeException e) {
            logger.warn(String.format("rollback of flow %s in chain %s threw", flow.getClass().getName(), name), e);
            trigger.rollback();
        }
    }
}
