/*
 * Hook that ManagementNode.start calls on each registered component implementing it.
 */
package org.fenlario.core;

/** Called by the start once every service is up. */
public interface ManagementNodeReadyExtensionPoint {
    void managementNodeReady();
}
