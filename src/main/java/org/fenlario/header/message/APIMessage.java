/*
 * Every API message is also a NeedReplyMessage.
 */
package org.fenlario.header.message;

public abstract class APIMessage extends NeedReplyMessage {
}
