/*
 * Around advice for methods whose arguments carry completions or messages. A RuntimeException from
 * the body is logged and answered through every argument AsyncBackups can answer, and it is
 * rethrown only when no argument could be. proceed lets code call the advice directly with the
 * target and the arguments.
 */
package org.fenlario.core.aspect;

import java.util.function.Function;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A throw from an async-safe method fails every completion among its arguments and replies to every message among them. */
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
            boolean answered = false;
            for (Object arg : jp.getArgs()) {
                // Uses |= rather than || so every argument is answered, not only the first one
                // that can be.
                answered |= AsyncBackups.answer(arg, error);
            }
            if (answered) {
                return null;
            }
            throw e;
        }
    }

    /** Runs a woven body through the advice: its closure's state is the target, the arguments and the join point. */
    public static void proceed(JoinPoint.StaticPart tjp, Object target, Function<Object[], AroundClosure> makeClosure, Object... args) {
        JoinPoint jp = Factory.makeJP(tjp, target, target, args);
        // The state array holds the target, then the arguments, then the join point; with
        // arguments a and b it is {target, a, b, jp}, of length 4.
        Object[] state = new Object[args.length + 2];
        state[0] = target;
        System.arraycopy(args, 0, state, 1, args.length);
        state[args.length + 1] = jp;
        instance.ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(makeClosure.apply(state), jp);
    }
}
