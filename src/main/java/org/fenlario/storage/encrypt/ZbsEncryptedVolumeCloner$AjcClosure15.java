/*
 * Around-closure for the cloneFromImage form that takes both a source and a destination path but
 * no encryption backend. It unpacks the cloner, both paths, the linked source volume UUID, the
 * destination spec, the completion and the join point from slots 0 to 6, then runs
 * cloneFromImage_aroundBody14.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;

public class ZbsEncryptedVolumeCloner$AjcClosure15 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$AjcClosure15(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner ajc$this = (ZbsEncryptedVolumeCloner) state[0];
    String srcInstallPath = (String) state[1];
    String destInstallPath = (String) state[2];
    String sourceLinkedVolumeUuid = (String) state[3];
    CreateVolumeSpec dst = (CreateVolumeSpec) state[4];
    ReturnValueCompletion completion = (ReturnValueCompletion) state[5];
    JoinPoint ajc$tjp = (JoinPoint) state[6];
    ZbsEncryptedVolumeCloner.cloneFromImage_aroundBody14(ajc$this, srcInstallPath, destInstallPath, sourceLinkedVolumeUuid, dst, completion, ajc$tjp);
    // Always returns null; any result reaches the caller only through the completion.
    return null;
  }
}
