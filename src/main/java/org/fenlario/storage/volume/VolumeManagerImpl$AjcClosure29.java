/*
 * Around-advice closure for the manager's handling of APICreateDataVolumeFromVolumeTemplateMsg.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APICreateDataVolumeFromVolumeTemplateMsg;

public
class VolumeManagerImpl$AjcClosure29 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure29(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, message and join point from the stored array in that order, calls the
	 * handler body and returns null, since that body is void.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.handle_aroundBody28(
				(VolumeManagerImpl) state[0], 
				(APICreateDataVolumeFromVolumeTemplateMsg) state[1],
				(JoinPoint) state[2]);
		
		return null;
		
	} 
}
