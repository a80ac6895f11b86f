/*
 * Reply whose results map is created up front as a ConcurrentHashMap, so it is never null and
 * accepts concurrent puts.
 */
package org.fenlario.header.volume;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.message.MessageReply;

public class GetVolumeTaskReply extends MessageReply {
    private Map<String, List<String>> results = new ConcurrentHashMap<>();

    public Map<String, List<String>> getResults() {
        return results;
    }
}
