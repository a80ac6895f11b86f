/*
 * Error handler for the template-based data volume creation workflow. It sets the workflow's error
 * on the reply, marks the reply failed, deletes the volume row by its uuid, and then replies to
 * the original message.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowErrorHandler;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.volume.CreateDataVolumeFromVolumeTemplateMsg;
import org.fenlario.header.volume.CreateDataVolumeFromVolumeTemplateReply;
import org.fenlario.header.volume.VolumeVO;

class VolumeManagerImpl$8$9 extends FlowErrorHandler {
    final VolumeManagerImpl$8 parent;
    private final CreateDataVolumeFromVolumeTemplateReply reply;
    private final VolumeVO vol;
    private final CreateDataVolumeFromVolumeTemplateMsg msg;

    VolumeManagerImpl$8$9(VolumeManagerImpl$8 parent, AsyncBackup backup, AsyncBackup[] backups, CreateDataVolumeFromVolumeTemplateReply reply, VolumeVO vol, CreateDataVolumeFromVolumeTemplateMsg msg) {
        this.parent = parent;
        this.reply = reply;
        this.vol = vol;
        this.msg = msg;
        super(backup, backups);
    }

    @Override
    public void handle(ErrorCode errCode, Map data) {
        reply.setError(errCode);
        reply.setSuccess(false);
        // Deleting before the reply means the row is already gone when the caller receives the
        // failure.
        parent.impl.dbf.removeByPrimaryKey(vol.getUuid(), vol.getClass());
        parent.impl.bus.reply(msg, reply);
    }
}
