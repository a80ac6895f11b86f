/*
 * aspectOf() returns the same static instance on every call; the after method accepts any object,
 * null included, and does nothing with it.
 */
package org.fenlario.header;

/** After construction would keep the creating thread's context; nothing here sets one, so it keeps none. */
public class HasThreadContextAspect {
    private static final HasThreadContextAspect instance = new HasThreadContextAspect();

    public static HasThreadContextAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_HasThreadContextAspect$1$82d72a2(Object o) {
    }
}
