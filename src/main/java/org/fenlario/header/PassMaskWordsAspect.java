/*
 * aspectOf() always hands back the one static instance; the after method takes any object, null
 * included, and leaves it untouched.
 */
package org.fenlario.header;

/** After construction would keep the words that logs mask; nothing here masks a word, so it keeps none. */
public class PassMaskWordsAspect {
    private static final PassMaskWordsAspect instance = new PassMaskWordsAspect();

    public static PassMaskWordsAspect aspectOf() {
        return instance;
    }

    public void ajc$after$org_fenlario_header_PassMaskWordsAspect$1$a7cdb9ae(Object o) {
    }
}
