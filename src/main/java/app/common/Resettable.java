/*
 * Single-method contract for objects that can be reset; ServiceRegistry keys its entries by
 * Resettable subtypes.
 */
package app.common;

public interface Resettable {
    void reset();
}
