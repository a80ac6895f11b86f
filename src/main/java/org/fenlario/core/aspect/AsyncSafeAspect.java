package org.fenlario.core.aspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A throw from an async-safe method fails the completion among its arguments, or replies to the message among them. */
public class AsyncSafeAspect {
    private static final Logger logger = LoggerFactory.getLogger(AsyncSafeAspect.class);
    private static final AsyncSafeAspect instance = new AsyncSafeAspect();

    public static AsyncSafeAspect aspectOf() {
        return instance;
    }

    public Object ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(AroundClosure closure, JoinPoint jp) {
        try {
            return AsyncBackups.proceed(closure);
        } catch (RuntimeException e) {
            logger.warn(String.format("%s threw", jp.getSignature()), e);
            ErrorCode error = Platform.inerr(String.valueOf(e.getMessage()));
            for (Object arg : jp.getArgs()) {
                if (AsyncBackups.answer(arg, error)) {
                    return null;
                }
            }
            throw e;
        }
    }
}
