/*
 * Handles the reply to a volume size sync request made during a creation workflow step. On success
 * it copies the reported actual size and size into the volume object held by the step; on failure
 * it only logs a warning. Both paths call next on the trigger, so a failed sync does not stop the
 * workflow.
 */
package org.fenlario.storage.volume;

import org.fenlario.core.cloudbus.CloudBusCallBack;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.message.MessageReply;
import org.fenlario.header.volume.SyncVolumeSizeReply;
import org.fenlario.header.volume.VolumeVO;

class VolumeManagerImpl$8$7$1 extends CloudBusCallBack {
	/**
	 * The sending step; held but not read in this class.
	 */
	final VolumeManagerImpl$8$7 parent;
    private final VolumeVO vol;
    private final FlowTrigger trigger;

    VolumeManagerImpl$8$7$1(VolumeManagerImpl$8$7 parent, AsyncBackup backup, AsyncBackup[] backups, VolumeVO vol, FlowTrigger trigger) {
        this.parent = parent;
        this.vol = vol;
        this.trigger = trigger;
        super(backup, backups);
    }

    @Override
    public void run(MessageReply reply) {
        // Not fatal: the volume keeps whatever sizes it already had.
        if (!reply.isSuccess()) {
            VolumeManagerImpl._access$0().warn(String.format("sync volume %s size failed", this.vol.getUuid()));
            this.trigger.next();
            return;
        }

        SyncVolumeSizeReply sr = reply.castReply();
        // Only the in-memory volume changes here; nothing is written to the database.
        this.vol.setActualSize(sr.getActualSize());
        this.vol.setSize(sr.getSize());

        this.trigger.next();
    }
}
