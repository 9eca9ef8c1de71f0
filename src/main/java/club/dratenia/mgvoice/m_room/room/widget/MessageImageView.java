/*
 * Image view for messages that adds nothing to BaseImageView beyond the constructor used for XML
 * inflation.
 */
package club.dratenia.mgvoice.m_room.room.widget;

import android.content.Context;
import android.util.AttributeSet;

import club.dratenia.mgvoice.common.baseui.BaseImageView;

public class MessageImageView extends BaseImageView {

    public MessageImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


}
