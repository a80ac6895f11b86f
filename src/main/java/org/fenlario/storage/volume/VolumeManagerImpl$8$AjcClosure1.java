/*
 * Around-advice closure for the batch size callback: it unpacks the callback and its reply from
 * the stored array and runs the callback body.
 */
package org.fenlario.storage.volume;

import org.aspectj.runtime.internal.AroundClosure;
import org.fenlario.header.message.MessageReply;

public
class VolumeManagerImpl$8$AjcClosure1 extends AroundClosure { 
	public VolumeManagerImpl$8$AjcClosure1(Object[] args) { 
		super(args); 
	}
	
	public Object run(Object[] args) {
		VolumeManagerImpl$8.run_aroundBody0(
				(VolumeManagerImpl$8) state[0], 
				(MessageReply) state[1]);
		
		// The body is void, so nothing is returned.
		return null;
		
	} 
}
