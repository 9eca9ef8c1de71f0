/*
 * Subclasses ConstraintLayout without adding behaviour; both constructors hand their arguments
 * directly to the parent, and the three-argument form also passes a default style attribute.
 */
package qsbk.app.chat.common.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutWrapper extends ConstraintLayout {
    public ConstraintLayoutWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayoutWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
