package segment;

/** An image placed in the text. */
public class ImageSegment extends SpanSegment {
    public ImageSegment(String text) {
        super(text);
    }
}
