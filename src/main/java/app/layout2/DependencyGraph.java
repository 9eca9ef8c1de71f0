/*
 * Orders the nodes of a map from each node to the nodes it depends on, using a depth-first walk
 * that appends a node only after all of its dependencies. A set of the nodes on the current path
 * detects cycles. visit takes its output list and path set as arguments rather than using the
 * fields.
 */
package app.layout2;

import java.util.ArrayList;
import java.util.HashSet;

import pool.SimplePool;

import androidx.collection.SimpleArrayMap;

public final class DependencyGraph<T> {
    public final SimplePool pool;

    public final SimpleArrayMap<T, ArrayList<T>> edges;

    public final ArrayList<T> sorted;

    public final HashSet<T> visiting;

    public DependencyGraph() {
        pool = new SimplePool<ArrayList<T>>(10);
        edges = new SimpleArrayMap<>();
        sorted = new ArrayList<>();
        visiting = new HashSet<>();
    }

    // Depth-first visit: a node is added to the list after all of its dependencies.
    public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
        // A node already placed is skipped, so a shared dependency appears only once.
        if (sorted.contains(node)) {
            return;
        }

        // Meeting a node that is still on the current path means the walk has looped back, as in A
        // to B to A.
        if (visited.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        visited.add(node);

        // noinspection ConstantConditions
        ArrayList<T> outgoingEdges = edges.getOrDefault(node, null);
        if (outgoingEdges != null) {
            for (int i = 0, count = outgoingEdges.size(); i < count; i++) {
                visit(outgoingEdges.get(i), sorted, visited);
            }
        }

        // The node leaves the path before it is appended, so the set holds only the current chain:
        // for A depending on B, B is added first, then A.
        visited.remove(node);
        sorted.add(node);
    }
}
