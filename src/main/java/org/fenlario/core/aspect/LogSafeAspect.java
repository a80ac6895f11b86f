/*
 * Around advice that runs the woven body and turns a RuntimeException into a warning and a null
 * result.
 */
package org.fenlario.core.aspect;

import org.aspectj.runtime.internal.AroundClosure;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Logs a throw and swallows it. */
public class LogSafeAspect {
    private static final Logger logger = LoggerFactory.getLogger(LogSafeAspect.class);
    private static final LogSafeAspect instance = new LogSafeAspect();

    public static LogSafeAspect aspectOf() {
        return instance;
    }

    public Object ajc$around$org_fenlario_core_aspect_LogSafeAspect$1$bd747a33(Object target, AroundClosure closure) {
        try {
            return AsyncBackups.proceed(closure);
        } catch (RuntimeException e) {
            logger.warn(String.format("%s threw, ignored", target.getClass().getName()), e);
            return null;
        }
    }
}
