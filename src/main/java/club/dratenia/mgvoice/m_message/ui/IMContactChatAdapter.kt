/*
 * Binds the message-list screen, which mixes three kinds of rows: conversations
 * (ContactChatMessage), a follow-recommend block (IMRecommendPlaceHolder) and a new-visitor
 * summary (VisitorData). convert checks the item's class and fills the matching layout, reading
 * user data from UserCache and unread counts from IMDataManager. Each bind builds fresh click and
 * long-click listeners that receive this adapter and the item. The companion openChat opens a
 * conversation either as a dialog inside a room activity or as the single-chat page.
 */
package club.dratenia.mgvoice.m_message.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.binding2.ImagePipelineInitializer
import app.chat.handlers.ChatClickListener
import app.chat.handlers.ConversationDeleteListener
import app.chat.handlers.ItemTypeDelegate
import app.chat.helper.GenderTag
import app.chat.helper.TagBean
import app.chat.helper.loadAvatar
import app.chat.user.UserCache
import app.chat.view.formatMessageTime
import app.chat.view.setGone
import app.chat.view.showView
import app.common.deepLink2Uri
import app.common.wrapUnicode
import app.im.invite.ContactChatMessage
import app.net.ApiServices
import club.dratenia.lib_ui.widget.CircleNotifyView
import club.dratenia.lib_ui.widget.TextViewImageTarget
import club.dratenia.lib_ui.widget.TextViewV
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.im.IMDataManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.InRoomView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_message.model.IMRecommendPlaceHolder
import club.dratenia.mgvoice.m_message.model.VisitorData
import club.dratenia.mgvoice.m_message.ui.widget.NewVisitorView
import club.dratenia.mgvoice.m_message.ui.widget.recommend.IMFollowRecommendContainer
import com.chad.library.adapter.base.BaseViewHolder
import com.alibaba.android.arouter.launcher.ARouter
import app.util.ItemViewUtils

class IMContactChatAdapter(@JvmField val fragment: FragmentActivity?, data: ArrayList<Any>?) :
    BaseTorririxQuickAdapter<Any, BaseViewHolder>(data) {
    /**
     * Each layout id is registered as both the view type and the layout, so the two always match.
     */
    init {
        multiTypeDelegate = ItemTypeDelegate()
        multiTypeDelegate.registerItemType(R.layout.latest_chat_item, R.layout.latest_chat_item)
        multiTypeDelegate.registerItemType(
            R.layout.message_item_recommend,
            R.layout.message_item_recommend
        )

        multiTypeDelegate.registerItemType(
            R.layout.contact_new_visitor,
            R.layout.contact_new_visitor
        )
    }

    /**
     * Rows whose item is none of the three classes are left unbound.
     */
    override fun convert(helper: BaseViewHolder, obj: Any) {
        if (obj is ContactChatMessage) {
            val contact = obj.contact
            // May be null when the user is not cached; the name then falls back to contactId.
            val user = UserCache.getCachedUser(contact.contactId)
            (helper.getView<View>(R.id.name) as TextViewV).run {
                text = if (user != null && user.hasGoodProfile()) {
                    user.name
                } else {
                    contact.contactId
                }
                // The badge icon is requested as a square of the qb_px_16 size and handed to
                // TextViewImageTarget for this TextView.
                val iconPlus = user?.icon_plus
                url = iconPlus
                if (!iconPlus.isNullOrEmpty()) {
                    val size = resources.getDimensionPixelSize(R.dimen.qb_px_16)
                    ImagePipelineInitializer.createViewUrlRequest(
                        BaseImageView(context),
                        iconPlus
                    ).let {
                        it.setSize(size, size)
                        it.bitmapCallback = TextViewImageTarget(iconPlus, this, size)
                        it.load()
                    }
                } else {
                    // Rows are recycled, so without this clearing a row could keep the previous
                    // user's badge icon.
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                }
            }

            helper.getView<AvatarBoxView>(R.id.avatar).run {
                style = "imLatestChat"
                bindUser(user)
            }
            // Listeners are set on every bind so that a recycled row always refers to its current
            // item.
            helper.itemView.setOnClickListener(ChatClickListener(this, 0, obj))
            helper.getView<TextView>(R.id.desc).apply {
                val contactMessage = obj.message

                // With no last message the text becomes null and shows empty.
                text = contactMessage?.getMessageSummary()
            }

            helper.getView<TextView>(R.id.relation_time).visibility = View.GONE

            helper.getView<TextView>(R.id.relation_time).visibility =
                View.VISIBLE
            // A null timeMs leaves the time text empty.
            helper.getView<TextView>(R.id.relation_time).text =
                obj.message?.timeMs?.let { formatMessageTime(it) }

            // Only a gender tag is shown; an uncached user gives GenderTag a null gender.
            helper.getView<TagViewRecyclerView>(R.id.tag_view_recycler).setTags(
                arrayListOf(TagBean(7, GenderTag(user?.gender)))
            )

            // The read mark shows only for my own last message when contact.isShowRead is true:
            // read by the other side shows ic_msg_read, merely sent shows ic_msg_unread, and any
            // other state hides it.
            helper.getView<ImageView>(R.id.chat_read)?.let { imageView ->
                if (obj.message?.isFromMe == true && contact.isShowRead == true) {
                    imageView.showView()
                    when {
                        obj.message?.isOppositeRead() == true -> {
                            imageView.setImageResource(R.drawable.ic_msg_read)
                        }
                        obj.message?.isSent() == true -> {
                            imageView.setImageResource(R.drawable.ic_msg_unread)
                        }
                        else -> {
                            imageView.setGone()
                        }
                    }
                } else {
                    imageView.setGone()
                }
            }
            val circleNotifyView = helper.getView<CircleNotifyView>(R.id.circle_notify_id)
            // A null unread count counts as zero. Counts above 99 display as 99+, so 42 shows 42
            // and 150 shows 99+.
            val num = IMDataManager.getSessionUnreadNum(contact.contactId) ?: 0
            circleNotifyView.visibility = View.INVISIBLE
            if (num > 0) {
                circleNotifyView.setNotifyText(
                    if (num > 99) {
                        "99+"
                    } else {
                        num.toString()
                    }
                )
            }
            helper.itemView.setOnLongClickListener(ConversationDeleteListener(this, obj))

            helper.getView<InRoomView>(R.id.in_room)?.apply {
                updateUser(user)
                statTag = "messagePage"
            }
        } else if (obj is IMRecommendPlaceHolder) {
            val view = helper.itemView
            if (view is IMFollowRecommendContainer) {
                // Nothing is bound unless a lifecycle owner is found for the view.
                ItemViewUtils.findLifecycleOwner(view)?.let { lifecycleOwner ->
                    if (!view.isAnimating) {
                        // Follow users are fetched only when no recommend list is held yet.
                        if (!IMRecommendPlaceHolder.hasRecommendList()) {
                            view.changeFollowUsers(lifecycleOwner, false)
                        }
                        view.isAnimating = true
                    }
                }
            }
        } else if (obj is VisitorData) {
            val view = helper.itemView
            if (view is NewVisitorView) {
                //布局
                val namesBuilder = StringBuilder()
                // Fills the visitor header: icon, a count badge hidden at zero, one avatar per
                // filled slot, the joined names and the latest visit time.
                view.run {
                    avatarView?.let { loadAvatar(it, obj.getIcon()) }
                    circleNotify?.setNotifyText(obj.count.toString())
                    if (obj.count > 0) {
                        circleNotify?.showView()
                    } else {
                        circleNotify?.setGone()
                    }
                    // Slot i shows userList[i] when that index exists and is hidden otherwise, and
                    // a null userList hides every slot. For example, with 6 slots and 2 users,
                    // slots 0 and 1 show and slots 2 to 5 are gone.
                    for (i in 0 until visitorViewList.size) {
                        val user = if ((obj.userList?.size ?: -1) > i) {
                            obj.userList?.get(i)
                        } else null
                        // Non-empty names are joined with commas in slot order, each passed
                        // through wrapUnicode first; users beyond the number of slots are not
                        // named.
                        user?.name?.let { name ->
                            if (name.isNotEmpty()) {
                                namesBuilder.apply {
                                    if (length > 0) {
                                        append(",")
                                    }
                                    append(name.wrapUnicode())
                                }
                            }
                        }
                        visitorViewList[i].visibility = if (user != null) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        visitorViewList[i].bindAvatar(user)
                        // When there are at least five slots, slot 4 decides the more view: it
                        // shows only if a fifth user exists.
                        if (i == 4 && visitorViewList.size > 4) {
                            if (user != null) {
                                visitorMoreView?.showView()
                            } else {
                                visitorMoreView?.setGone()
                            }
                        }
                    }
                    // Uses plural text when more than one user is listed, and singular text for
                    // one user, zero users or a null list.
                    nameDescView?.setText(
                        if ((obj.userList?.size ?: 0) > 1) {
                            R.string.new_visitors
                        } else {
                            R.string.new_visitor
                        }
                    )
                    namesView?.text = namesBuilder
                    timeView?.text = obj.newVisitorAt?.let { formatMessageTime(it) }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun openChat(adapter: IMContactChatAdapter, item: Any?) {
            val activity = adapter.fragment
            if (activity != null && ApiServices.isRoomActivity(activity)) {
                // Inside a room activity the chat opens as a dialog and no page is navigated to;
                // if no dialog is returned, nothing opens.
                IMDataManager.getChatToSinglePersonDialog((item as ContactChatMessage).contact)?.show(activity)
                return
            }
            // The deep link gets no_mini_room=1 and the contact is passed as a parcelable extra.
            // In both branches the item must be a ContactChatMessage, or the cast throws.
            val uri = "/message/single_chat".deepLink2Uri()?.buildUpon()
                ?.appendQueryParameter("no_mini_room", "1")?.build()
            ARouter.getInstance().build(uri).withParcelable(
                "contact",
                (item as ContactChatMessage).contact
            ).navigation(adapter.mContext)
        }
    }
}
