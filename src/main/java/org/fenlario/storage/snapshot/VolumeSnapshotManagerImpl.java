/*
 * Runs the snapshot service on the cloud bus. It takes snapshots for a list of volumes itself. For
 * any other snapshot message it loads the snapshot row and hands the message to a new
 * VolumeSnapshotTreeBase built on that row.
 */
package org.fenlario.storage.snapshot;

import static org.fenlario.core.Platform.operr;

import java.util.ArrayList;
import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.asyncbatch.While;
import org.fenlario.core.cloudbus.CloudBus;
import org.fenlario.core.cloudbus.Service;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.core.ReturnValueCompletion;
import org.fenlario.header.core.WhileDoneCompletion;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.errorcode.ErrorCodeList;
import org.fenlario.header.message.Message;
import org.fenlario.header.storage.snapshot.*;
import org.fenlario.header.volume.VolumeVO;

/** The snapshot service: takes new snapshots and hands a snapshot's messages to its tree. */
public class VolumeSnapshotManagerImpl implements Service {
    private final CloudBus bus = Platform.getComponent(CloudBus.class);
    private final DatabaseFacade dbf = Platform.getComponent(DatabaseFacade.class);

    @Override
    public String getId() {
        return "snapshot";
    }

    @Override
    public boolean handles(Message msg) {
        // Only the exact package name counts; messages in subpackages are not taken.
        return msg.getClass().getPackageName().equals("org.fenlario.header.storage.snapshot");
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg instanceof CreateVolumesSnapshotMsg m) {
            handle(m);
        } else if (msg instanceof VolumeSnapshotMessage m) {
            VolumeSnapshotVO vo = dbf.findByUuid(m.getSnapshotUuid(), VolumeSnapshotVO.class);
            if (vo == null) {
                bus.replyError(msg, operr("cannot find the volume snapshot[uuid:%s]", m.getSnapshotUuid()));
            } else {
                // A fresh tree base is built for each message, and nothing is kept here between
                // messages.
                new VolumeSnapshotTreeBase(vo).handleMessage(msg);
            }
        } else {
            bus.replyError(msg, operr("unknown message %s", msg.getClass().getName()));
        }
    }

    private void handle(CreateVolumesSnapshotMsg msg) {
        List<VolumeSnapshotInventory> inventories = new ArrayList<>();
        // Volumes are visited through While.step. A missing volume or a failed take records the
        // error and calls allDone rather than done.
        new While<>(msg.getVolumeUuids()).step((volumeUuid, completion) -> {
            VolumeVO vol = dbf.findByUuid(volumeUuid, VolumeVO.class);
            if (vol == null) {
                completion.addError(operr("cannot find the volume[uuid:%s]", volumeUuid));
                completion.allDone();
                return;
            }
            VolumeSnapshotVO vo = new VolumeSnapshotVO();
            vo.setUuid(Platform.getUuid());
            vo.setName(msg.getName());
            vo.setVolumeUuid(volumeUuid);
            // The snapshot takes the volume's primary storage uuid, which is where toPs in the
            // base will send its work.
            vo.setPrimaryStorageUuid(vol.getPrimaryStorageUuid());
            new VolumeSnapshotTreeBase(vo).take(new ReturnValueCompletion<VolumeSnapshotInventory>(completion) {
                public void success(VolumeSnapshotInventory inv) {
                    inventories.add(inv);
                    completion.done();
                }

                public void fail(ErrorCode err) {
                    completion.addError(err);
                    completion.allDone();
                }
            });
        }).run(new WhileDoneCompletion(msg) {
            public void done(ErrorCodeList errs) {
                CreateVolumesSnapshotReply reply = new CreateVolumesSnapshotReply();
                // Any error makes the whole reply fail with the first cause and carry no
                // inventories, even for snapshots already taken.
                if (errs.getCauses().isEmpty()) {
                    reply.setInventories(inventories);
                } else {
                    reply.setError(errs.getCauses().get(0));
                }
                bus.reply(msg, reply);
            }
        });
    }
}
