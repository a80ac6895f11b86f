/*
 * Around-advice closure for the manager's handling of APICreateDataVolumeFromVolumeSnapshotMsg.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APICreateDataVolumeFromVolumeSnapshotMsg;

public
class VolumeManagerImpl$AjcClosure13 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure13(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, message and join point from the stored array in that order, calls the
	 * handler body and returns null, since that body is void.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.handle_aroundBody12(
				(VolumeManagerImpl) state[0], 
				(APICreateDataVolumeFromVolumeSnapshotMsg) state[1],
				(JoinPoint) state[2]);
		
		return null;
		
	} 
}
