/*
 * Ends the while-loop inside ImageCacheCleaner$9 by moving its flow trigger on to the next step.
 */
package org.fenlario.storage.primary;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.errorcode.ErrorCodeList;

class ImageCacheCleaner$9$2 extends WhileDoneCompletion {
    private final FlowTrigger trigger;

    ImageCacheCleaner$9$2(ImageCacheCleaner$9 flow, AsyncBackup one, AsyncBackup[] more, FlowTrigger trigger) {
        super(one, more);
        this.trigger = trigger;
    }

    @Override
    public void done(ErrorCodeList errors) {
        // The collected errors are ignored, so the flow proceeds even when some of the loop's
        // steps failed.
        trigger.next();
    }
}
