/*
 * Copies objects between classes through a JSON round trip with one shared Gson.
 */
package org.fenlario.utils;

import com.google.gson.Gson;

/** Copies an object into another class with fields of the same names, as inventories are made from rows. */
public class Beans {
    private static final Gson gson = new Gson();

    public static <T> T copy(Object from, Class<T> type) {
        // A null source gives null without touching Gson, and fields are matched by name only.
        return from == null ? null : gson.fromJson(gson.toJson(from), type);
    }
}
