/*
 * A plain holder of four strings, each null until its setter runs. Nothing here checks them, so
 * any tag text and any resource type are kept as given. The uuid can be set but has no getter
 * here.
 */
package org.fenlario.core.tag;

/** One system tag row: a tag string on a resource. */
public class SystemTagVO {
    private String uuid;
    private String resourceUuid;
    private String resourceType;
    private String tag;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getResourceUuid() {
        return resourceUuid;
    }

    public void setResourceUuid(String resourceUuid) {
        this.resourceUuid = resourceUuid;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
