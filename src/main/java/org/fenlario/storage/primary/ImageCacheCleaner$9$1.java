/*
 * Handles the bus reply for one capacity sync step inside ImageCacheCleaner$9, with the flow
 * trigger as its async backup.
 */
package org.fenlario.storage.primary;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;

class ImageCacheCleaner$9$1 extends CloudBusCallBack {
    private final WhileCompletion completion;

    ImageCacheCleaner$9$1(ImageCacheCleaner$9 flow, FlowTrigger trigger, AsyncBackup[] more, WhileCompletion completion) {
        super(trigger, more);
        this.completion = completion;
    }

    @Override
    public void run(MessageReply reply) {
        if (!reply.isSuccess()) {
            ImageCacheCleaner.logger.warn(String.format("cannot sync primary storage capacity: %s", reply.getError()));
        }
        // done runs after both success and failure, so one failed sync never stalls the while-loop
        // over the remaining items.
        completion.done();
    }
}
