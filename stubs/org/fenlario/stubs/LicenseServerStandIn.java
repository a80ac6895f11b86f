package org.fenlario.stubs;

import org.fenlario.core.Platform;
import org.fenlario.header.errorcode.ErrorCode;
import org.fenlario.header.license.LicenseServer;

/** Stands in for the licence server. No licence key exists here, so it refuses every module. */
public class LicenseServerStandIn implements LicenseServer {
    @Override
    public ErrorCode check(String module) {
        return Platform.operr("the licence server refused module[%s]: no licence is installed", module);
    }
}
