/*
 * Builds a VM view from the volume table: every VolumeVO whose vmInstanceUuid matches becomes an
 * inventory, and the root volume is picked out.
 */
package org.fenlario.header.vm;

import java.util.List;

import org.fenlario.core.Platform;
import org.fenlario.core.db.DatabaseFacade;
import org.fenlario.header.volume.VolumeInventory;
import org.fenlario.header.volume.VolumeVO;

/** A VM as the volumes attached to it show it; null when no volume names that VM. */
public class VmInstanceInventory {
    private String uuid;
    private String rootVolumeUuid;
    private List<VolumeInventory> allVolumes;

    public static VmInstanceInventory valueOf(String vmUuid) {
        // A null vmUuid matches no volume, so in that case the method also returns null.
        List<VolumeVO> vols = Platform.getComponent(DatabaseFacade.class).list(VolumeVO.class, v -> vmUuid != null && vmUuid.equals(v.getVmInstanceUuid()));
        if (vols.isEmpty()) {
            return null;
        }
        VmInstanceInventory vm = new VmInstanceInventory();
        vm.uuid = vmUuid;
        vm.allVolumes = VolumeInventory.valueOf(vols);
        // Takes the first volume typed exactly "Root" in list order; types Data then Root give the
        // second volume's uuid, and with no Root volume the result is null.
        vm.rootVolumeUuid = vols.stream().filter(v -> "Root".equals(v.getType())).map(VolumeVO::getUuid).findFirst().orElse(null);
        return vm;
    }

    public String getUuid() {
        return uuid;
    }

    public String getRootVolumeUuid() {
        return rootVolumeUuid;
    }

    public List<VolumeInventory> getAllVolumes() {
        return allVolumes;
    }
}
