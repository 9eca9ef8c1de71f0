package app.span;

/**
 * Marks a span that the cursor crosses as one piece: the arrow keys jump over it, the selection
 * snaps to its edges and backspace deletes it whole.
 */
public interface CursorSpan {
}
