/*
 * Subclasses AppCompatTextView without adding behaviour; its one constructor takes the context and
 * XML attributes that layout inflation supplies.
 */
package qsbk.app.chat.common.support.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AppCompatTextViewWrapper extends AppCompatTextView {
    public AppCompatTextViewWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
