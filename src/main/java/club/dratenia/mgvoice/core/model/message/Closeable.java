/*
 * Declares one close() callback that takes no arguments and returns nothing.
 */
package club.dratenia.mgvoice.core.model.message;

public interface Closeable {
    void close();
}
