package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

/**
 * Adds no behavior of its own beyond BaseImageView.
 */
public class RoomMikeView extends BaseImageView {

    public RoomMikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
