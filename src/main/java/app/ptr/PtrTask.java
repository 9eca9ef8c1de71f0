/*
 * Abstract Runnable with no members of its own; subclasses supply run.
 */
package app.ptr;

public abstract class PtrTask implements Runnable {
}
