package org.fenlario.header.license;

import org.fenlario.header.errorcode.ErrorCode;

/** The licence server: grants or refuses the use of a licensed module. */
public interface LicenseServer {
    /** Null when the module is licensed, else why it is refused. */
    ErrorCode check(String module);
}
