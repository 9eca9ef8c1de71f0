package club.dratenia.mgvoice.m_message.gift.panel_v2.box

import android.view.View
import com.chad.library.adapter.base.BaseViewHolder

/**
 * The holder of a gift box panel cell (its GiftBoxItemView is looked up by id).
 */
class GiftBoxViewHolder(view: View?) : BaseViewHolder(view)
