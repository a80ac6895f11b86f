/*
 * Around-closure that unpacks the cloner, encryption backend, source path, destination spec,
 * completion and join point from the state array captured when the advice was set up. It then runs
 * ZbsEncryptedVolumeCloner.cloneFromImage_aroundBody0 with them, so the state slots must keep this
 * order, 0 to 5.
 */
package org.fenlario.storage.encrypt;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.storage.addon.primary.CreateVolumeSpec;
import org.fenlario.header.storage.addon.primary.ZbsVolumeEncryptionBackend;

public class ZbsEncryptedVolumeCloner$AjcClosure1 extends AroundClosure {

  public ZbsEncryptedVolumeCloner$AjcClosure1(Object[] args) {
    super(args);
  }

  public Object run(Object[] args) {
    ZbsEncryptedVolumeCloner ajc$this = (ZbsEncryptedVolumeCloner) state[0];
    ZbsVolumeEncryptionBackend backend = (ZbsVolumeEncryptionBackend) state[1];
    String srcInstallPath = (String) state[2];
    CreateVolumeSpec dst = (CreateVolumeSpec) state[3];
    ReturnValueCompletion completion = (ReturnValueCompletion) state[4];
    JoinPoint ajc$tjp = (JoinPoint) state[5];
    ZbsEncryptedVolumeCloner.cloneFromImage_aroundBody0(ajc$this, backend, srcInstallPath, dst, completion, ajc$tjp);
    // Always returns null, whatever the body does, so the advised call yields no value.
    return null;
  }
}
