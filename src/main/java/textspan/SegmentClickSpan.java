package textspan;

import android.text.TextPaint;
import android.view.View;

import segment.ClickSegment;
import span.PressableSpan;

/** The span of a clickable segment: its colour, no underline, and a tap runs its listener. */
public class SegmentClickSpan extends PressableSpan {
    public final ClickSegment segment;

    public SegmentClickSpan(ClickSegment segment) {
        this.segment = segment;
    }

    @Override
    public void onClick(View widget) {
        if (segment.listener != null) {
            segment.listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (segment.color != 0) {
            ds.setColor(segment.color);
        }
        ds.setUnderlineText(false);
    }
}
