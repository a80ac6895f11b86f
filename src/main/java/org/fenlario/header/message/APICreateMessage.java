/*
 * Creation messages extend it; resourceUuid has no setter here and is null unless filled
 * elsewhere.
 */
package org.fenlario.header.message;

import org.fenlario.core.Platform;

/** An API message that creates a resource: the caller may choose the new resource's uuid. */
public abstract class APICreateMessage extends APIMessage {
    private String resourceUuid;

    /** The uuid the caller chose, or a new one. */
    public String takeResourceUuid() {
        // The result is not stored, so each call with a null field asks Platform.getUuid() again.
        return resourceUuid == null ? Platform.getUuid() : resourceUuid;
    }
}
