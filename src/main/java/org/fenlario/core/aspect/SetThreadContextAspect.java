package org.fenlario.core.aspect;

import java.util.Map;

import org.fenlario.header.HasThreadContextAspect;
import org.fenlario.header.PassMaskWordsAspect;
import org.slf4j.MDC;

/** Before a callback runs, puts back the context kept when it was made on the running thread. */
public class SetThreadContextAspect {
    private static final SetThreadContextAspect instance = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return instance;
    }

    private void restore(Object o) {
        Map<String, String> context = HasThreadContextAspect.aspectOf().contextOf(o);
        if (context != null) {
            MDC.setContextMap(context);
        }
        PassMaskWordsAspect.aspectOf().restore(o);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(Object o) {
        restore(o);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(Object o) {
        restore(o);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(Object o) {
        restore(o);
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(Object o) {
        restore(o);
    }
}
