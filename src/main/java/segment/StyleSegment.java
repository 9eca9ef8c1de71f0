package segment;

/** Text with a typeface style. */
public class StyleSegment extends SpanSegment {
    public StyleSegment(String text) {
        super(text);
    }
}
