/*
 * Carries only the inherited uuid of the primary storage to recalculate.
 */
package org.fenlario.header.storage.primary;

public class RecalculatePrimaryStorageCapacityMsg extends PrimaryStorageNeedReplyMessage {
}
