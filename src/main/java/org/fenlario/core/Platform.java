/*
 * Holds the node's components in one static list that every lookup searches by type. It also
 * builds ErrorCode values with fixed codes and a message that is formatted only when arguments are
 * given.
 */
package org.fenlario.core;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fenlario.header.errorcode.ErrorCode;

/** Error-code factories and the components the start registers (bus, database, task queues). */
public class Platform {
    private static final List<Object> components = new CopyOnWriteArrayList<>();

    /** Forgets every component: a new node starts from nothing. */
    public static void reset() {
        components.clear();
    }

    public static void register(Object component) {
        // Inserting at the front makes a later registration of the same type win in getComponent.
        components.add(0, component);
    }

    /** The component of that type registered last. */
    public static <T> T getComponent(Class<T> type) {
        return getExtensions(type).stream().findFirst().orElse(null);
    }

    /** Every component of that type, the last registered first. */
    public static <T> List<T> getExtensions(Class<T> type) {
        // A type with nothing registered gives an empty list, so getComponent then returns null.
        return components.stream().filter(type::isInstance).map(type::cast).toList();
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
        // Without arguments the format is kept as text, so a % in an exception message can't break
        // String.format; e.g. inerr("disk 100% full") stays as written.
        return new ErrorCode(code, description, args == null || args.length == 0 ? format : String.format(format, args));
    }

    public static String getUuid() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
