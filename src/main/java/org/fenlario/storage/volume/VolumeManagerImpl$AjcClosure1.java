/*
 * Around-advice closure for the manager's handling of GetVolumeTaskMsg.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.volume.GetVolumeTaskMsg;

public
class VolumeManagerImpl$AjcClosure1 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure1(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, message and join point from the stored array in that order, calls the
	 * handler body and returns null.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.handle_aroundBody0(
				(VolumeManagerImpl) state[0], 
				(GetVolumeTaskMsg) state[1],
				(JoinPoint) state[2]);
		
		return null;
		
	} 
}
