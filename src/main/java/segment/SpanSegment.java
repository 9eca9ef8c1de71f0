package segment;

/**
 * A piece of text that SpannableBuilder appends and styles; indexes are the offsets where the text
 * was placed, recorded by the builder.
 */
public class SpanSegment {
    public String text;
    public int[] indexes;

    public SpanSegment(String text) {
        this.text = text;
    }
}
