/*
 * Around-advice closure for the manager's handling of APIGetVolumeFormatMsg.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.APIGetVolumeFormatMsg;

public
class VolumeManagerImpl$AjcClosure27 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure27(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, message and join point from the stored array in that order, calls the
	 * handler body and returns null.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.handle_aroundBody26(
				(VolumeManagerImpl) state[0], 
				(APIGetVolumeFormatMsg) state[1],
				(JoinPoint) state[2]);
		
		return null;
		
	} 
}
