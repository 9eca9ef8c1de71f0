/*
 * Binds each blocked-user row: name and avatar, a click hook on the black_view button, two hidden
 * text views, and a tag strip holding a single gender tag.
 */
package club.dratenia.mgvoice.m_userhome.setting

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.helper.GenderTag
import app.chat.helper.TagBean

class BlackUserAdapter(layoutResId: Int, data: MutableList<User>) : BaseTorririxQuickAdapter<User, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder, item: User) {
        helper.setText(R.id.name_view, item.name)
        val avatarView = helper.getView<CommonAvatarView>(R.id.avatar_view)
        // getView can return null when the row layout has no view with this id, so avatar binding
        // is skipped instead of failing.
        if (avatarView != null) {
            CommonAvatarView.bindAvatar(avatarView, item)
        }
        // Taps on black_view reach the adapter's child-click listener, not the row's item click.
        helper.addOnClickListener(R.id.black_view)
        // In this holder, setGone(id, false) sets the view to GONE and setGone(id, true) makes it
        // visible.
        helper.setGone(R.id.desc_view, false)
        helper.setGone(R.id.operator_name_view, false)
        val tags = arrayListOf(TagBean(7, GenderTag(item.gender)))
        helper.setGone(R.id.tag_view_recycler, true)
        val tagRecyclerView = helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)
        tagRecyclerView.setTags(tags)
    }
}
