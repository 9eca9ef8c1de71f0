/*
 * Room ranking built on RankFragment. It supplies the row type and the extra type, a
 * PagedDataLoader on baseUrl, and the binding for list rows and top-rank views. On top of the base
 * binding, list rows get a country tag and a rounded room icon.
 */
package club.dratenia.mgvoice.m_room.rank.fragment

import app.binding2.ImagePipelineInitializer
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.paging.PagedDataLoader
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.model.ExtraLevelRoomBean
import club.dratenia.mgvoice.m_room.model.LevelRoomBean
import club.dratenia.mgvoice.m_room.widget.TabRoomTopRankView

/**
 * 厅排行
 */
open class RankRoomFragment : RankFragment<LevelRoomBean>() {

    override fun getExtraType(): Class<*> =
        ExtraLevelRoomBean::class.java

    override fun createPresenter(): PagedDataLoader<LevelRoomBean> {
        return PagedDataLoader(this, baseUrl, LevelRoomBean::class.java)
    }

    /**
     * Runs the base binding first, then adds the room-only parts, but only when item is a
     * LevelRoomBean.
     */
    override fun bindUserOrRoom(item: Any) {
        super.bindUserOrRoom(item)
        (item as? LevelRoomBean)?.also { bean ->
            //国旗标签
            val tagList = mutableListOf<TagBean>()
            tagList.add(
                TagBean(
                    8,
                    TagCountryBean(bean.country_icon)
                )
            )
            // The tag list always holds exactly one entry, built from the room's country icon.
            tagRecycler?.setTags(tagList)

            // The corner radius falls back to 0 when the fragment has no context.
            val corner = context?.resources?.getDimensionPixelOffset(R.dimen.qb_px_10) ?: 0

            //头像
            val avatar = roomIcon
            if (avatar != null) {
                // A null icon is loaded as an empty url, and locked rooms use the locked overlay
                // as the failure image.
                ImagePipelineInitializer.createViewUrlRequest(avatar, bean.icon ?: "" ).apply {
                    radiusPx = corner
                    if (bean.isRoomLocked()){
                        failureResId = R.drawable.ic_overlay_room_locked_circle
                    }
                }.load()
            }
        }
    }


    /**
     * data must be a LevelRoomBean with a non-null nick and icon; a null coin is shown as 0, and
     * the view is flagged as a room top rank.
     */
    override fun bindTopRankItem(position: Int, data: Any?, itemView: TabRoomTopRankView) {
        (data as LevelRoomBean).also { item ->
            itemView.roomTopRank = true
            itemView.bindData(
                position, item.nick!!, item.icon!!, item.coin
                ?: "0", null,
                locked = item.isRoomLocked(),
                from = getPageName()
            )
        }
    }
}
