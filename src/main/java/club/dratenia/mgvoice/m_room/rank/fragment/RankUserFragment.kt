/*
 * User ranking built on RankFragment. It supplies the row type and the extra type, a
 * PagedDataLoader on baseUrl, and the binding for list rows and top-rank views. Each list row gets
 * the base binding, a name with sex, a tag list, a profile click listener and the avatar.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import app.chat.helper.PersonalLevel
import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.model.ExtraLevelUserBean
import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.m_room.widget.TabRoomTopRankView
import rank.RankUserProfileClickListener
import rank.RankUserRiskCheckClickListener

/**
 * 用户排行
 */
open class RankUserFragment : RankFragment<LevelUserBean>() {

    override fun getExtraType(): Class<*> = ExtraLevelUserBean::class.java

    override fun createPresenter(): PagedDataLoader<LevelUserBean> {
        return PagedDataLoader(this, baseUrl, LevelUserBean::class.java)
    }

    /**
     * Runs the base binding first, then the user-only parts, but only when item is a
     * LevelUserBean.
     */
    override fun bindUserOrRoom(item: Any) {
        super.bindUserOrRoom(item)

        (item as? LevelUserBean)?.also { item ->
            nameText?.also { item.setSexWithName(it) }

            // Tags are added in a fixed order: exclusive badges, level, noble if present, beauty
            // id, then medals. Example: 2 badges, no noble icon and 1 medal give 5 tags.
            val tagList = mutableListOf<TagBean>()
            tagList.apply {
                //专属徽章
                item.badgeVIconsNew?.forEach { badge ->
                    add(TagBean(4, TagBadgesBean(badge)))
                }

                //系统等级徽章
                add(TagBean(11, PersonalLevel(item.level)))

                //贵族徽章
                item.nobleIcon?.also {
                    add(TagBean(12, TagNobleBean(it)))
                }
                //靓号徽章
                add(TagBean(13, TagUserBeautyBean(item.isBeautyId, item.isNobleBeautyId)))

                //勋章遍历
                item.showingMedal?.forEach { icon ->
                    add(TagBean(4, TagBadgesBean(UserBadge(icon))))
                }
            }
            tagRecycler?.setTags(tagList)

            // Clicking the row goes to a listener that holds this item and the fragment.
            itemRoot?.setOnClickListener(RankUserProfileClickListener(item, this))

            //头像
            avatarBox?.bindUser(item)
        }

    }

    /**
     * data must be a LevelUserBean and is also read as a User for its avatar; a null avatar
     * becomes an empty url, and a null coin is shown as 0.
     */
    override fun bindTopRankItem(position: Int, data: Any?, itemView: TabRoomTopRankView) {
        (data as LevelUserBean).also { item ->
            itemView.bindData(
                rank = position,
                name = item.name.orEmpty(),
                avatarUrl = (data as User?)?.avatar ?: "",
                glodCoinNum = item.coin ?: "0",
                items_ = data,
                from = getPageName()
            )
            // Top-rank clicks use a separate listener from the one on list rows.
            itemView.setOnClickListener(RankUserRiskCheckClickListener(item, this))
        }
    }
}
