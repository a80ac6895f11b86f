/*
 * Holds one inner message; MulitpleOverlayMsg is the form that carries several.
 */
package org.fenlario.header.message;

/** Carries another message to run inside the queue of the resource it names. */
public class OverlayMessage extends NeedReplyMessage {
    private NeedReplyMessage message;

    public NeedReplyMessage getMessage() {
        return message;
    }
}
