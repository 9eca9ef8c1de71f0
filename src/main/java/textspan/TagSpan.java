/*
 * Replaces a run of text with a tag: getSize reserves its width and draw paints inside that width.
 * Both measure with the typeface switched to style, so the drawn text matches the room reserved.
 * The public fields are read on every call, and the shared Paint is restored after each temporary
 * change.
 */
package textspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

import segment.TagSegment;

/**
 * Draws its text as a tag: a rounded background of color (when drawBackground) behind the text
 * (when drawText). width and height of 0 fit the text; padding is added on each side.
 */
public class TagSpan extends ReplacementSpan {
    public int color;
    public float radius;
    public int width;
    public int height;
    public int padding;
    public boolean drawBackground;
    public boolean drawText;
    public TagSegment segment;
    public int style;
    public String plainText;

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Typeface old = paint.getTypeface();
        paint.setTypeface(Typeface.create(old, style));
        int textWidth = (int) Math.ceil(paint.measureText(text, start, end));
        paint.setTypeface(old);
        // For example, text measuring 30.2 with padding 4 reserves ceil 31 plus 8, so 39; a width
        // of 50 gives 58 however long the text.
        return (width > 0 ? width : textWidth) + padding * 2;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int size = getSize(paint, text, start, end, null);
        float tagHeight = height > 0 ? height : bottom - top;
        // Centres the tag in the line: top 0, bottom 40 and height 20 give a tag from 10 to 30.
        float tagTop = top + (bottom - top - tagHeight) / 2f;
        if (drawBackground && color != 0) {
            int oldColor = paint.getColor();
            paint.setColor(color);
            canvas.drawRoundRect(new RectF(x, tagTop, x + size, tagTop + tagHeight), radius, radius, paint);
            paint.setColor(oldColor);
        }
        if (drawText) {
            Typeface old = paint.getTypeface();
            paint.setTypeface(Typeface.create(old, style));
            canvas.drawText(text, start, end, x + padding, y, paint);
            paint.setTypeface(old);
        }
    }
}
