/*
 * Button that draws up to four custom-sized drawables, one per side, hugging its centred text
 * rather than the view edges. Drawables and their pixel sizes come from DrawableButton styleable
 * attributes in the constructor or from setDrawable. They are held in three parallel arrays
 * indexed 0 left, 1 top, 2 right, 3 bottom. onDraw first shifts the canvas so that text and
 * drawables together sit centred, then lets the base class draw the text. It then places each
 * present drawable beside the measured text, separated by the compound drawable padding.
 */
package club.dratenia.mgvoice.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatButton;

import club.dratenia.mgvoice.R;

import app.chat.view.UiUtilsKt;

public class DrawableButton extends AppCompatButton {

    /**
     * Slots are 0 left, 1 top, 2 right, 3 bottom on screen; onDraw skips null slots.
     */
    public final Drawable[] drawables;
    public final int[] widths; // LEFT/TOP/RIGHT/BOTTOM
    /**
     * Sizes default to 0 when an attribute is absent, which gives that drawable zero-sized bounds.
     */
    public final int[] heights;

    /**
     * Uses textViewStyle as the default style and forces centred gravity, which the centring math
     * in onDraw assumes.
     */
    public DrawableButton(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        this.drawables = new Drawable[4];
        this.widths = new int[4];
        this.heights = new int[4];
        setGravity(Gravity.CENTER);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DrawableButton);

        // In right-to-left locales the right attribute fills slot 0 and the left one fills slot 2,
        // so slot 0 is always drawn on the physical left. Widths and heights follow the same swap.
        if (!UiUtilsKt.isRtlLocale(this)) {
            this.drawables[0] = ta.getDrawable(R.styleable.DrawableButton_drawableLeftBtn);
        } else {
            this.drawables[0] = ta.getDrawable(R.styleable.DrawableButton_drawableRightBtn);
        }
        this.drawables[1] = ta.getDrawable(R.styleable.DrawableButton_drawableTopBtn);
        if (!UiUtilsKt.isRtlLocale(this)) {
            this.drawables[2] = ta.getDrawable(R.styleable.DrawableButton_drawableRightBtn);
        } else {
            this.drawables[2] = ta.getDrawable(R.styleable.DrawableButton_drawableLeftBtn);
        }
        this.drawables[3] = ta.getDrawable(R.styleable.DrawableButton_drawableBottomBtn);

        if (!UiUtilsKt.isRtlLocale(this)) {
            this.widths[0] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableLeftWidth, 0);
        } else {
            this.widths[0] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableRightWidth, 0);
        }
        this.widths[1] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableTopWidth, 0);
        if (!UiUtilsKt.isRtlLocale(this)) {
            this.widths[2] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableRightWidth, 0);
        } else {
            this.widths[2] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableLeftWidth, 0);
        }
        this.widths[3] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableBottomWidth, 0);

        if (!UiUtilsKt.isRtlLocale(this)) {
            this.heights[0] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableLeftHeight, 0);
        } else {
            this.heights[0] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableRightHeight, 0);
        }
        this.heights[1] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableTopHeight, 0);
        if (!UiUtilsKt.isRtlLocale(this)) {
            this.heights[2] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableRightHeight, 0);
        } else {
            this.heights[2] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableLeftHeight, 0);
        }
        this.heights[3] = ta.getDimensionPixelSize(R.styleable.DrawableButton_drawableBottomHeight, 0);
        ta.recycle();
    }

    /**
     * Replaces slot 0 in left-to-right locales and slot 2 in right-to-left ones, matching the
     * constructor's swap of the left attribute. postInvalidate requests a redraw and may be called
     * off the UI thread.
     */
    public final void setDrawable(Drawable drawable, int width, int heigth) {
        if (UiUtilsKt.isRtlLocale(this)) {
            this.drawables[2] = drawable;
            this.widths[2] = width;
            this.heights[2] = heigth;
        } else {
            this.drawables[0] = drawable;
            this.widths[0] = width;
            this.heights[0] = heigth;
        }
        postInvalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float f;
        float f2;
        int dp = getCompoundDrawablePadding();
        int translateX = 0;
        int translateY = 0;

        // canvas.translate
        // Left/Top大，需要往右/下移动half diff
        // Left/Top小，需要往左/上移动half diff
        if (this.drawables[0] != null && this.drawables[2] != null) {
            // With both sides set, the padding cancels and only half the width difference remains,
            // e.g. left 40 and right 20 gives 10 to the right.
            translateX = (this.widths[0] - this.widths[2]) / 2;
        } else if (this.drawables[0] != null) {
            // Left only: e.g. width 24 and padding 8 give (24 + 8) / 2 = 16 to the right.
            translateX =  (this.widths[0] + dp) / 2;
        } else if (this.drawables[2] != null) {
            translateX = -(this.widths[2] + dp) / 2;
        }
        if (this.drawables[1] != null && this.drawables[3] != null) {
            // The vertical shift follows the same three cases, using the top and bottom heights.
            translateY = (this.heights[1] - this.heights[3]) / 2;
        } else if (this.drawables[1] != null) {
            translateY = (this.heights[1] + dp) / 2;
        } else if (this.drawables[3] != null) {
            translateY = -(this.heights[3] + dp) / 2;
        }
        // The translation is never undone, so it moves the base text and every drawable below,
        // whose bounds are computed in untranslated view coordinates.
        canvas.translate(translateX, translateY);
        super.onDraw(canvas);

        // canvas.save & canvas.restore
        float left = ((getWidth() + getPaddingLeft()) - getPaddingRight()) / 2;
        // left and top are the content centre, computed with integer division before widening to
        // float, e.g. width 201 with paddings 10 and 30 gives (201 + 10 - 30) / 2 = 90.
        float top = ((getHeight() + getPaddingTop()) - getPaddingBottom()) / 2;
        CharSequence txt = getText();
        // Falls back to the hint, then to an empty string. With empty text the half-width is 0, so
        // side drawables sit dp pixels from the centre.
        if (txt == null) {
            txt = getHint();
        }
        if (txt == null) {
            txt = "";
        }
        // Half the text width, measured as one run with the current paint.
        float width = getPaint().measureText(txt.toString()) / 2.0f;
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        // Half the font's line height; ascent is negative, so descent minus ascent is the full
        // height.
        float height = (fm.descent - fm.ascent) / 2.0f;
        if (this.drawables[0] != null) {
            // The left drawable ends dp pixels before the text's left edge and is vertically
            // centred, e.g. centre 90, half text 30, dp 8 and width 24 give bounds from 28 to 52.
            f = left - dp - width;
            int i = this.widths[0];
            int i3 = (int) (f - i);
            f2 = top - (this.heights[0] / 2);
            int i5 = this.heights[0];
            this.drawables[0].setBounds(i3, (int) f2, i + i3, i5 + ((int) f2));
            // save and restore keep any canvas state the drawable changes from leaking into later
            // drawing.
            canvas.save();
            this.drawables[0].draw(canvas);
            canvas.restore();
        }
        if (this.drawables[2] != null) {
            // The right drawable starts dp pixels past the text's right edge.
            f = left + width + dp;
            f2 = top - (this.heights[2] / 2);
            int i6 = (int) f2;
            int i7 = this.heights[2];
            this.drawables[2].setBounds((int) f, i6, this.widths[2] + ((int) f), i7 + i6);
            canvas.save();
            this.drawables[2].draw(canvas);
            canvas.restore();
        }

        if (this.drawables[1] != null) {
            // drawable for Top & Bottom centered by button
            f = left - (this.widths[1] / 2);
            // The top drawable's bottom edge is dp above the text's top (centre minus half line
            // height), and it extends heights[1] upward, horizontally centred on the content
            // centre.
            f2 = (top - height) - dp;
            int i9 = (int) f2 - this.heights[1];
            this.drawables[1].setBounds((int) f, i9, this.widths[1] + ((int) f), (int) f2);
            canvas.save();
            this.drawables[1].draw(canvas);
            canvas.restore();
        }
        if (this.drawables[3] != null) {
            f = left - (this.widths[3] / 2);
            int i10 = (int) f;
            // The bottom drawable's top edge is dp below the text's bottom.
            f2 = top + height + dp;
            this.drawables[3].setBounds(i10, (int) f2, this.widths[3] + i10, this.heights[3] + ((int) f2));
            canvas.save();
            this.drawables[3].draw(canvas);
            canvas.restore();
        }
    }
}
