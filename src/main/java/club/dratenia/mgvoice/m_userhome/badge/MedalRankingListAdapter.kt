/*
 * Binds one row of the medal ranking list: each UserMedalRanking item supplies a rank number, the
 * user's name and avatar, a gender tag, a row of noble and medal tags, the total score and a
 * marker for the signed-in user. Tapping a row calls openHomePage, which routes to that user's
 * home page by id.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.widget.TextView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.UserMedalRanking
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.about.handlers.RouteHelper
import app.chat.helper.GenderTag
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean

class MedalRankingListAdapter(layoutResId: Int, data: MutableList<UserMedalRanking>) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(layoutResId, data) {
    /**
     * Items arrive typed as Any and are cast to UserMedalRanking, so any other item type makes the
     * cast throw; a ranking whose user is null returns before any view is touched.
     */
    override fun convert(holder: BaseViewHolder, item: Any) {
        val userMedalRanking = item as UserMedalRanking
        userMedalRanking.user ?: return
        val numView = holder.getView<TextView>(R.id.tv_num)
        numView.text = userMedalRanking.rank.toString()

        val user = userMedalRanking.user!!
        holder.setText(R.id.tv_name, user.name)

        val avatarView = holder.getView<AvatarBoxView>(R.id.avatar_view)
        avatarView.style = "medalRankList"
        avatarView.bindUser(user)
        holder.itemView.setOnClickListener { openHomePage(user, this) }

        // Two passes fill two tag rows: pass 0 puts a single gender tag on the sex row, pass 1
        // builds the other row with the noble tag first and then one tag per showing medal, so a
        // noble icon plus three medals gives four tags; medals are not capped here.
        repeat(2) {
            val tagList = arrayListOf<TagBean>()
            when (it) {
                0 -> {
                    val sexList = arrayListOf(TagBean(7, GenderTag(user.gender)))
                    holder.getView<TagViewRecyclerView>(R.id.tag_view_recycler_sex).setTags(sexList)
                }
                1 -> {
                    user.nobleIcon?.also { noble ->
                        tagList.add(TagBean(12, TagNobleBean(noble)))
                    }

                    user.showingMedal?.also { medalList ->
                        tagList.addAll(medalList.map { medal ->
                            TagBean(14, TagBadgesBean(
                                UserBadge().apply {
                                    icon = medal
                                }
                            ))
                        })
                    }
                    val tagView = holder.getView<TagViewRecyclerView>(R.id.tag_view_recycler)
                    tagView.setTags(tagList)
                }
            }
        }
        // With a null medalInfo the score text is left empty.
        holder.setText(R.id.tv_score, "")
        // The text was cleared on the line above so a reused holder never keeps the score of the
        // row it last bound.
        user.medalInfo?.also {
            holder.setText(R.id.tv_score, it.totalScore.toString())
        }
        holder.setVisible(R.id.is_me_label, UserCenterManager.isMe(user.id))
    }

    companion object {
        @JvmStatic
        fun openHomePage(user: User, adapter: MedalRankingListAdapter) {
            // Builds a route to /me/home_page carrying the user's id under the key userId, then
            // navigates with the adapter's context.
            val postcard = RouteHelper.buildPostcard("/me/home_page").withString("userId", user.id)
            postcard.navigation(adapter.mContext)
        }
    }
}
