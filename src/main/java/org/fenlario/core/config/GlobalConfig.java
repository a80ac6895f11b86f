/*
 * Holds a setting's default text and parses it as an int on each read.
 */
package org.fenlario.core.config;

/** A setting with its default. */
public class GlobalConfig {
    private final String value;

    public GlobalConfig(String defaultValue) {
        this.value = defaultValue;
    }

    public <T> T value(Class<T> type) {
        // A non-numeric default throws NumberFormatException.
        return type.cast(Integer.valueOf(value));
    }
}
