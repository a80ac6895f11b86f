/*
 * Resumes VolumeBase.lambda$7_aroundBody156, the widest call in this group at eight state slots.
 * Both snapshot messages, a completion, two lists and a flow trigger are passed straight through
 * from the stored array.
 */
package org.fenlario.storage.volume;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.storage.snapshot.CreateVolumesSnapshotMsg;
import org.fenlario.header.volume.CreateVolumeSnapshotGroupMessage;

public class VolumeBase$AjcClosure157 extends AroundClosure {
    public VolumeBase$AjcClosure157(Object[] args) {
        super(args);
    }

    /**
     * Slots 4 and 5 are cast to raw List, so element types are not checked here. The slot order
     * must match the body's parameters exactly, since the two lists share one type and swapping
     * them would still compile.
     */
    public Object run(Object[] args) {
        VolumeBase.lambda$7_aroundBody156(
            (VolumeBase) state[0],
            (CreateVolumesSnapshotMsg) state[1],
            (CreateVolumeSnapshotGroupMessage) state[2],
            (ReturnValueCompletion) state[3],
            (List) state[4],
            (List) state[5],
            (FlowTrigger) state[6],
            (JoinPoint) state[7]);
        return null;
    }
}
