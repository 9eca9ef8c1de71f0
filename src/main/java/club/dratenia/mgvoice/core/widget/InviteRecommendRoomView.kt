/*
 * Shows up to two recommended rooms as cards inside one inflated layout, each with avatar, name,
 * country and room tags, active count, an animated bar graph and a follow checkbox. bindRooms
 * stores the first two rooms and fills the cards, hiding the second card and the divider when
 * there is only one. collectCheckedRooms later reads both checkboxes, forwards each checked room's
 * id to RoomProviderManager with a collect statistics event, and then runs enterRoooListener. Card
 * clicks go to RoomEnterClickListener and SecondRoomEnterClickListener, which receive this view.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.chat.helper.Action
import app.chat.helper.loadRoomAvatar
import app.chat.helper.FollowCheckedListener
import app.chat.helper.RoomEnterClickListener
import app.chat.helper.SecondRoomEnterClickListener
import app.chat.helper.TagRoomBean
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.loadRoomAvatar
import app.image.StringFormatter

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.databinding.LayoutNewComerRecommendRoomForIntiveBinding
import club.dratenia.mgvoice.core.model.BaseRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

/**直推新人的房间*/
class InviteRecommendRoomView : ConstraintLayout {

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Builds the tag list for one card: tag kind 8 carries the country badge image with its
         * width and height when countryBadgePic is non-empty, otherwise country_icon or an empty
         * string; tag kind 9 carries the room tag. The card must contain tag_view_recycler.
         */
        @JvmStatic
        fun bindTags(view: ConstraintLayout, bean: BaseRoomBean) {
            val tags = arrayListOf<TagBean>()
            if (!TextUtils.isEmpty(bean.countryBadgePic) && bean.countryBadgePic?.isNotEmpty() == true) {
                tags.add(TagBean(8, TagCountryBean(bean.countryBadgePic!!, viewSize = Pair(bean.countryBadgeWidth, bean.countryBadgeHeight))))
            } else {
                tags.add(TagBean(8, TagCountryBean(bean.country_icon ?: "")))

            }


            tags.add(TagBean(9, TagRoomBean(bean.tag)))

            view.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(tags)


        }
    }

    /**
     * Set by bindRooms and read by collectCheckedRooms when reporting.
     */
    var firstRoom: BaseRoomBean? = null
    var secondRoom: BaseRoomBean? = null
    var enterRoooListener: Action? = null
    /**
     * Sent as the collect-way value in every collect event.
     */
    var collectWayVar = "inviteCodeRecom"
    var enterRoomFrom = "inviteCodeRecom"


    /**
     * Inflated into this view at construction; both card roots and the divider come from this
     * binding.
     */
    private val layoutBinding = LayoutNewComerRecommendRoomForIntiveBinding.inflate(LayoutInflater.from(context), this, true)


    /**
     * Each card gets its own FollowCheckedListener on its checkbox.
     */
    private fun setOnCheckedChangeListener(view: View) {
        view.findViewById<CheckBox>(R.id.cb_room_recommendation_right).setOnCheckedChangeListener(FollowCheckedListener())
    }

    fun collectCheckedRooms() {
        // A missing card or checkbox counts as unchecked.
        val isCollect1 = layoutBinding.recommendRoomIntiveView1?.root?.findViewById<CheckBox>(R.id.cb_room_recommendation_right)?.isChecked ?: false
        val isCollect2 = layoutBinding.recommendRoomIntiveView2?.root?.findViewById<CheckBox>(R.id.cb_room_recommendation_right)?.isChecked ?: false

        // A checked card reports only if its room was bound; the listener at the end runs whether
        // or not any box is checked.
        if (isCollect1) {
            firstRoom?.id?.let {
                RoomProviderManager.forwardRoomId(it)
            }
            firstRoom?.let {
                // The event records the room id, its creator as host, a fixed position value and
                // collectWayVar.
                val hashMap = HashMap<String, Any?>()
                hashMap["torririx_roomId_var"] = it.id
                hashMap["torririx_roomPos_var"] = "newGiftRecom"
                hashMap["torririx_hostId_var"] = it.creator_id
                hashMap["torririx_collectWay_var"] = collectWayVar
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", hashMap)
            }


        }

        if (isCollect2) {
            secondRoom?.id?.let {
                RoomProviderManager.forwardRoomId(it)
            }
            secondRoom?.let {
                val hashMap = HashMap<String, Any?>()
                hashMap["torririx_roomId_var"] = it.id
                hashMap["torririx_hostId_var"] = it.creator_id
                hashMap["torririx_roomPos_var"] = "newGiftRecom"
                hashMap["torririx_collectWay_var"] = collectWayVar
                SalamStatManager.getInstance().statEvent("torririx_collectRoom", hashMap)
            }
        }

        enterRoooListener?.perform()

    }


    /**
     * 绑定前两个推荐房间
     * */
    fun bindRooms(list: List<out BaseRoomBean>?) {
        // A null list counts as size 0. With one room only the first card is filled; with two or
        // more, entries past the second are ignored.
        if ((list?.size ?: 0) >= 1) {
            firstRoom = list?.get(0)
        }
        if ((list?.size ?: 0) >= 2) {
            secondRoom = list?.get(1)
            layoutBinding.recommendRoomIntiveView2?.root?.visibility = VISIBLE
            layoutBinding.lineView?.visibility = VISIBLE
        } else {
            layoutBinding.recommendRoomIntiveView2?.root?.visibility = GONE
            layoutBinding.lineView?.visibility = GONE
        }

        // run makes the room (nick, active_count, inviteRoomTag) the receiver while apply makes
        // the card root the receiver for findViewById; this@run picks the room where the scopes
        // clash.
        firstRoom?.run {
            layoutBinding.recommendRoomIntiveView1?.root?.apply {
                loadRoomAvatar(findViewById<BaseImageView>(R.id.item_room_img_id_left), (this@run).icon ?: "")
                findViewById<TextView>(R.id.item_room_text_name_id_left).text = nick
                bindTags(this,this@run)
                findViewById<TextView>(R.id.item_room_text_hot_num_id).text = active_count.toString()
                val imgIcon = findViewById<ImageView>(R.id.fav_bar_graph)
                // A fresh animation drawable is set and started on every bind.
                imgIcon.setBackgroundResource(R.drawable.anim_bar_graph)
                (imgIcon.background as? AnimationDrawable)?.start()
                setOnCheckedChangeListener(this)

                // 有邀请标签时显示底部遮罩
                val vCoverBtm = findViewById<View>(R.id.view_btm_cover)
                // The tag text is set even when the cover stays hidden.
                vCoverBtm.visibility = if (StringFormatter.isEmpty(inviteRoomTag)) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_item_name_id).text = inviteRoomTag
            }

        }


        secondRoom?.run {
            layoutBinding.recommendRoomIntiveView2?.root?.apply {
                loadRoomAvatar(findViewById<BaseImageView>(R.id.item_room_img_id_left), (this@run).icon ?: "")
                findViewById<TextView>(R.id.item_room_text_name_id_left).text = nick
                bindTags(this,this@run)
                findViewById<TextView>(R.id.item_room_text_hot_num_id).text = active_count.toString()

                val imgIcon = findViewById<ImageView>(R.id.fav_bar_graph)
                imgIcon.setBackgroundResource(R.drawable.anim_bar_graph)
                (imgIcon.background as? AnimationDrawable)?.start()

                val vCoverBtm = findViewById<View>(R.id.view_btm_cover)
                vCoverBtm.visibility = if (StringFormatter.isEmpty(inviteRoomTag)) View.GONE else View.VISIBLE
                findViewById<TextView>(R.id.tv_item_name_id).text = inviteRoomTag
                setOnCheckedChangeListener(this)
            }

        }
        // Listeners are set on every call, even when a card stays hidden.
        layoutBinding.recommendRoomIntiveView1?.root?.setOnClickListener( RoomEnterClickListener(this))
        layoutBinding.recommendRoomIntiveView2?.root?.setOnClickListener( SecondRoomEnterClickListener(this))


    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
}
