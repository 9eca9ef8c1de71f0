package club.dratenia.lib_ui.widget.ninepatch;

/** A nine-patch chunk whose div count is zero or odd. */
public class DivLengthException extends RuntimeException {
    public DivLengthException(String message) {
        super(message);
    }
}
