/*
 * Shows a non-cancellable 320dp dialog built from a NewUserGiftBagModel unwrapped from the "data"
 * argument. It offers up to two recommended rooms in a RecommendRoomView and up to three
 * recommended users with checkboxes. Each bound user goes into selectedUsers as soon as it is
 * shown. perform, the Action callback this dialog registers as the room view's enterRoooListener,
 * sends the valid ids to the room provider, reports one follow event per id and dismisses. show
 * reports the popup display and dismiss notifies DialogController on every call.
 */
package club.dratenia.mgvoice.core.dialog

import android.graphics.drawable.AnimationDrawable
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.room.RoomProviderManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.User
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.RecommendRoomView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import app.common.resource.DialogController
import app.common.resource.HomePageNavigateClickListener
import app.common.resource.RefreshDismissClickListener
import app.common.resource.UserSelectionCheckListener
import app.image.DpConverter as DensityUtils
import org.parceler.Parcels
import app.chat.helper.Action
import app.chat.helper.MultiActionClickListener
import app.chat.helper.RecommendRoomClickListener
import app.chat.helper.SexAgeTag
import app.chat.helper.TagBean
import app.chat.helper.TagCountryBean
import app.chat.helper.loadRoomAvatar
import app.image.StringFormatter

class NewComerRoomDialog : BaseDialogFragment(), Action {

    var recommendRoomView: RecommendRoomView? = null

    override fun initViews(rootView: View?) {
        // The argument is a Parceler-wrapped Parcelable. If it is absent or unwraps to null, the
        // method returns before touching any view, so no listeners are set.
        val data = arguments?.getParcelable<Parcelable>("data")?.let { Parcels.unwrap<NewUserGiftBagModel?>(it) }
        if (data == null){
            return
        }
        recommendRoomView = rootView?.findViewById(R.id.view_recommend_room)
        val roomList = data.recommendRoomList
        recommendRoomView?.apply {
            // With one room, only the left slot is filled and the right slot's views are hidden.
            // With two or more rooms, the first two fill left and right and the rest are ignored.
            if ((roomList?.size?:0) >=1 ) {
                leftRoom = roomList!![0]
            }

            if ((roomList?.size?:0) >=2 ) {
                rightRoom = roomList!![1]
            }else{
                // INVISIBLE keeps the right slot's space instead of collapsing it.
                binding?.itemRoomImgIdRight?.visibility = View.INVISIBLE
                binding?.btnRoomRecommendationRight?.visibility = View.INVISIBLE
                binding?.cbRoomRecommendationRight?.visibility = View.INVISIBLE
                binding?.tagViewRecyclerRight?.visibility = View.INVISIBLE
                binding?.itemRoomTextNameIdRight?.visibility = View.INVISIBLE
            }

            // The rooms are copied into locals because the view's leftRoom and rightRoom are
            // mutable properties of another class, and the null check only smart-casts a local.
            val left = leftRoom
            if(left != null){
                binding?.itemRoomImgIdLeft?.let { loadRoomAvatar(it, left.icon) }
                binding?.itemRoomTextNameIdLeft?.text = left.nick
                RecommendRoomView.setRoomTags(binding?.tagViewRecyclerLeft, left.country_icon)
                binding?.itemRoomTextHotNumIdLeft?.text = left.active_count.toString()
                binding?.itemRoomTagIdLeft?.text = left.tag
                // The bar graph is started only if its new background is an AnimationDrawable; any
                // other drawable is left still.
                binding?.favBarGraphLeft?.setBackgroundResource(R.drawable.anim_mini_room)
                (binding?.favBarGraphLeft?.background as? AnimationDrawable)?.start()
            }

            val right = rightRoom
            if(right != null){
                binding?.itemRoomImgIdRight?.let { loadRoomAvatar(it, right.icon) }
                binding?.itemRoomTextNameIdRight?.text = right.nick
                RecommendRoomView.setRoomTags(binding?.tagViewRecyclerRight, right.country_icon)
                binding?.itemRoomTextHotNumIdRight?.text = right.active_count.toString()
                binding?.itemRoomTagIdRight?.text = right.tag
                binding?.favBarGraphRight?.setBackgroundResource(R.drawable.anim_mini_room)
                (binding?.favBarGraphRight?.background as? AnimationDrawable)?.start()
            }
            binding?.btnRoomRecommendationLeft?.setOnClickListener(RecommendRoomClickListener(this, 0))
            binding?.btnRoomRecommendationRight?.setOnClickListener(MultiActionClickListener(this, 0))
        }

        recommendRoomView?.enterRoooListener = this
        rootView?.findViewById<ImageView>(R.id.iv_dialog_close)?.setOnClickListener(RefreshDismissClickListener(this, 0))

        val tvFriendRecommendation = rootView?.findViewById<TextView>(R.id.tv_friend_recommendation)
        val layoutRecommendation = rootView?.findViewById<View>(R.id.layout_friend_recommendation_1)
        val layoutRecommendation2 = rootView?.findViewById<View>(R.id.layout_friend_recommendation_2)
        val layoutRecommendation3 = rootView?.findViewById<View>(R.id.layout_friend_recommendation_3)
        val recommendUserList = data.recommendUserList
        // A null user list leaves the heading and all three slots as the layout defines them.
        // Otherwise each slot shows only when its index exists and its id passes
        // StringFormatter.isValid, with a null user or id checked as an empty string.
        if (recommendUserList != null) {
            if (recommendUserList.size >= 1 && StringFormatter.isValid(recommendUserList[0]?.id ?: "")) {
                layoutRecommendation?.let { bindFriendView(it, recommendUserList[0]) }
            } else {
                // Only a missing first user hides the heading. For example, a list with one valid
                // user shows the heading and slot one and hides slots two and three.
                tvFriendRecommendation?.visibility = View.GONE
                layoutRecommendation?.visibility = View.GONE
            }
            if (recommendUserList.size >= 2&& StringFormatter.isValid(recommendUserList[1]?.id ?: "")) {
                layoutRecommendation2?.let { bindFriendView(it, recommendUserList[1]) }
            } else {
                layoutRecommendation2?.visibility = View.GONE
            }
            if (recommendUserList.size >= 3 && StringFormatter.isValid(recommendUserList[2]?.id ?: "")) {
                layoutRecommendation3?.let { bindFriendView(it, recommendUserList[2]) }
            } else {
                layoutRecommendation3?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_new_comer_room

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWidthLayout(): Int = DensityUtils.dpToPx(320.0f)

    override fun getGravity(): Int =  Gravity.CENTER

    override fun isCanOutCancelable(): Boolean = false

    /**
     * bindFriendView adds every friend it fills to this set, so each displayed user is already in
     * it before any checkbox is touched.
     */
    val selectedUsers = mutableSetOf<User>()

    override fun perform() {
        if (selectedUsers.isNotEmpty()) {
            // Example: two selected users, one with an id that fails isValid, give a one-element
            // list, one updateRoomExtras call under "user_ids" and one follow event.
            val newUserList=ArrayList<String?>()
            selectedUsers.forEach {
                if(StringFormatter.isValid(it.id)){
                    newUserList.add(it.id)
                }
            }
            val params = hashMapOf<String, List<String?>>()
            params["user_ids"] = newUserList
            val roomProvider = RoomProviderManager.sIRoomProvider
            // When no room provider is registered this call is skipped, but the follow events
            // below are still reported.
            roomProvider?.updateRoomExtras(params)
            // 上报关注操作
            newUserList.forEach {
                val paramMap = mutableMapOf<String, Any>()
                paramMap["torririx_operateType_var"] = "follow"
                paramMap["torririx_beUserId_var"] = it?:""
                paramMap["torririx_followScene_var"] = "newGiftRecomUser"
                SalamStatManager.getInstance().statEvent("torririx_followOperate", paramMap)
            }
        }
        // Dismisses whether or not anything was selected, which also runs the DialogController
        // notification in dismiss.
        dismiss()
    }

    /**
     * Makes the slot visible and fills it from the user. With a null user, the slot shows its
     * layout defaults and gets no listeners.
     */
    fun bindFriendView(itemView: View, recommendFriend: User?) {
        itemView.visibility = View.VISIBLE
        val cbFriendRecommendation =
            itemView.findViewById<CheckBox>(R.id.cb_friend_recommendation)
        val ivFriendIcon =
            itemView.findViewById<CommonAvatarView>(R.id.iv_friend_icon)
        val tvFriendName =
            itemView.findViewById<TextView>(R.id.tv_friend_name)
        if (recommendFriend != null) {
            itemView.setOnClickListener(HomePageNavigateClickListener(recommendFriend, this))
            selectedUsers.add(recommendFriend)
            cbFriendRecommendation?.setOnCheckedChangeListener(UserSelectionCheckListener(recommendFriend, this))
            ivFriendIcon?.let { CommonAvatarView.bindAvatar(it, recommendFriend) }
            tvFriendName?.text =
                recommendFriend.name

            val tags = arrayListOf<TagBean>()
            // Two tags are set in this order: gender with age, then the country icon.
            tags.add(TagBean(6, SexAgeTag(recommendFriend.gender, recommendFriend.age)))
            tags.add(TagBean(8, TagCountryBean(recommendFriend.countryIcon)))
            val tagViewRecycler = itemView.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler)
            tagViewRecycler?.setTags(tags)
        }
    }



    override fun show(manager: FragmentActivity) {
        // The display event is reported after super.show, once per call, with fixed "-1" strings
        // for the host and room ids.
        super.show(manager)
        val params=HashMap<String,Any>().apply {
            put("torririx_popName_var","newGiftRecomPopup")
            put("torririx_hostId_var","-1")
            put("torririx_roomId_var","-1")
        }
        // 礼包
        SalamStatManager.getInstance().statEvent("torririx_popShow",params)

    }


    override fun dismiss() {
        // DialogController is told after the base dismissal runs, on every call, including the one
        // at the end of perform.
        super.dismiss()
        DialogController.onDialogDismissed()
    }

}
