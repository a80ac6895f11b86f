/*
 * Adds nothing to Message; it is a common type for every message that expects a reply.
 */
package org.fenlario.header.message;

public abstract class NeedReplyMessage extends Message {
}
