/*
 * Binds each User to a list row: the name, an avatar in the "fansPage" style, the introduction, an
 * optional relation time, a gender tag and a background that marks new users. Each visibility and
 * background is set on every bind, so recycled rows never keep state from an earlier item.
 */
package club.dratenia.mgvoice.core

import android.graphics.Color
import android.view.View
import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.chat.helper.GenderTag
import app.chat.helper.TagBean
import app.chat.view.formatTimestamp

open class UserListAdapter(data: MutableList<User>) :
    BaseTorririxQuickAdapter<User, BaseViewHolder>(data) {

    /**
     * False by default. When true, rows whose created_at is greater than zero show it as a
     * formatted time.
     */
    @JvmField
    var showRelationTime: Boolean = false

    override fun convert(helper: BaseViewHolder, item: User) {
        helper.setText(R.id.name, item.name)
        val avatarBox = helper.getView<AvatarBoxView>(R.id.avatar)
        avatarBox.style = "fansPage"
        avatarBox.bindUser(item)
        helper.getView<TextView>(R.id.desc).text = item.introduction
        helper.getView<TextView>(R.id.desc).visibility =
            if (item.introduction.isEmpty()) View.GONE else View.VISIBLE
        // The time view is reset to GONE on each bind before it may be shown again. Without this,
        // a recycled row would keep a previous item's time.
        helper.getView<TextView>(R.id.relation_time).visibility = View.GONE
        // A created_at of 0 or less keeps the time hidden even when showRelationTime is on.
        if (showRelationTime && item.created_at > 0L) {
            helper.getView<TextView>(R.id.relation_time).visibility = View.VISIBLE
            helper.getView<TextView>(R.id.relation_time).text =
                item.created_at.formatTimestamp()
        }
        val tagViewRecycler = helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler)
        // Each bind replaces the row's tags with a new list holding just the gender tag.
        tagViewRecycler.setTags(arrayListOf(TagBean(7, GenderTag(item.gender))))

        // Both branches set the background so that a recycled row does not keep the new-user
        // highlight.
        if (item.isNew) {
            helper.itemView.setBackgroundColor(Color.parseColor("#0F0095FF"))
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT)
        }
    }
}
