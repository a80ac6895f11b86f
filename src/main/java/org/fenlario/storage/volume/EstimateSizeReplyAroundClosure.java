/*
 * Resumes EstimateSizeCallBack.run from AspectJ around advice by handing the callback and the bus
 * reply to run_aroundBody0, then returning null.
 */
package org.fenlario.storage.volume;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public class EstimateSizeReplyAroundClosure extends AroundClosure {
    public EstimateSizeReplyAroundClosure(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        EstimateSizeCallBack.run_aroundBody0((EstimateSizeCallBack) args[0], (MessageReply) state[1]);
        return null;
    }
}
