package org.fenlario.header;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** After construction, keeps the words the creating thread's logs mask on the object. */
public class PassMaskWordsAspect {
    private static final PassMaskWordsAspect instance = new PassMaskWordsAspect();
    private static final ThreadLocal<Set<String>> maskWords = ThreadLocal.withInitial(HashSet::new);
    private final Map<Object, Set<String>> kept = Collections.synchronizedMap(new WeakHashMap<>());

    public static PassMaskWordsAspect aspectOf() {
        return instance;
    }

    public static Set<String> getMaskWords() {
        return maskWords.get();
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object o) {
        if (!maskWords.get().isEmpty()) {
            kept.put(o, new HashSet<>(maskWords.get()));
        }
    }

    /** Puts the words kept for the object back on this thread. */
    public void restore(Object o) {
        Set<String> words = kept.get(o);
        if (words != null) {
            maskWords.get().addAll(words);
        }
    }
}
