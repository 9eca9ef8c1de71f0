/*
 * Binds each found user's avatar, name and id into a row. A row tap opens the home-page route
 * through ARouter with the user's id as the userId extra.
 */
package club.dratenia.mgvoice.m_room.roomlist.adapter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Users found by the search screen: avatar, name and id; a tap opens the user's home page.
 */
class SearchUserAdapter(layoutResId: Int = R.layout.list_user_item_layout, data: MutableList<LevelUserBean> = ArrayList()) :
    BaseQuickAdapter<LevelUserBean, BaseViewHolder>(layoutResId, data) {

    init {
        setOnItemClickListener { _, view, position ->
            val user = getItem(position) ?: return@setOnItemClickListener
            ARouter.getInstance().build("/me/home_page").withString("userId", user.id).navigation(view.context)
        }
    }

    override fun convert(helper: BaseViewHolder, item: LevelUserBean) {
        // If the avatar view is absent from the layout, the safe call skips binding.
        helper.getView<CommonAvatarView>(R.id.search_user_avatar)?.bindAvatar(item)
        helper.setText(R.id.search_user_name, item.name)
        helper.setText(R.id.search_user_id, item.id)
    }
}
