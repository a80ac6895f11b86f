/*
 * Around-advice closure for the batch sync completion: it unpacks the completion and its error
 * list from the stored array and runs the done body.
 */
package org.fenlario.storage.volume;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.errorcode.ErrorCodeList;

public
class VolumeManagerImpl$9$AjcClosure1 extends AroundClosure { 
	public VolumeManagerImpl$9$AjcClosure1(Object[] args) { 
		super(args); 
	}
	
	public Object run(Object[] args) {
		VolumeManagerImpl$9.done_aroundBody0(
				(VolumeManagerImpl$9) args[0], 
				(ErrorCodeList) state[1]);
		
		// The body is void, so nothing is returned.
		return null;
		
	} 
}
