package segment;

/**
 * Text drawn in its own colour (0 keeps the view's colour), optionally underlined and clickable.
 */
public class ColorSpanText extends SpanSegment {
    public int color;
    public boolean underline;
    /** Typeface style (android.graphics.Typeface.BOLD, ITALIC ...), 0 for none. */
    public int style;
    public ClickSegment clickSegment;

    public ColorSpanText(String text) {
        super(text);
    }

    public ColorSpanText(String text, int color) {
        super(text);
        this.color = color;
    }
}
