/*
 * Holds what around advice needs to continue into the PrimaryStorageBase handler body for
 * PrimaryStorageReportPhysicalCapacityMsg.
 */
package org.fenlario.storage.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.PrimaryStorageReportPhysicalCapacityMsg;

public class PrimaryStorageBase$AjcClosure43 extends AroundClosure {

    public PrimaryStorageBase$AjcClosure43(Object[] state) {
        super(state);
    }

    public Object run(Object[] args) {
        // Slots 0, 1 and 2 must hold the target, the message and the join point. The caller of run
        // always receives null.
        PrimaryStorageBase.handle_aroundBody42((PrimaryStorageBase)state[0], (PrimaryStorageReportPhysicalCapacityMsg)state[1], (JoinPoint)state[2]);
        return null;
    }
}
