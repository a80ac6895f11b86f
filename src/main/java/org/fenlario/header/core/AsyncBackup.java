package org.fenlario.header.core;

/** Something that must still be answered if the code holding it fails: a message, a completion, a trigger, a chain. */
public interface AsyncBackup {
}
