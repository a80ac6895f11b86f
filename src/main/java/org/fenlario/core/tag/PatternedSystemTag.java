/*
 * Stores one tag per resource as a SystemTagVO row whose text follows a format with {name}
 * placeholders. recreateTag fills the placeholders and replaces the resource's old tag. Reads find
 * the resource's rows by uuid, type and a regex built from the format, then read each placeholder
 * back from its named group.
 */
package org.fenlario.core.tag;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;

/**
 * A system tag of the form "name::{token}::...", kept in the database per resource: tokens are
 * filled on creation and read back by name.
 */
public class PatternedSystemTag {
    private final String format;
    private final Class<?> resourceClass;

    public PatternedSystemTag(String format, Class<?> resourceClass) {
        this.format = format;
        this.resourceClass = resourceClass;
    }

    private static DatabaseFacade dbf() {
        return Platform.getComponent(DatabaseFacade.class);
    }

    private Pattern pattern() {
        // Quotes the format and turns each {name} into a lazy named group: "cap::{total}::{used}"
        // matches "cap::100::20" with total 100 and used 20. Names must be valid Java group names,
        // made of letters and digits and starting with a letter.
        return Pattern.compile(Pattern.quote(format).replaceAll("\\{([^}]+)}", "\\\\E(?<$1>.+?)\\\\Q") + "$");
    }

    private List<SystemTagVO> tags(String resourceUuid) {
        return dbf().list(SystemTagVO.class, t -> resourceUuid.equals(t.getResourceUuid())
                && resourceClass.getSimpleName().equals(t.getResourceType()) && pattern().matcher(t.getTag()).matches());
    }

    public String instantiateTag(Map<String, ?> tokens) {
        String tag = format;
        for (Map.Entry<String, ?> e : tokens.entrySet()) {
            // Placeholders without a token stay as {name}, extra tokens are ignored, and a null
            // value is written as null.
            tag = tag.replace("{" + e.getKey() + "}", String.valueOf(e.getValue()));
        }
        return tag;
    }

    /** Replaces the resource's tag of this pattern with one made of the tokens. */
    public void recreateTag(String resourceUuid, Map<String, ?> tokens) {
        // The old tag is deleted first, so after this call the resource has only the new tag of
        // this pattern.
        delete(resourceUuid, resourceClass);
        SystemTagVO vo = new SystemTagVO();
        vo.setUuid(Platform.getUuid());
        vo.setResourceUuid(resourceUuid);
        vo.setResourceType(resourceClass.getSimpleName());
        vo.setTag(instantiateTag(tokens));
        dbf().persist(vo);
    }

    /** The tokens of the resource's tag, or null without one. */
    public Map<String, String> getTokensByResourceUuid(String resourceUuid) {
        List<SystemTagVO> tags = tags(resourceUuid);
        if (tags.isEmpty()) {
            return null;
        }
        Matcher m = pattern().matcher(tags.get(0).getTag());
        // matches must run before group can be read; it succeeds because the row was selected by
        // the same pattern.
        m.matches();
        Map<String, String> ret = new HashMap<>();
        Matcher names = Pattern.compile("\\{([^}]+)}").matcher(format);
        while (names.find()) {
            ret.put(names.group(1), m.group(names.group(1)));
        }
        return ret;
    }

    public String getTokenByResourceUuid(String resourceUuid, String token) {
        Map<String, String> tokens = getTokensByResourceUuid(resourceUuid);
        return tokens == null ? null : tokens.get(token);
    }

    public void delete(String resourceUuid, Class<?> resourceClass) {
        tags(resourceUuid).forEach(t -> dbf().remove(t));
    }
}
