/*
 * Forwards a tap in the medal list to the adapter's listener, passing this bean's medal levels and
 * the tapped position.
 */
package app.user

import android.view.View
import club.dratenia.mgvoice.core.model.UserHomeMedalsBean
import club.dratenia.mgvoice.m_userhome.user.UserHomMedalDialogAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

class MedalItemClickListener constructor(
    private val adapter: UserHomMedalDialogAdapter,
    private val medals: UserHomeMedalsBean
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Nothing happens when the adapter has no listener.
        this.adapter.listener?.invoke(medals.medalLevelInfo!!, position)
    }
}
