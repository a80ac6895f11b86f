/*
 * A reply starts successful with no error.
 */
package org.fenlario.header.message;

import org.fenlario.header.errorcode.ErrorCode;

public class MessageReply extends Message {
    private boolean success = true;
    private ErrorCode error;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public ErrorCode getError() {
        return error;
    }

    /** Setting an error marks the reply failed. */
    public void setError(ErrorCode error) {
        this.error = error;
        // A null error marks the reply successful again.
        this.success = error == null;
    }

    @SuppressWarnings("unchecked")
    public <T extends MessageReply> T castReply() {
        // Unchecked: asking for the wrong reply type fails with ClassCastException in the caller's
        // assignment, not here.
        return (T) this;
    }
}
