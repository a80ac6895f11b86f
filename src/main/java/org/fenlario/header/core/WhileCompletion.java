/*
 * As an AsyncBackup, a step's completion is still owed an answer when the code handling that item
 * fails.
 */
package org.fenlario.header.core;

import org.fenlario.header.errorcode.ErrorCode;

/** Ends one step of a While: done() once per item, addError to gather a failure, allDone() to stop early. */
public interface WhileCompletion extends AsyncBackup {
    void done();

    void addError(ErrorCode error);

    void allDone();
}
