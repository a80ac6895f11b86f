/*
 * Wraps the AskVolumeSnapshotCapabilityMsg handler so around advice can proceed into
 * handle_aroundBody64 with the arguments stored at construction.
 */
package org.fenlario.storage.addon.primary;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.storage.primary.AskVolumeSnapshotCapabilityMsg;

public class ExternalPrimaryStorage$AjcClosure65 extends AroundClosure {
  public ExternalPrimaryStorage$AjcClosure65(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    // A mismatched object in slot 0, 1 or 2 fails its cast before the body runs.
    ExternalPrimaryStorage.handle_aroundBody64(
        (ExternalPrimaryStorage) state[0], (AskVolumeSnapshotCapabilityMsg)
            state[1],
        (JoinPoint) state[2]);
    return null;
  }
}
