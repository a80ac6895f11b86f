/*
 * Reply that carries a list of type names as plain strings; the field stays null until setTypes is
 * called.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.header.message.MessageReply;

public class APIGetPrimaryStorageTypesReply extends MessageReply {
    private List<String> types;

    public List<String> getTypes() {
        return types;
    }

    public void setTypes(List<String> types) {
        this.types = types;
    }
}
