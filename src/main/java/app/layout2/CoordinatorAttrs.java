/*
 * Passes a CoordinatorLayout's styled-attribute data to saveAttributeDataForStyleable, with the
 * default style attribute fixed to coordinatorLayoutStyle and the default style resource fixed to
 * 0.
 */
package app.layout2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import club.dratenia.mgvoice.R;

public final class CoordinatorAttrs {

    public static void saveStyleableAttributes(CoordinatorLayout headerView, Context context, int[] ints, AttributeSet attrs, TypedArray theme2Attrs) {
        headerView.saveAttributeDataForStyleable(context, ints, attrs, theme2Attrs, R.attr.coordinatorLayoutStyle, 0);
    }
}
