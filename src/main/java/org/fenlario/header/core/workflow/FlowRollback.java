/*
 * FlowChain ignores every call after the first on the same instance.
 */
package org.fenlario.header.core.workflow;

import org.fenlario.header.core.AsyncBackup;

/** Handed to a flow's rollback; rollback() says this flow is undone. */
public interface FlowRollback extends AsyncBackup {
    void rollback();
}
