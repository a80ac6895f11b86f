package org.fenlario.header.host;

import org.fenlario.header.core.ReturnValueCompletion;

/** The agent on a hypervisor host: takes a command at a path and answers with its response. */
public interface HostAgent {
    <T> void call(String hostUuid, String path, Object cmd, Class<T> responseType, ReturnValueCompletion<T> completion);
}
