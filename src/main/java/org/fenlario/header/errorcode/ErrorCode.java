/*
 * Plain holder of a code, a description and details; only details has a getter. The no-argument
 * constructor leaves all three null.
 */
package org.fenlario.header.errorcode;

public class ErrorCode {
    private String code;
    private String description;
    private String details;

    public ErrorCode() {
    }

    public ErrorCode(String code, String description, String details) {
        this.code = code;
        this.description = description;
        this.details = details;
    }

    public String getDetails() {
        return details;
    }

    @Override
    public String toString() {
        // Prints all three fields, showing a null one as "null".
        return String.format("ErrorCode[code:%s, description:%s, details:%s]", code, description, details);
    }
}
