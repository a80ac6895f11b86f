/*
 * Volume view built from a VolumeVO, either for one record or for a whole list.
 */
package org.fenlario.header.volume;

import java.util.List;

import org.fenlario.utils.Beans;

public class VolumeInventory extends VolumeVO {
    public static VolumeInventory valueOf(VolumeVO vo) {
        return Beans.copy(vo, VolumeInventory.class);
    }

    public static List<VolumeInventory> valueOf(List<VolumeVO> vos) {
        // toList yields an unmodifiable list in input order, and an empty input gives an empty
        // list.
        return vos.stream().map(VolumeInventory::valueOf).toList();
    }
}
