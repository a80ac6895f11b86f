/*
 * Workflow step that finishes a new volume. It reloads the volume row and fails the flow if the
 * row is gone. Otherwise it records the install path, Ready status and, when set, the format and
 * protocol taken from the enclosing callback, then saves the row. It then sends a size sync
 * request to the volume service for the volume's primary storage, and the reply callback moves the
 * flow on.
 */
package org.fenlario.storage.volume;

import java.util.Map;

import org.fenlario.core.Platform;
import org.fenlario.header.core.AsyncBackup;
import org.fenlario.header.core.workflow.FlowTrigger;
import org.fenlario.header.core.workflow.NoRollbackFlow;
import org.fenlario.header.volume.SyncVolumeSizeMsg;
import org.fenlario.header.volume.VolumeStatus;
import org.fenlario.header.volume.VolumeVO;

class VolumeManagerImpl$8$7 extends NoRollbackFlow {
    String __name__;
    final VolumeManagerImpl$8 parent;
    private final VolumeVO vol;

    VolumeManagerImpl$8$7(VolumeManagerImpl$8 parent, VolumeVO vol) {
        this.parent = parent;
        this.vol = vol;
        super();
        // Name the workflow shows for this step, built from the volume uuid.
        __name__ = String.format("sync volume %s size", vol.getUuid());
    }

    @Override
    public void run(FlowTrigger trigger, Map data) {
        VolumeVO vo = parent.impl.dbf.reload(this.vol);
        if (null == vo) {
            trigger.fail(Platform.operr("target volume is expunged during volume creation"));
            return;
        }

        vo.setInstallPath(parent.primaryStorageInstallPath);
        vo.setStatus(VolumeStatus.Ready);
        // A null format or protocol leaves the stored value unchanged.
        if (parent.volumeFormat != null) {
            vo.setFormat(parent.volumeFormat);
        }
        if (parent.volumeProtocol != null) {
            vo.setProtocol(parent.volumeProtocol);
        }

        // The returned object is the refreshed row.
        vo = parent.impl.dbf.updateAndRefresh(vo);

        SyncVolumeSizeMsg msg = new SyncVolumeSizeMsg();
        msg.setVolumeUuid(this.vol.getUuid());
        parent.impl.bus.makeTargetServiceIdByResourceUuid(msg, "volume", this.vol.getPrimaryStorageUuid());
        // The flow does not advance here; the reply callback calls next.
        parent.impl.bus.send(msg, new VolumeManagerImpl$8$7$1(this, trigger, new AsyncBackup[0], this.vol, trigger));
    }
}
