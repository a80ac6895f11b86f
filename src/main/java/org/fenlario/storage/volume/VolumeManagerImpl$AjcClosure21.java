/*
 * Around-advice closure for the manager's instantiateDataVolumeFromSnapshot variant that takes a
 * volume, a string and a completion.
 */
package org.fenlario.storage.volume;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.VolumeVO;

public
class VolumeManagerImpl$AjcClosure21 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure21(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, volume, string, completion and join point from the stored array in that
	 * order; returns null because the body is void.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.instantiateDataVolumeFromSnapshot_aroundBody20(
				(VolumeManagerImpl) state[0], 
				(VolumeVO) state[1],
				(String) state[2],
				(ReturnValueCompletion) state[3],
				(JoinPoint) state[4]);
		
		return null;
		
	} 
}
