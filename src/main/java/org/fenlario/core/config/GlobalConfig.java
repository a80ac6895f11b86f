package org.fenlario.core.config;

/** A setting with a default, changed at run time with updateValue. */
public class GlobalConfig {
    private final String category;
    private final String name;
    private volatile String value;

    public GlobalConfig(String category, String name, String defaultValue) {
        this.category = category;
        this.name = name;
        this.value = defaultValue;
    }

    public String getName() {
        return name;
    }

    public void updateValue(Object newValue) {
        this.value = String.valueOf(newValue);
    }

    public <T> T value(Class<T> type) {
        Object ret;
        if (type == Integer.class) {
            ret = Integer.valueOf(value);
        } else if (type == Long.class) {
            ret = Long.valueOf(value);
        } else if (type == Boolean.class) {
            ret = Boolean.valueOf(value);
        } else if (type == Double.class) {
            ret = Double.valueOf(value);
        } else {
            ret = value;
        }
        return type.cast(ret);
    }
}
