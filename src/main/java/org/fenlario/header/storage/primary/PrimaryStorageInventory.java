/*
 * Turns PrimaryStorageVO rows into PrimaryStorageInventory objects, one at a time or as a whole
 * list.
 */
package org.fenlario.header.storage.primary;

import java.util.List;

import org.fenlario.utils.Beans;

/** What callers are told of a row: its fields. */
public class PrimaryStorageInventory extends PrimaryStorageVO {
    public static PrimaryStorageInventory valueOf(PrimaryStorageVO vo) {
        return Beans.copy(vo, PrimaryStorageInventory.class);
    }

    /**
     * Maps each row through the single-row valueOf; Stream.toList returns an unmodifiable list,
     * and a null list throws NullPointerException when stream is called on it.
     */
    public static List<PrimaryStorageInventory> valueOf(List<PrimaryStorageVO> vos) {
        return vos.stream().map(PrimaryStorageInventory::valueOf).toList();
    }
}
