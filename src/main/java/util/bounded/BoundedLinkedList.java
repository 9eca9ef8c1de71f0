/*
 * The list caps its size by dropping the oldest entries from the head. Both single adds and bulk
 * addAll go through the same trimming path. Inserting a whole collection at an index is not
 * supported.
 */
package util.bounded;

import java.util.Collection;
import java.util.LinkedList;

/**
 * 最大容量限制的{@link LinkedList}，当容量达到最大值时再添加新项，会删除头部的项直到剩余990个。
 */

public final class BoundedLinkedList<E> extends LinkedList<E> {

    public final int maxSize = 1000;//最大容量
    public final int trimSize = 990;//达到最大容量时裁剪到的大小

    @Override public boolean add(E object) {
        // The check uses ==, so trimming happens only when an add finds exactly 1000 items.
        if (size() == maxSize) {
            while (size() > trimSize) {
                removeFirst();
            }
        }
        return super.add(object);
    }

    @Override public boolean addAll(Collection<? extends E> collection) {
        // Each element goes through add, so bulk inserts trim the same way. Adding 15 items to a
        // full list trims twice and ends at 995. A false from add stops the loop early.
        Object[] array = collection.toArray();
        for (int i = 0; i < array.length; i++) {
            if (!add((E) array[i])) {
                return false;
            }
        }
        return true;
    }

    @Override public boolean addAll(int index, Collection<? extends E> collection) {
        // Inserting a collection at an index always throws a RuntimeException.
        throw new RuntimeException("not support");
    }

    @Override public void add(int index, E element) {
        // Any trimming happens before insertion, and the index is shifted by the removed head entries.
        if (size() == maxSize) {
            while (size() > trimSize) {
                removeFirst();
                // Example: at size 1000 with index 5, the ten head removals bring the index to 0.
                // An index of 20 becomes 10.
                if (index > 0) {
                    index--;
                }
            }
        }
        super.add(index, element);
    }
}
