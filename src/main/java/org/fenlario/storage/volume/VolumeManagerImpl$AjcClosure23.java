/*
 * Around-advice closure for the manager's instantiateDataVolumeFromSnapshot variant that also
 * takes a list.
 */
package org.fenlario.storage.volume;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.volume.VolumeVO;

public
class VolumeManagerImpl$AjcClosure23 extends AroundClosure { 
	public VolumeManagerImpl$AjcClosure23(Object[] args) { 
		super(args); 
	}
	
	/**
	 * Unpacks the manager, volume, string, list, completion and join point from the stored array
	 * in that order, calls the body and returns null, since it is void.
	 */
	public Object run(Object[] args) {
		VolumeManagerImpl.instantiateDataVolumeFromSnapshot_aroundBody22(
				(VolumeManagerImpl) state[0], 
				(VolumeVO) state[1],
				(String) state[2],
				(List) state[3],
				(ReturnValueCompletion) state[4],
				(JoinPoint) state[5]);
		
		return null;
		
	} 
}
