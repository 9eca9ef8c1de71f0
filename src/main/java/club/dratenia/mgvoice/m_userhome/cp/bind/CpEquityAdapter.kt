/*
 * Fills each equity grid cell from a DescRight. Its icon is loaded into equity_icon with the
 * avatar placeholder, and its name is set on equity_name.
 */
package club.dratenia.mgvoice.m_userhome.cp.bind

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_userhome.model.DescRight
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.helper.loadNoBorder
import java.util.ArrayList

//权益
class CpEquityAdapter(list: ArrayList<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(R.layout.cp_bind_equity_item, list) {
    override fun convert(helper: BaseViewHolder, item: Any?) {
        // A null item is tolerated: both the icon source and the name fall back to empty strings
        // instead of throwing.
        var descRight = item as DescRight?
        val icon: BaseImageView? = helper.getView<BaseImageView>(R.id.equity_icon)
        if (icon != null) {
            loadNoBorder(icon, descRight?.icon ?: "", R.drawable.ic_placeholder_user_avatar )
        }
        val name = helper.getView<TextView>(R.id.equity_name)
        if (name != null) {
            name.text = descRight?.name ?: ""
        }
    }
}
