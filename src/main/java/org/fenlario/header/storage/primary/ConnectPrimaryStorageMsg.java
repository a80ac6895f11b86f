package org.fenlario.header.storage.primary;

public class ConnectPrimaryStorageMsg extends PrimaryStorageNeedReplyMessage {
    private boolean newAdded;

    public boolean isNewAdded() {
        return newAdded;
    }

    public void setNewAdded(boolean newAdded) {
        this.newAdded = newAdded;
    }
}
