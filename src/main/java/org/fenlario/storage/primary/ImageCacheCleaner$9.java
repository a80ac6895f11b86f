/*
 * A flow step that asks each listed primary storage to resync its capacity, one message per
 * storage UUID, driven by While, and then continues the flow through a completion callback. Each
 * per-storage call goes through AsyncSafeAspect's around advice. syncCapacity packs the call into
 * a join point and a closure, and the closure calls lambda$0_aroundBody0 to build and send the
 * message. The static join-point part is set when the class loads, before any call can use it.
 */
package org.fenlario.storage.primary;

import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.fenlario.core.aspect.AsyncSafeAspect;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.WhileCompletion;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.storage.primary.SyncPrimaryStorageCapacityMsg;

class ImageCacheCleaner$9 extends NoRollbackFlow {
   final ImageCacheCleaner this$0;
   /**
    * These are the primary storage UUIDs to sync; each item is cast to String when it is visited.
    */
   private final List psUuids;
   private static JoinPoint.StaticPart ajc$tjp_0;

   static {
      ajc$preClinit();
   }

   ImageCacheCleaner$9(ImageCacheCleaner cleaner, List psUuids) {
      this.this$0 = cleaner;
      this.psUuids = psUuids;
   }

   public void run(FlowTrigger trigger, Map data) {
      // With no storages, nothing is sent and the trigger advances directly.
      if (this.psUuids.isEmpty()) {
         ImageCacheCleaner.logger.debug("cannot find any primary storage, skip sync primary storage capacity");
         trigger.next();
      } else {
         (new While(this.psUuids)).each((item, completion) -> {
            // The completion is passed down to the bus callback rather than finished here.
            this.syncCapacity(trigger, (String)item, completion);
         }).run(new ImageCacheCleaner$9$2(this, trigger, new AsyncBackup[0], trigger));
      }
   }

   // Runs the per-storage capacity sync wrapped in AsyncSafeAspect's around advice
   private void syncCapacity(FlowTrigger trigger, String uuid, WhileCompletion completion) {
      JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{trigger, uuid, completion});
      AsyncSafeAspect.aspectOf().ajc$around$org_fenlario_core_aspect_AsyncSafeAspect$1$290c01af(new ImageCacheCleaner$9$AjcClosure1(new Object[]{this, trigger, uuid, completion, point}), point);
   }

   static final void lambda$0_aroundBody0(ImageCacheCleaner$9 flow, FlowTrigger trigger, String uuid, WhileCompletion completion, JoinPoint point) {
      SyncPrimaryStorageCapacityMsg msg = new SyncPrimaryStorageCapacityMsg();
      msg.setPrimaryStorageUuid(uuid);
      // Sets the message's target from the storage.primary service and the storage UUID, which
      // must happen before send.
      flow.this$0.bus.makeTargetServiceIdByResourceUuid(msg, "storage.primary", msg.getPrimaryStorageUuid());
      flow.this$0.bus.send(msg, new ImageCacheCleaner$9$1(flow, trigger, new AsyncBackup[0], completion));
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("ImageCacheCleaner.java", ImageCacheCleaner$9.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$0", "org.fenlario.storage.primary.ImageCacheCleaner$9", "org.fenlario.header.core.workflow.FlowTrigger:java.lang.String:org.fenlario.header.core.WhileCompletion", "arg0:uuid:compl", "", "void"), 231);
   }
}
