/*
 * Around-closure that unpacks the cloner, encryption backend, source path, linked source volume
 * UUID, destination spec, completion and join point from the captured state array. It then runs
 * ZbsEncryptedVolumeCloner.cloneFromImageWithCleanup_aroundBody12, so the seven slots, 0 to 6,
 * must stay in this order.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;

public class ZbsEncryptedVolumeCloner$AjcClosure13 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$AjcClosure13(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner ajc$this = (ZbsEncryptedVolumeCloner) state[0];
    ZbsVolumeEncryptionBackend backend = (ZbsVolumeEncryptionBackend) state[1];
    String srcInstallPath = (String) state[2];
    String sourceLinkedVolumeUuid = (String) state[3];
    CreateVolumeSpec dst = (CreateVolumeSpec) state[4];
    ReturnValueCompletion completion = (ReturnValueCompletion) state[5];
    JoinPoint ajc$tjp = (JoinPoint) state[6];
    ZbsEncryptedVolumeCloner.cloneFromImageWithCleanup_aroundBody12(ajc$this, backend, srcInstallPath, sourceLinkedVolumeUuid, dst, completion, ajc$tjp);
    // Always returns null; any result reaches the caller only through the completion.
    return null;
  }
}
