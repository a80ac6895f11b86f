package org.fenlario.core;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.errorcode.ErrorCode;

/** Error-code factories and the components the start registers (bus, database, task queues). */
public class Platform {
    private static final Map<Class<?>, Object> components = new ConcurrentHashMap<>();

    public static <T> void register(Class<T> type, T component) {
        components.put(type, component);
    }

    public static <T> T getComponent(Class<T> type) {
        return type.cast(components.get(type));
    }

    public static ErrorCode operr(String format, Object... args) {
        return err("SYS.1006", "an operation failed", format, args);
    }

    public static ErrorCode argerr(String format, Object... args) {
        return err("SYS.1007", "an argument is invalid", format, args);
    }

    public static ErrorCode inerr(String format, Object... args) {
        return err("SYS.1000", "an internal error happened", format, args);
    }

    private static ErrorCode err(String code, String description, String format, Object... args) {
        return new ErrorCode(code, description, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
