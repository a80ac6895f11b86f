/*
 * Runs when the creation workflow succeeds and answers the message that asked for a data volume
 * from a volume template. It reloads the volume; if the row was removed meanwhile, it replies with
 * an error and no inventory. Otherwise it saves the in-memory sizes, fires a status-changed event
 * with Creating as the old status, and replies with the refreshed inventory.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowDoneHandler;
import org.fenlario.header.volume.CreateDataVolumeFromVolumeTemplateMsg;
import org.fenlario.header.volume.CreateDataVolumeFromVolumeTemplateReply;
import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeStatus;
import org.fenlario.header.volume.VolumeVO;

class VolumeManagerImpl$8$8 extends FlowDoneHandler {
    final VolumeManagerImpl$8 parent;
    private final VolumeVO vol;
    private final CreateDataVolumeFromVolumeTemplateReply reply;
    private final CreateDataVolumeFromVolumeTemplateMsg msg;

    VolumeManagerImpl$8$8(VolumeManagerImpl$8 parent, AsyncBackup backup, AsyncBackup[] backups, VolumeVO vol, CreateDataVolumeFromVolumeTemplateReply reply, CreateDataVolumeFromVolumeTemplateMsg msg) {
        this.parent = parent;
        this.vol = vol;
        this.reply = reply;
        this.msg = msg;
        super(backup, backups);
    }

    @Override
    public void handle(Map data) {
        VolumeVO vo = parent.impl.dbf.reload(this.vol);
        // Null means the row was deleted while the workflow ran.
        if (null == vo) {
            this.reply.setError(Platform.operr("target volume is expunged during volume creation"));
            parent.impl.bus.reply(this.msg, this.reply);
            return;
        }
        // The reload replaces in-memory values, so the sizes synced into the held volume are copied
        // back before the update; otherwise the stored values would stay.
        vo.setActualSize(this.vol.getActualSize());
        vo.setSize(this.vol.getSize());
        vo = parent.impl.dbf.updateAndRefresh(vo);

        // The new status in the event is read from the saved row.
        new FireVolumeCanonicalEvent().fireVolumeStatusChangedEvent(VolumeStatus.Creating, VolumeInventory.valueOf(vo));

        // Built from the refreshed row so the reply shows the stored values.
        this.reply.setInventory(VolumeInventory.valueOf(vo));
        parent.impl.bus.reply(this.msg, this.reply);
    }
}
