package segment;

import android.view.View;
import android.widget.TextView;

/**
 * Clickable text: a tap runs the listener. textView is the view that shows it, which gets the link
 * movement method so taps reach the span; color 0 takes the text's colour.
 */
public class ClickSegment extends SpanSegment {
    public int color;
    public TextView textView;
    public View.OnClickListener listener;

    public ClickSegment(String text) {
        super(text);
    }
}
