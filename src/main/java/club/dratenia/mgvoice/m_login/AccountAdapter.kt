/*
 * Binds each linked-account row from a BindInfo item: its channel picks the icon and title, and
 * its is_bind flag chooses the selected icon variant. Clicks go through BindClickListener to
 * itemListener, which must be set from outside for taps to do anything.
 */
package club.dratenia.mgvoice.m_login

import android.view.View
import club.dratenia.lib_ui.widget.SettingItem
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_login.model.BindInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class AccountAdapter :BaseQuickAdapter<Any?, BaseViewHolder>{
    constructor() : super(0)
    constructor(layoutResId: Int,data:MutableList<Any?>) : super(layoutResId, data)

    override fun convert(helper: BaseViewHolder, item: Any?) {
        // Items must be BindInfo or null; any other type fails this cast.
        val info:BindInfo?=item as BindInfo?
        val settingItem:SettingItem=helper.getView(R.id.setting_item_id)
        val line=helper.getView<View>(R.id.line_item)
        // Height is reset on every bind because holders are reused; only the tel row gets the
        // taller qb_px_10 divider.
        line.layoutParams.height=line.resources.getDimensionPixelOffset(R.dimen.qb_px_0_5)
        if("tel"==info?.channel){
            line.layoutParams.height=line.resources.getDimensionPixelOffset(R.dimen.qb_px_10)
        }
        val channel=info?.channel?:""
        val titleChannel=info?.channel?:""
        val isBind=info?.is_bind?:false
        // Lookup is case-insensitive. For "Google" with is_bind true the selected icon is chosen;
        // an unlisted channel yields 0, which skips setIcon.
        val icon:Int=when(channel?.lowercase()){
            "facebook" ->{
                if(isBind) R.drawable.ic_setting_account_facebook_selected else R.drawable.ic_setting_account_facebook
            }
            "tel" ->{
                if(isBind) R.drawable.ic_setting_account_phone_selected else R.drawable.ic_setting_account_phone
            }
            "google" ->{
                if(isBind) R.drawable.ic_setting_account_googlle_selected else R.drawable.ic_setting_account_google
            }
            "snapchat" ->{
                if(isBind) R.drawable.ic_setting_account_snapchat_selected else R.drawable.ic_setting_account_snapchat
            }
            else ->{
                0
            }
        }
        if(icon!=0){
            settingItem.setIcon(icon)
        }
        val title=when(titleChannel?.lowercase()){
            "facebook" ->{R.string.facebook}
            "tel" ->{R.string.phone}
            "google" ->{R.string.google}
            "snapchat"->{R.string.snapchat}
            else ->{R.string.unknown}
        }
        settingItem.setTitle(title)
        // A new listener per bind captures this row's info, so a recycled view acts on its current
        // item.
        settingItem.setOnClickListener(BindClickListener(info))
    }
    inner class BindClickListener(info: BindInfo?) : View.OnClickListener {
        private val info: BindInfo?

        /**
         * Called when a view has been clicked.
         *
         * @param v The view that was clicked.
         */
        override fun onClick(v: View?) {
            // A row with null info, or an unset itemListener, makes the tap a no-op.
            if (info != null && itemListener != null) {
                itemListener!!.invoke(info)
            }
        }

        init {
            this.info = info
        }
    }

    @JvmField var itemListener: BindInfoSelectHandler? = null
}
