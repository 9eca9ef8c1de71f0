package segment;

import android.graphics.drawable.Drawable;

/** An image placed in the text. */
public class ImageSegment extends SpanSegment {
    public Drawable drawable;

    public ImageSegment(String text) {
        super(text);
    }
}
