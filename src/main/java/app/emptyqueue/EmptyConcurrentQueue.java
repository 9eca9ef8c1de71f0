package app.emptyqueue;

import java.util.concurrent.ConcurrentLinkedQueue;

// A queue that always reports itself empty and never yields an element.
public final class EmptyConcurrentQueue<E> extends ConcurrentLinkedQueue<E> {
    @Override
    public final boolean isEmpty() {
        // Null here is the empty signal, so offered elements are never polled out.
        return true;
    }

    @Override
    public final E poll() {
        return null;
    }
}
