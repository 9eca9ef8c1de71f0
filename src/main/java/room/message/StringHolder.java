/*
 * A mutable holder for one string with no logic of its own; the value is null until set.
 */
package room.message;

public final class StringHolder {
    public String value;
}
