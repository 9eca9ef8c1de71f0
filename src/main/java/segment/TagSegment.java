package segment;

/** Text drawn as a tag; style is the typeface style of its text (android.graphics.Typeface). */
public class TagSegment extends SpanSegment {
    public int style;

    public TagSegment(String text) {
        super(text);
    }
}
