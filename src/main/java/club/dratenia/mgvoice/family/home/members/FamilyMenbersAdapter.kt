/*
 * Binds each TodayStarModel to a member row: a rank badge, avatar, name, a charm value that shows
 * only for viewers in the same family, identity, gender and level tags, and an in-room indicator.
 * The layout resource is given after construction because the superclass constructor receives 0.
 */
package club.dratenia.mgvoice.family.home.members

import android.view.View
import android.widget.TextView
import app.chat.helper.GenderTag
import app.chat.helper.PersonalLevel
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyIdentityBean
import club.dratenia.lib_ui.widget.recyclerview.LifeCycleAdapter
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.InRoomView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.family.model.TodayStarModel
import com.chad.library.adapter.base.BaseViewHolder

class FamilyMenbersAdapter(list: ArrayList<TodayStarModel>) :
    LifeCycleAdapter<TodayStarModel, LifecycleViewHolder>(0, list) {

    /**
     * The superclass gets 0 as its layout, so the real row layout is assigned here, before any row
     * is created.
     */
    init {
        mLayoutResId = R.layout.item_family_guild_members_item
    }

    override fun convert(helper: BaseViewHolder, item: TodayStarModel?) {
        if (item == null) return
        // The rank is hidden unless showEarning is set. Positions 0 to 2 get a medal drawable and
        // empty text, and later positions get plain numbers, so index 4 shows "5". The position
        // comes from data.indexOf, which is the index of the first equal item in the list.
        helper.getView<TextView>(R.id.tv_rank_list).let {
            it.visibility = if (item.showEarning) View.VISIBLE else View.GONE
            if (item.showEarning) {
                helper.getView<View>(R.id.view_rank_list).visibility = View.VISIBLE
                it.text = ""
                when (data.indexOf(item)) {
                    0 -> it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        mContext.resources.getDrawable(
                            R.drawable.ic_family_charm_1
                        ), null, null, null
                    )
                    1 -> it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        mContext.resources.getDrawable(
                            R.drawable.ic_family_charm_2
                        ), null, null, null
                    )
                    2 -> it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        mContext.resources.getDrawable(
                            R.drawable.ic_family_charm_3
                        ), null, null, null
                    )
                    else -> {
                        it.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        it.text = (data.indexOf(item) + 1).toString()
                    }
                }
            }
        }

        helper.getView<AvatarBoxView>(R.id.rank_list_avatar_id).bindUser(
            item.user)
        helper.setText(R.id.rank_list_name_id, item.user?.name)

        // Charm is shown only when the viewer's family id equals the member's familyId. Both being
        // null also counts as a match.
        if (UserCenterManager.getUser()?.family?.id == item.familyMember?.familyId){
            helper.setText(R.id.rank_list_coin_id, item.charm)
            helper.getView<View>(R.id.rank_list_coin_id).visibility = View.VISIBLE
        }else{
            helper.getView<View>(R.id.rank_list_coin_id).visibility = View.GONE
        }
        // Leader takes precedence over manager, with 0 as the drawable for ordinary members. The
        // level falls back to 0 when the user is missing.
        val list = ArrayList<TagBean>()
        list.add(
            TagBean(
                5,
                TagFamilyIdentityBean(
                    when {
                        item.familyMember?.isLeader == true -> {
                            R.drawable.ic_famliy_leader
                        }
                        item.familyMember?.isManager == true -> {
                            R.drawable.ic_family_manager
                        }
                        else -> {
                            0
                        }
                    }
                )
            )
        )
        list.add(TagBean(7, GenderTag(item.user?.gender)))
        list.add(TagBean(11, PersonalLevel(item.user?.level ?: 0)))
        helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(list)

        // The stat tag is set before updateUser, so the view already has its "familyMember" tag
        // when it receives the user.
        helper.getView<InRoomView>(R.id.in_room)?.let {
            it.statTag = "familyMember"
            it.updateUser(item.user)
        }
    }

    override fun createHolder(view: View): LifecycleViewHolder {
        return LifecycleViewHolder(view)
    }
}
