/*
 * Groups several errors under the code SYS.1000; causes starts empty, and callers add to the list
 * that getCauses returns.
 */
package org.fenlario.header.errorcode;

import java.util.ArrayList;
import java.util.List;

public class ErrorCodeList extends ErrorCode {
    private final List<ErrorCode> causes = new ArrayList<>();

    public ErrorCodeList() {
        super("SYS.1000", "errors", null);
    }

    public List<ErrorCode> getCauses() {
        return causes;
    }
}
