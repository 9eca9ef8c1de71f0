/*
 * Immutable holder for two int values, with no equality or hashing defined.
 */
package app.chat.helper;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
