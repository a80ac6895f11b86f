/*
 * messages has no setter here and starts null.
 */
package org.fenlario.header.message;

import java.util.List;

/** Carries several messages to run one after another inside one resource's queue. */
public class MulitpleOverlayMsg extends NeedReplyMessage {
    private List<NeedReplyMessage> messages;

    public List<NeedReplyMessage> getMessages() {
        return messages;
    }
}
