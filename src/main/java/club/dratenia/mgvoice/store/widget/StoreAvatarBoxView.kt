package club.dratenia.mgvoice.store.widget

import android.content.Context
import android.util.AttributeSet
import club.dratenia.mgvoice.core.widget.AvatarBoxView

/**
 * @Description: 商店头像框
 */
class StoreAvatarBoxView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : AvatarBoxView(context, attributeSet, 0)
