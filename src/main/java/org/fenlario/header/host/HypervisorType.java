/*
 * valueOf builds a new instance on every call and equals is not overridden, so two types with the
 * same name are not equal; compare them through toString().
 */
package org.fenlario.header.host;

/** The hypervisor a host runs, by name. */
public class HypervisorType {
    private final String typeName;

    private HypervisorType(String typeName) {
        this.typeName = typeName;
    }

    public static HypervisorType valueOf(String typeName) {
        return new HypervisorType(typeName);
    }

    @Override
    public String toString() {
        return typeName;
    }
}
