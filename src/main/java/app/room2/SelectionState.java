/*
 * Mutable selection holder: index starts at -1 and selected at 0 until assigned.
 */
package app.room2;

public final class SelectionState {

    public int index = -1;

    public int selected;
}
