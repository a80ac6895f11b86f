package org.fenlario.header.errorcode;

public class ErrorCode {
    private String code;
    private String description;
    private String details;
    private ErrorCode cause;

    public ErrorCode() {
    }

    public ErrorCode(String code, String description, String details) {
        this.code = code;
        this.description = description;
        this.details = details;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getDetails() {
        return details;
    }

    public ErrorCode getCause() {
        return cause;
    }

    public ErrorCode causedBy(ErrorCode cause) {
        this.cause = cause;
        return this;
    }

    /** The root cause, or this code when it has none. */
    public ErrorCode getRootCause() {
        return cause == null ? this : cause.getRootCause();
    }

    @Override
    public String toString() {
        return String.format("ErrorCode[code:%s, description:%s, details:%s%s]", code, description, details,
                cause == null ? "" : ", cause:" + cause);
    }
}
