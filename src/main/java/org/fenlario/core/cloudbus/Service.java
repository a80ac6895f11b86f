/*
 * Contract between the bus and a service: CloudBus routes by getId, and tries handles in
 * registration order for messages without a service id.
 */
package org.fenlario.core.cloudbus;

import org.fenlario.header.message.Message;

/** A service on the bus: messages whose service id is its id reach handleMessage. */
public interface Service {
    String getId();

    void handleMessage(Message msg);

    /** Whether a message sent with no service id is this service's to take. */
    default boolean handles(Message msg) {
        return false;
    }
}
