/*
 * A LinkedList whose poll always returns null and whose size always reports zero.
 */
package app.emptyqueue;

import java.util.LinkedList;

public final class EmptyLinkedQueue<E> extends LinkedList<E> {
    @Override
    public final E poll() {
        return null;
    }

    @Override
    public final int size() {
        return 0;
    }
}
