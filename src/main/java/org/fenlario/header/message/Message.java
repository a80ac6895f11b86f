/*
 * Each message gets its id from Platform.getUuid() when it is created. serviceId stays null until
 * set.
 */
package org.fenlario.header.message;

import org.fenlario.core.Platform;
import org.fenlario.header.core.AsyncBackup;

public abstract class Message implements AsyncBackup {
    private String id = Platform.getUuid();
    private String serviceId;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }
}
