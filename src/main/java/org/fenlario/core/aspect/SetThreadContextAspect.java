/*
 * Before-advice hooks, one per callback kind, that each take the callback and return without doing
 * anything.
 */
package org.fenlario.core.aspect;

/** Before a callback runs would put back the context kept when it was made; nothing keeps one, so there is none to put back. */
public class SetThreadContextAspect {
    private static final SetThreadContextAspect instance = new SetThreadContextAspect();

    public static SetThreadContextAspect aspectOf() {
        return instance;
    }

    /**
     * Like the three below, it returns at once and never reads its argument.
     */
    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$4$1c333b0d(Object o) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$5$7ca6ec36(Object o) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$9$53dc98a(Object o) {
    }

    public void ajc$before$org_fenlario_core_aspect_SetThreadContextAspect$11$69ec0bb3(Object o) {
    }
}
