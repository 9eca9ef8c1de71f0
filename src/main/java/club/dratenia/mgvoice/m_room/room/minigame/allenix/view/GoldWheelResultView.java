/*
 * A ConstraintLayout subclass that adds no behaviour. Its only constructor takes a context,
 * attributes and a default style attribute.
 */
package club.dratenia.mgvoice.m_room.room.minigame.allenix.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GoldWheelResultView extends ConstraintLayout {
    public GoldWheelResultView(Context context, AttributeSet attrs, int styleAttr) {
        super(context, attrs, styleAttr);
    }
}
