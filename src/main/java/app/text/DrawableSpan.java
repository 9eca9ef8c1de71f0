package app.text;

import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * Shows a drawable in place of the spanned text. A drawable without bounds is drawn at its
 * intrinsic size.
 */
public final class DrawableSpan extends ImageSpan {

    public DrawableSpan(Drawable drawable) {
        super(drawable);
        if (drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }
}
