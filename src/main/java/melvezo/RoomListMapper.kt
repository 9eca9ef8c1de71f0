/*
 * Turns one page response into the sectioned list for a user's joined rooms. It also writes the
 * paging cursor back onto the loader for the next request. Entries are inserted at index 0, so the
 * final order is the reverse of the insertions: the room title, then the user's own room card or a
 * guide or empty item, then the joined title, then the joined rooms or an empty placeholder.
 */
package melvezo

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.BaseListBean
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.model.CreateRoomGuideBean
import club.dratenia.mgvoice.core.model.EmptyRoomBean
import club.dratenia.mgvoice.m_room.model.RecommendExtraBean
import app.common.resource.ResourceHelper
import kotlin.jvm.functions.Function1
import io.reactivex.Observable

class RoomListMapper(private val mLoader: UserJoinedRoomLoader) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val baseListBean = p1 as BaseListBean
        // These values are copied onto the loader's params, which load sends back in the next
        // getBaseList call.
        mLoader.params.keyword = baseListBean.next_offset
        mLoader.params.loaded = baseListBean.next_page
        mLoader.params.pageSize = baseListBean.next_count
        mLoader.params.query = baseListBean.next_order
        // showEmpty is later passed to view.showData together with the list.
        mLoader.showEmpty = baseListBean.has_more
        mLoader.pageIndex = baseListBean.total_count
        val pinRooms = ArrayList<BaseRoomBean>()
        val list = ArrayList<Any>()
        var recommendExtraBean: RecommendExtraBean? = null
        try {
            // extra is converted to JSON by gson and parsed into RecommendExtraBean. A parse
            // failure is printed and leaves the bean null, which leads to the no-own-room branch.
            recommendExtraBean = baseListBean.extra?.let { extra -> mLoader.gson.fromJson(mLoader.gson.toJson(extra), RecommendExtraBean::class.java) as RecommendExtraBean? }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        //已加入标题
        val baseRoomBean = BaseRoomBean()
        baseRoomBean.isItemTitleType = true
        baseRoomBean.itemTitle = ResourceHelper.getStr(R.string.joined)
        list.add(0, baseRoomBean)

        //添加用户房间
        recommendExtraBean?.userRoomsList?.firstOrNull { it != null }?.let {
            // Only the first non-null entry of userRoomsList gets here. It is flagged as a card,
            // and the room title is placed above it.
            it.isCardType = true
            list.add(0, it)
            val baseRoomBean1 = BaseRoomBean()
            baseRoomBean1.isItemTitleType = true
            baseRoomBean1.itemTitle = ResourceHelper.getStr(R.string.room)
            list.add(0, baseRoomBean1)
        } ?: run {
            // Reached when there is no extra, parsing failed, or no user room is non-null. The
            // user's own page gets a create-room guide, and any other user's page gets an
            // empty-room note.
            if(UserCenterManager.isMe(mLoader.userId)) {
                val createRoomGuideBean = CreateRoomGuideBean()
                list.add(0, createRoomGuideBean)
            }
            else {
                val emptyBean = EmptyRoomBean(desc = ResourceHelper.getStr(R.string.empty_no_room_created))
                list.add(0, emptyBean)
            }

            val baseRoomBean1 = BaseRoomBean()
            baseRoomBean1.isItemTitleType = true
            baseRoomBean1.itemTitle = ResourceHelper.getStr(R.string.room)
            list.add(0, baseRoomBean1)
        }
        //添加房间
        baseListBean.objects?.forEach { o ->
            val s = mLoader.gson.toJson(o)
            // Each object is converted through JSON into the loader's clazz.
            val room = mLoader.gson.fromJson(s, mLoader.clazz)
            pinRooms.add(room)
        }
        // A page with no rooms sets recentEmpty and appends a placeholder sized by a dimension
        // resource in place of rooms.
        if (pinRooms.isEmpty()) {
            mLoader.recentEmpty = true
            val emptyBean = EmptyRoomBean(
                ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_120),
                ResourceHelper.getStr(R.string.empty_no_room_recently)
            )
            list.add(emptyBean)
        } else {
            mLoader.recentEmpty = false
            list.addAll(pinRooms)
        }
        return Observable.just<List<Any>>(list)
    }

}
