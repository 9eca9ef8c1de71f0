/*
 * Reads an optional maximum width from layout attributes when the list is built. At measure time
 * it turns that limit into an AT_MOST width constraint. Height measuring is left to the parent
 * class.
 */
package club.dratenia.mgvoice.m_room.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import club.dratenia.lib_ui.widget.recyclerview.LifecycleRecyclerView;

import kotlin.jvm.internal.Intrinsics;
import club.dratenia.mgvoice.R;
import kotlin.jvm.internal.Intrinsics;

public final class MaxWidthRecyclerView extends LifecycleRecyclerView {
    /**
     * Public and mutable, and read on each measure pass. A value of zero or below means no cap.
     */
    public int maxWidth;

    public MaxWidthRecyclerView(Context context, AttributeSet attributeSet) {
        // Delegates with defStyle 0, so no default style attribute is applied.
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public MaxWidthRecyclerView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.MaxWidthRecyclerView);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr…ble.MaxWidthRecyclerView)");
        // getLayoutDimension also accepts match_parent and wrap_content, which come back negative
        // and so disable the cap.
        this.maxWidth = obtainStyledAttributes.getLayoutDimension(R.styleable.MaxWidthRecyclerView_maxWidth, 0);
        // Recycled only after the value is read, because a TypedArray must not be used after
        // recycle.
        obtainStyledAttributes.recycle();
    }

    // Caps the width at maxWidth (AT_MOST) when a positive limit is configured.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = this.maxWidth;
        if (limit > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST. With maxWidth 300, the list may size
            // itself up to 300px wide, whatever width spec it was given.
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(limit, Integer.MIN_VALUE), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
