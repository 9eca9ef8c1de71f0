/*
 * Builds a bottom sheet that shows a room's avatar, owner, family medal, notice and a horizontal
 * strip of members, then fits its buttons to the viewer's role in the room. The room bean, the
 * viewer's room info, the member loader, the member list and its adapter are each created on first
 * use by supplier objects bound to this dialog. initViews looks up the views, starts the member
 * page load and picks a role branch, and only those branches call bindListeners. The member loader
 * reports back through the PageDataView callbacks. followRoom and unfollowRoom update the local
 * collected flag, redraw the follow button and broadcast the change on the event bus.
 */
package club.dratenia.mgvoice.m_room.room.room_info_dialog

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import c6.ImagePickerLauncher
import app.chat.helper.loadRoomAvatar
import app.chat.view.enableMarquee
import app.chat.view.gone
import app.chat.view.showView
import app.common.getScreenRect
import app.common.withHttpContext
import app.paging.PageDataView
import app.paging.PagedDataLoader
import app.room.api.CollectRoom
import app.room.api.unCollectRoom
import app.room.info.ArrayListSupplier
import app.room.info.InviteOrChatClickListener
import app.room.info.MemberListClickListener
import app.room.info.RoomActionClickListener
import app.room.info.RoomEditOrOvoSettingsListener
import app.room.info.RoomInfoActionListener
import app.room.info.RoomInfoRoomSupplier
import app.room.info.RoomInfoUserInfoSupplier
import app.room.info.RoomMemberAdapterFactory
import app.room.info.RoomMemberUrlSupplier
import app.room.info.MultiClickListener
import app.room.info.UnJoinClickListener
import roominfo.RoomMemberItemClickListener
import roominfo.FollowRoomClickListener
import app.ui.tabs.NavigationClickListener
import app.stat.PopShowStat
import app.image.DpConverter.dp2px as dp2Px
import eventbus.EventBus

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.core.model.FullRoomBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.FamilyMedalView
import club.dratenia.mgvoice.m_room.model.RoomCollectInfo
import club.dratenia.mgvoice.m_room.model.RoomMemberBean
import club.dratenia.mgvoice.m_room.model.UserInRoomInfo
import club.dratenia.mgvoice.m_room.room.RoomActivity

import java.util.HashMap

class RoomInfoDialog : BaseDialogFragment(), PageDataView<RoomMemberBean> {

    /**
     * Each value is built once, on first access, by the supplier given this dialog, and is cached
     * by lazy for the dialog's lifetime.
     */
    private val userInRoomInfoLazy by lazy(RoomInfoUserInfoSupplier(this))
    private val roomBeanLazy by lazy(RoomInfoRoomSupplier(this))
    /**
     * The member loader is used both to fetch member pages into showData and to fill the member
     * count text.
     */
    private val memberCountLazy by lazy(RoomMemberUrlSupplier(this) as () -> PagedDataLoader<RoomMemberBean>)
    private val memberList by lazy(ArrayListSupplier())
    private val memberAdapter by lazy(RoomMemberAdapterFactory(this))
    var familyMedalView: FamilyMedalView? = null
    var joinButton: DrawableButton? = null
    var followButton: DrawableButton? = null
    var reportButton: ImageView? = null
    var avatarView: BaseImageView? = null
    var membersRecyclerView: RecyclerView? = null
    var membersLayout: ConstraintLayout? = null
    var memberCountView: TextView? = null

    /**
     * Each access returns the same cached lazy value, cast to its expected type.
     */
    fun getRoomBean(): FullRoomBean? = roomBeanLazy as FullRoomBean?

    fun getUserInRoomInfo(): UserInRoomInfo? = userInRoomInfoLazy as UserInRoomInfo?

    fun getMemberList() = memberList as ArrayList<RoomMemberBean>

    /**
     * The adapter must be the same object as memberList's consumer so that notifyDataSetChanged in
     * showData shows the refilled list.
     */
    private fun getMemberAdapter() = memberAdapter as RoomMemberAdapter

    override fun getLayoutId() = R.layout.room_dialog_room_info

    override fun getGravity() = Gravity.BOTTOM

    override fun getWidthLayout() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeightLayout() = ViewGroup.LayoutParams.WRAP_CONTENT

    /**
     * Must run after initViews has assigned the view fields: every call here is null-safe, so a
     * view that was not found is skipped without error.
     */
    fun bindListeners() {
        getMemberAdapter()?.setOnItemClickListener(RoomMemberItemClickListener(this))
        membersRecyclerView?.layoutManager =
            LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
        this.membersRecyclerView?.adapter = this.getMemberAdapter()
        this.membersLayout?.setOnClickListener(MemberListClickListener(this, 0))
        this.avatarView?.setOnClickListener(RoomInfoActionListener(this))
        this.reportButton?.setOnClickListener(RoomActionClickListener(this, 0))
    }

    /**
     * Replaces the whole member list with the given page and redraws the strip; isFirstPage is not
     * consulted, so each delivered page overwrites the previous one.
     */
    override fun showData(data: MutableList<RoomMemberBean>, isFirstPage: Boolean) {
        this.memberCountView?.text =
            memberCountLazy.pageIndex.toString()
        this.getMemberList()?.let { it.clear(); it.addAll(data) }
        this.getMemberAdapter()?.notifyDataSetChanged()
    }

    override fun onError(throwable: Throwable?) {
        throwable?.printStackTrace()
    }

    /**
     * Left empty, so only pages delivered through showData appear in the strip.
     */
    override fun appendData(data: MutableList<RoomMemberBean>, isFirstPage: Boolean) {
    }

    override fun getLiftCycleOwner(): LifecycleOwner = this

    /**
     * A true is_collected shows the "followed" style with a navigation click. False, or a missing
     * user info, shows the "follow" style whose click starts the follow flow. Called from the role
     * branches and again after each follow or unfollow.
     */
    fun updateFollowButton() {
        if (followButton != null) {
            if (getUserInRoomInfo()?.is_collected == true) {
                followButton?.setBackgroundResource(R.drawable.bg_button_negative)
                followButton?.setTextColor(resources.getColor(R.color.secondaryText))
                followButton?.text = getString(R.string.followed)
                followButton?.setDrawable(
                    resources.getDrawable(R.drawable.ic_room_dialog_done),
                    dp2Px(24f),
                    dp2Px(24f)
                )
                followButton?.setOnClickListener(NavigationClickListener(this, 1))
            } else {
                followButton?.setBackgroundResource(R.drawable.bg_follow_button_positive)
                followButton?.setTextColor(resources.getColor(R.color.white))
                followButton?.text = getString(R.string.follow)
                followButton?.setDrawable(
                    resources.getDrawable(R.drawable.ic_room_dialog_follow),
                    dp2Px(24f),
                    dp2Px(24f)
                )
                followButton?.setOnClickListener(FollowRoomClickListener(this, 0))
            }
        }
    }

    /**
     * Runs in a fixed order: find the views, load room details and members, set up the notice,
     * then leave at once if there is no user info or pick a role branch, and finally report the
     * popup.
     */
    override fun initViews(view: View?) {
        familyMedalView = view?.findViewById(R.id.room_family_medal_view)
        joinButton = view?.findViewById(R.id.visitor_operations_join)
        followButton = view?.findViewById(R.id.visitor_operations_follow)
        reportButton = view?.findViewById(R.id.room_info_report)
        avatarView = view?.findViewById(R.id.room_info_avatar)
        membersRecyclerView = view?.findViewById(R.id.members_layout_recycler_view)
        membersLayout = view?.findViewById(R.id.members_layout_member)
        memberCountView = view?.findViewById(R.id.members_layout_member_count)

        //room details start
        val roomTitleView = view?.findViewById<BaseCoreTextView>(R.id.room_title_id)
        val noticeContainerView =
            view?.findViewById<LinearLayout>(R.id.room_notice_container)
        val noticeContentView = view?.findViewById<BaseCoreTextView>(R.id.room_notice_content)
        val ownerNickView = view?.findViewById<BaseCoreTextView>(R.id.room_info_user_name)
        val ownerNumberView =
            view?.findViewById<TextView>(R.id.room_info_user_id)
        val membersContainer =
            view?.findViewById<ConstraintLayout>(R.id.room_dialog_members_container)
        val visitorContainer =
            view?.findViewById<ConstraintLayout>(R.id.room_dialog_visitor_operations_container)
        val ownerContainer =
            view?.findViewById<ConstraintLayout>(R.id.room_dialog_owner_container)
        val roomSettingButton =
            view?.findViewById<DrawableButton>(R.id.owner_operations_room_setting)

        // All of this is skipped when there is no room bean, so no member page is requested and
        // the avatar, owner and medal views keep their layout defaults.
        getRoomBean()?.let {
            // The page size is set before refresh so that the first request asks for six members.
            memberCountLazy.params.pageSize = 6
            memberCountLazy.refresh()
            // A null icon is passed as an empty string rather than skipping the avatar load.
            avatarView?.let { view -> loadRoomAvatar(view, it.getIcon() ?: "", rounded = false) }
            ownerNickView?.text = it.nick
            ownerNumberView?.text = it.showIdWithPrefix()
            // The medal and its marquee and click are set only when the room has a family.
            it.family?.apply {
                familyMedalView?.setFamilyMedal(this)
                familyMedalView?.nameView.enableMarquee()
                familyMedalView?.setOnClickListener(MultiClickListener(this, 0))
            }

        }

        // The notice is hidden first and shown again only when the announcement title is
        // non-empty; a null or "" title keeps it hidden.
        noticeContainerView.gone()

        getRoomBean()?.apply {
            var title = this.announce_title
            var content = this.announce_content

            if (!TextUtils.isEmpty(title)) {
                noticeContainerView.showView()
            }

            roomTitleView?.text = title
            noticeContentView?.text = content
            // Add movement methods besides.
            noticeContentView?.movementMethod = ScrollingMovementMethod.getInstance()
            roomTitleView?.movementMethod = ScrollingMovementMethod.getInstance()

        }
        // Without user info the dialog closes before any role UI is set and before the popup
        // report below.
        if (getUserInRoomInfo() == null) {
            this.dismiss()
            return
        }
        // "owner" gets the owner controls, an empty role is treated as a visitor who has not
        // joined, and "admin", "super" and "member" as joined users. Any other role, including
        // null, dismisses the dialog, but execution still reaches the popup report after the when.
        when (getUserInRoomInfo()?.role) {
            "owner" -> {
                membersContainer.showView()
                ownerContainer.showView()
                roomSettingButton?.setOnClickListener(RoomEditOrOvoSettingsListener(this, 0))
                // The owner's own room hides the report button, while the other role branches show
                // it.
                reportButton?.visibility = View.GONE
                bindListeners();
            }
            "" -> {
                membersContainer.showView()
                visitorContainer.showView()
                this.updateFollowButton();
                // The role is already "" in this branch, so the join styling below is what runs
                // here.
                if (getUserInRoomInfo()?.role == "") {
                    this.joinButton?.setTextColor(resources.getColor(R.color.white))
                    this.joinButton?.setBackgroundResource(R.drawable.bg_join_button_positive)
                    // Example: a cost of 50 formats the join_with_gold template with 50, and 0 or
                    // less shows join_for_free. When the cost is null the button keeps its layout
                    // text.
                    getRoomBean()?.gold_cost_for_member?.let {
                        if (it > 0) {
                            val template = getString(R.string.join_with_gold)
                            this.joinButton?.text = String.format(template, it)
                        } else {
                            this.joinButton?.text = getString(R.string.join_for_free)
                        }
                    }
                    this.joinButton?.setDrawable(
                        resources.getDrawable(R.drawable.ic_room_dialog_join),
                        dp2Px(24f),
                        dp2Px(24f)
                    )
                    this.joinButton?.setOnClickListener(InviteOrChatClickListener(this, 0))
                } else {
                    this.joinButton?.setBackgroundResource(R.drawable.bg_button_negative)
                    this.joinButton?.setTextColor(resources.getColor(R.color.secondaryText))
                    this.joinButton?.text = getString(R.string.joined)
                    this.joinButton?.setDrawable(
                        resources.getDrawable(R.drawable.ic_room_dialog_done),
                        dp2Px(24f),
                        dp2Px(24f)
                    )
                    this.joinButton?.setOnClickListener(UnJoinClickListener(this))
                }
                reportButton?.visibility = View.VISIBLE
                bindListeners();
            }

            "admin",
            "super",
            "member" -> {
                membersContainer.showView()
                visitorContainer.showView()
                this.updateFollowButton();
                // The role here is "admin", "super" or "member", never "", so the else path runs:
                // joined styling and an unjoin click.
                if (getUserInRoomInfo()?.role == "") {
                    this.joinButton?.setTextColor(resources.getColor(R.color.white))
                    this.joinButton?.setBackgroundResource(R.drawable.bg_join_button_positive)
                    getRoomBean()?.gold_cost_for_member?.let {
                        if (it > 0) {
                            val template = getString(R.string.join_with_gold)
                            this.joinButton?.text = String.format(template, it)
                        } else {
                            this.joinButton?.text = getString(R.string.join_for_free)
                        }
                    }
                    this.joinButton?.setDrawable(
                        resources.getDrawable(R.drawable.ic_room_dialog_join),
                        dp2Px(24f),
                        dp2Px(24f)
                    )
                    this.joinButton?.setOnClickListener(InviteOrChatClickListener(this, 0))
                } else {
                    this.joinButton?.setBackgroundResource(R.drawable.bg_button_negative)
                    this.joinButton?.setTextColor(resources.getColor(R.color.secondaryText))
                    this.joinButton?.text = getString(R.string.joined)
                    this.joinButton?.setDrawable(
                        resources.getDrawable(R.drawable.ic_room_dialog_done),
                        dp2Px(24f),
                        dp2Px(24f)
                    )
                    this.joinButton?.setOnClickListener(UnJoinClickListener(this))
                }
                reportButton?.visibility = View.VISIBLE
                bindListeners();
            }

            else -> {
                this.dismiss();
            }
        }

        // Reached after every role branch, including the one that dismisses.
        context?.let { PopShowStat.reportPopShowForContext(it, "roomMess") }

    }

    /**
     * 发起关注房间操作
     */
    suspend fun followRoom() {
        // Any?.toString() turns a missing bean or id into the string "null", which is then sent as
        // the room id.
        val roomId = getRoomBean()?.id.toString()
        val request = withHttpContext { CollectRoom(roomId) }
        // The stat event is sent only when the collect request returns a non-null result.
        if (request != null) {
            getRoomBean()?.let {
                val args: MutableMap<String?, Any?> = HashMap()
                args["torririx_roomId_var"] = it.id
                // Falls back to "unkown" when the dialog is not hosted in a RoomActivity or the
                // source name is null.
                args["torririx_roomPos_var"] =
                    (activity as? RoomActivity)?.getRoomSourceName() ?: "unkown"
                args["torririx_hostId_var"] = it.creator_id
                args["torririx_collectWay_var"] = "box"
                SalamStatManager.getInstance().statEvent(
                    "torririx_collectRoom",
                    args
                )
            }
        }
        // The collected flag is set after the request whether or not it returned a result, so the
        // button switches to "followed" in both cases.
        getUserInRoomInfo()?.is_collected = true;
        updateFollowButton()
        // Listeners get the room id, or an empty string when the bean or id is missing, with true
        // for collected.
        EventBus.post("tag_room_collect", RoomCollectInfo(getRoomBean()?.id ?: "", true))
    }

    /**
     * 发起取消关注房间操作
     */
    suspend fun unfollowRoom() {
        val roomId = getRoomBean()?.id.toString()
        // The request result is not checked, and the local flag is cleared afterwards in every
        // case that returns normally.
        withHttpContext { unCollectRoom(roomId) }
        getUserInRoomInfo()?.is_collected = false;
        updateFollowButton()
        EventBus.post("tag_room_collect", RoomCollectInfo(getRoomBean()?.id ?: "", false))
    }

    companion object {
        @JvmStatic
        fun showAvatarPreview(dialog: RoomInfoDialog) {
            // The preview list holds one image, the room's real icon URL, and the index passed
            // right after it selects that image.
            val list = arrayListOf(ImageInfo(dialog.getRoomBean()?.getRealIconUrl()))
            // The avatar's screen rect is passed as a one-element array when getScreenRect returns
            // one, otherwise null is passed.
            ImagePickerLauncher.startImageDelete(
                dialog.mContext,
                list,
                0,
                231,
                null,
                0,
                getScreenRect(dialog.avatarView)?.let { arrayOf(it) }
            )
        }
    }

}
