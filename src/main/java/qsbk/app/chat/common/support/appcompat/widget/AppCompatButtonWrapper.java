/*
 * Subclasses AppCompatButton without adding behaviour; its single constructor takes the context
 * and XML attributes that layout inflation supplies.
 */
package qsbk.app.chat.common.support.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class AppCompatButtonWrapper extends AppCompatButton {

    public AppCompatButtonWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
