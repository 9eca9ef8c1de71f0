/*
 * Subclasses RecyclerView without adding behaviour; both constructors pass their arguments
 * unchanged, including an optional default style.
 */
package qsbk.app.chat.common.support.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWrapper extends RecyclerView {

    public RecyclerViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewWrapper(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
