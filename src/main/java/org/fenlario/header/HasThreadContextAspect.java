package org.fenlario.header;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import org.slf4j.MDC;

/** After construction, keeps the creating thread's logging context on the object. */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect instance = new HasThreadContextAspect();
    private final Map<Object, Map<String, String>> contexts = Collections.synchronizedMap(new WeakHashMap<>());

    public static HasThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object o) {
        Map<String, String> context = MDC.getCopyOfContextMap();
        if (context != null) {
            contexts.put(o, context);
        }
    }

    /** The context kept for the object, or null. */
    public Map<String, String> contextOf(Object o) {
        return contexts.get(o);
    }
}
