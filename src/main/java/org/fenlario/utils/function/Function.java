/*
 * A one-argument callback whose type parameters give the result first, then the argument.
 */
package org.fenlario.utils.function;

public interface Function<R, T> {
    R call(T arg);
}
