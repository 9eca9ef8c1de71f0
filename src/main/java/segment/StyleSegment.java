package segment;

/** Text with a typeface style (android.graphics.Typeface.BOLD, ITALIC ...). */
public class StyleSegment extends SpanSegment {
    public int style;

    public StyleSegment(String text) {
        super(text);
    }
}
