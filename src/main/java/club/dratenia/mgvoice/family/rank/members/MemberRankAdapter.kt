/*
 * Fills rows of a family rank list from TodayStarModel items. Only non-null items whose holder has
 * view type 1 are filled. Each such row shows the rank, avatar, name and charm value, and gets a
 * click listener for the item. A tag strip shows family identity, gender and level. The charm
 * value is shown only when the fragment field is set and reports that the current user is in the
 * family, so the fragment must be assigned before rows bind or the value stays hidden.
 */
package club.dratenia.mgvoice.family.rank.members

import android.graphics.drawable.Drawable
import android.widget.TextView
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyIdentityBean
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.family.rank.AdapterStarClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.family.model.TodayStarModel
import com.chad.library.adapter.base.BaseViewHolder

class MemberRankAdapter(dataList: MutableList<Any>) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(dataList) {

    @JvmField var fragment: FamilyMemberRankFragment? = null

    override fun convert(holder: BaseViewHolder, item: Any?) {
        // The cast runs before the view type check. Any non-null item of another type throws here,
        // whatever its view type, while a null item passes and is skipped.
        val memberBean = item as TodayStarModel?
        if (memberBean != null && holder.itemViewType == 1) {

            val user = memberBean.user
            val name = memberBean.user?.name
            val rank = memberBean.rank
            val coin = memberBean.charm
            holder.getView<TextView>(R.id.rank_list_rank_id).text = rank
            holder.getView<AvatarBoxView>(R.id.rank_list_avatar_id).bindUser(memberBean.user)
            holder.itemView.setOnClickListener(AdapterStarClickListener(this, memberBean))
            holder.getView<TextView>(R.id.rank_list_name_id).text = name
            val coinView = holder.getView<TextView>(R.id.rank_list_coin_id)
            coinView.text = coin

            // Both branches set visibility because holders are recycled, so a reused row must not
            // keep the previous row's state.
            if (fragment == null || !fragment!!.isSelfInFamily()) {
                coinView.setGone()
            } else {
                coinView.showView()
            }
            // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots. The
            // icon goes on the left first, and for right-to-left locales the call below replaces
            // it with one on the right side.
            val drawable: Drawable = coinView.resources.getDrawable(R.drawable.ic_family_gold)
            coinView.setCompoundDrawablesWithIntrinsicBounds(
                drawable,
                null, null, null
            )
            if(isRtlLocale()){
                coinView.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null, drawable, null
                )
            }

            // Tags are rebuilt on every bind in a fixed order: identity, gender, level.
            val tags = mutableListOf<TagBean>()
            // Leader is checked before manager, so a member flagged as both gets the leader icon.
            // A member flagged as neither gets 0, meaning no drawable.
            val flag = when {
                memberBean.familyMember?.isLeader == true -> {
                    R.drawable.ic_famliy_leader
                }
                memberBean.familyMember?.isManager == true -> {
                    R.drawable.ic_family_manager
                }
                else -> 0
            }
            // tag types: 5 family identity, 7 gender, 11 level
            tags += TagBean(5, TagFamilyIdentityBean(flag))
            tags += TagBean(7, GenderTag(user?.gender))
            // Level falls back to 0 when the user or the level is null.
            tags += TagBean(11, PersonalLevel(user?.level ?: 0))
            holder.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)
        }
    }

}
