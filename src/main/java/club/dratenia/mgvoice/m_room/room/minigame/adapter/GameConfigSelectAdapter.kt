/*
 * Binds each integer as the text of a selectable row, optionally beside one shared icon, and
 * registers the row's item view for child clicks so the owner handles taps.
 */
package club.dratenia.mgvoice.m_room.room.minigame.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class GameConfigSelectAdapter : BaseTorririxQuickAdapter<Int, BaseViewHolder> {
    constructor() : super(0)
    constructor(layoutResId: Int, data: List<Int>?) : super(layoutResId, data)

    /**
     * Zero means no icon and hides the icon view; any other value is applied to every row alike.
     */
    var iconResId: Int = 0

    override fun convert(helper: BaseViewHolder, item: Int?) {
        val tv = helper.getView<TextView>(R.id.value_view)
        tv.text = item.toString()
        //根据是否有icon资源来显示icon位置和容器
        val ivView = helper.getView<ImageView>(R.id.icon_view)
        ivView.visibility = if(iconResId==0) View.GONE else View.VISIBLE
        if (iconResId!=0) ivView.setImageResource(iconResId)
        helper.addOnClickListener(R.id.item)
    }
}
