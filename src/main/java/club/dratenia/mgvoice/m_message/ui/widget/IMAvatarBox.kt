/*
 * Lets chat screens use AvatarBoxLiveView from XML, with default style attribute 0.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.core.widget.AvatarBoxLiveView

class IMAvatarBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : AvatarBoxLiveView(context, attrs, 0) {

}
