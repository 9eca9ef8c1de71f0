/*
 * Binds one selectable user row with the avatar, the nickname and the showId formatted by
 * id_prefix. The bind button is registered as a child click target for the adapter's child-click
 * listener.
 */
package club.dratenia.mgvoice.m_userhome.cp.bind

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.resource.ResourceHelper

//选择界面的数据适配器
class CpSelectAdapter(layoutResId: Int, data: List<Any>?) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any?) {
        var user = item as User?
        helper.addOnClickListener(R.id.btn_bind)
        if (user == null) return

        helper.getView<CommonAvatarView>(R.id.user_avatar)
            ?.let { CommonAvatarView.bindAvatar(it, user) }

        // A null name shows as an empty string rather than the text "null".
        helper.setText(R.id.user_nick, user.name?:"")
        helper.setText(R.id.user_id, ResourceHelper.getFormattedString(R.string.id_prefix,user.showId))
    }
}
