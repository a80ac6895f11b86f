/*
 * Reply mapping capability names to values for one volume; the values are Object, so readers must
 * cast them, and the map is null until set.
 */
package org.fenlario.header.volume;

import java.util.Map;

import org.fenlario.header.message.MessageReply;

public class APIGetVolumeCapabilitiesReply extends MessageReply {
    private Map<String, Object> capabilities;

    public Map<String, Object> getCapabilities() {
        return capabilities;
    }

    public void setCapabilities(Map<String, Object> capabilities) {
        this.capabilities = capabilities;
    }
}
