/*
 * Avatar frame for the message list that reuses AvatarBoxLiveView unchanged, passing a default
 * style attribute of 0.
 */
package club.dratenia.mgvoice.m_room.room.widget

import android.content.Context
import android.util.AttributeSet

import club.dratenia.mgvoice.core.widget.AvatarBoxLiveView

class MessageAvatarBoxView(context: Context, attributeSet: AttributeSet?)
    : AvatarBoxLiveView(context, attributeSet, 0)
