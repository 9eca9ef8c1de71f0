/*
 * Declares an empty final class with no fields, methods or code.
 */
package app.common.context;

public final class Reserved {
}
