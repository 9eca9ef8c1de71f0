/*
 * Provides an empty static method that does no work when called.
 */
package app.util3;

//持有一个占位
final public class Placeholder {
    public static void noop(){}
}
