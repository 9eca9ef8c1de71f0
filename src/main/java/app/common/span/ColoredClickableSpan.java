/*
 * Abstract clickable span that draws its text in one fixed color without the default underline,
 * leaving onClick to subclasses. The color is given directly, looked up from a color resource, or
 * read as the next int in a Parcel.
 */
package app.common.span;

import android.content.res.Resources;
import android.os.Parcel;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.ColorInt;

public abstract class ColoredClickableSpan extends ClickableSpan {
    private final int mColor;

    public ColoredClickableSpan(@ColorInt int color) {
        mColor = color;
    }

    @ColorInt
    public int getForegroundColor() {
        return mColor;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mColor);
        ds.setUnderlineText(false);
    }

    public ColoredClickableSpan(int colorResId, Resources resources) {
        mColor = resources.getColor(colorResId);
    }

    public ColoredClickableSpan(Parcel parcel) {
        mColor = parcel.readInt();
    }
}
