/*
 * Generic single-method interface whose get returns a value of type T.
 */
package app.function;

public interface ValueSupplier<T> {

    T get();
}
