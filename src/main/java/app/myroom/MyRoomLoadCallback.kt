/*
 * Fills the my-room tab from the server's list of rooms the user created, using observer hooks
 * that set flags and views on the given fragment. When the list has at least one room, the first
 * room is bound into the room card with its tags, avatar, click handler and animated bar graph,
 * and is stored on the fragment and with the user center. When there are no rooms, the create-room
 * container is shown instead and the create guide may run. An error falls back to the create
 * container only when no room was shown before.
 */
package app.myroom

import android.graphics.Point
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import app.chat.helper.TagRoomBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.loadRoomAvatar
import app.common.context.AppContextHolder
import app.image.DpConverter as DensityUtils
import app.observer.BaseObserver
import color.ColorResolver
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.MyCreatedRoomBean
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment

class MyRoomLoadCallback(
    val fragment: TabMyRoomFragment
) : BaseObserver<MyCreatedRoomBean>() {

    override fun onStart() {
        fragment.requested = false
        fragment.guideEnabled = true
    }

    override fun onSuccess(roomBean: MyCreatedRoomBean) {
        fragment.guideEnabled = true
        val binding = fragment.mBinding
        // The create container is made clickable again on every success, whether or not a room
        // exists.
        binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.isClickable = true
        // A null list and an empty list both take the create-room branch.
        if (!roomBean.room.isNullOrEmpty()) {
            binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility = View.GONE
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility = View.VISIBLE
            // Only the first room is shown, and any further rooms in the list are ignored.
            val room = roomBean.room.first()
            fragment.currentRoom = room
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.apply {
                // The cast assumes the hot-count view sits in a LinearLayout, and the changed
                // params are assigned back so the 10dp end margin takes effect.
                val layoutParams = itemRoomTextHotNumId.layoutParams as LinearLayout.LayoutParams
                layoutParams.let {
                    it.marginEnd = DensityUtils.dpToPx(10)
                    itemRoomTextHotNumId.layoutParams = it
                }
                itemRoomTextNameId.text = room.nick
                itemRoomTextNameId.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_704210))
                itemRoomTextDescId.text = room.announce_title
                itemRoomTextDescId.setTextColor(ColorResolver.getColor(AppContextHolder.context, R.color.color_BA9854))
                itemRoomTextHotNumId.text = room.active_count.toString()
            }
            val tagList = ArrayList<TagBean>()
            val countryBowPic = room.countryBadgePic
            // A non-empty badge picture is drawn at the server's badge width and height; otherwise
            // the plain country icon is used.
            if (!TextUtils.isEmpty(countryBowPic) && countryBowPic?.isNotEmpty() == true) {
                val countryBean = TagCountryBean(
                    countryBowPic,
                    viewSize = Pair(room.countryBadgeWidth, room.countryBadgeHeight)
                )
                // Tags are added in the order country (type 8), room tag (9), then family medal
                // (15), which is added only when the room has a family.
                tagList.add(TagBean(8, countryBean))
            } else {
                val countryBean = TagCountryBean(room.country_icon)
                tagList.add(TagBean(8, countryBean))
            }
            val roomTag = TagRoomBean(room.tag)
            tagList.add(TagBean(9, roomTag))

            val familyBean = room.family
            familyBean?.let {
                val familyMedalBean = TagFamilyMedalBean(familyBean)
                tagList.add(TagBean(15, familyMedalBean))
            }
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.tagViewRecycler?.setTags(tagList)
            // The avatar is loaded at 100dp square, and the room's locked state is passed through.
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.itemRoomImgId?.let { loadRoomAvatar(
                it,
                room.icon,
                room.isRoomLocked,
                Point(
                    DensityUtils.dpToPx(100F),
                    DensityUtils.dpToPx(100F)
                )
            ) }
            // Clicks on the card go to an ActionClickListener built with this room and 0.
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.setOnClickListener(
                ActionClickListener(room, 0)
            )
            // The background is reset to the animation drawable and started only if it really is
            // an AnimationDrawable.
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.favBarGraph?.apply {
                setBackgroundResource(R.drawable.anim_bar_graph)
                (background as? AnimationDrawable)?.start()
            }
            UserCenterManager.updateMyRoom(roomBean.room[0])
            binding?.iMyRoomCreateRoom?.ivMyRoomLabel?.visibility = View.VISIBLE
        } else {
            binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility = View.VISIBLE
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility = View.GONE
            // The guide is tried only when this fragment is resumed and visible and its parent
            // fragment is visible too.
            if (fragment.isResumed && fragment.userVisibleHint &&
                fragment.parentFragment?.userVisibleHint == true
            ) {
                fragment.tryShowCreateRoomGuide()
            }
            binding?.iMyRoomCreateRoom?.ivMyRoomLabel?.visibility = View.GONE
        }
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        val binding = fragment.mBinding
        // A room shown by an earlier load stays on screen after a failed refresh, and the create
        // container is restored only when there is none.
        if (fragment.currentRoom == null) {
            binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.isClickable = true
            binding?.iMyRoomCreateRoom?.tabMyRoomCreateContainer?.visibility = View.VISIBLE
            binding?.iMyRoomCreateRoom?.tabMyRoomContainer?.root?.visibility = View.GONE
        }
    }
}
