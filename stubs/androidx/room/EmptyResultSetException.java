// Stand-in for room-rxjava2's exception (that artifact is not in pom.xml): what a Room query that must return one row throws when it finds none.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
