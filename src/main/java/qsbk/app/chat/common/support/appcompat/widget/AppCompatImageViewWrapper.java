/*
 * Subclasses AppCompatImageView without adding behaviour; both constructors pass their arguments
 * unchanged to the parent, and the second also forwards a default style attribute.
 */
package qsbk.app.chat.common.support.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class AppCompatImageViewWrapper extends AppCompatImageView {

    public AppCompatImageViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatImageViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
