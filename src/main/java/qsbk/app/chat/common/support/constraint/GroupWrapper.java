/*
 * Subclasses the ConstraintLayout Group helper with no added behaviour, exposing only the XML
 * inflation constructor.
 */
package qsbk.app.chat.common.support.constraint;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.Group;

public class GroupWrapper extends Group {

    public GroupWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
