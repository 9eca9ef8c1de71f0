/*
 * Creates and fills a chat row for an OvoGiftInfoMsg in a multitype list. onCreateView builds an
 * OvoGiftInfoView, and onBindView reads the message's IMChatGift to set the sender-to-recipient
 * line, the gift image and the count. When the gift carries a cp config, the row shows two paired
 * avatars around the image instead of using the plain gift binding. When a sender is present, the
 * row also gets the sender's name, a tag strip, the avatar with its click and status handling, and
 * a chat bubble taken from the sender's chat box.
 */
package app.ovo

import app.chat.helper.TagBadgesBean
import app.chat.helper.TagBean
import app.chat.helper.TagFamilyMedalBean
import app.chat.helper.TagNobleBean
import app.chat.helper.TagUserBeautyBean
import app.chat.helper.PersonalLevel
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.context.NameFormatter
import app.common.resource.ResourceHelper
import app.gift.panel2.GiftItemCpChatErrorHandler
import app.gift.panel2.GiftItemCpChatInitializer
import app.gift2.GiftCache
import com.drakeet.multitype.ViewDelegate
import app.chat.view.isRtlLocale
import app.chat.view.showView
import app.image.DpConverter as DensityUtils
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserBadge
import club.dratenia.mgvoice.core.model.StoreGoodsPreview
import club.dratenia.mgvoice.core.widget.AvatarBoxLiveView
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.core.widget.TagViewRecyclerView
import club.dratenia.mgvoice.m_message.message.IMChatGift
import club.dratenia.mgvoice.ovo.call.model.OvoGiftInfoMsg
import club.dratenia.mgvoice.ovo.call.ui.chat.OvoGiftInfoView

class ChatGiftInfoBinder(typeId: Int) : ViewDelegate<OvoGiftInfoMsg, View>() {
    override fun onCreateView(context: Context): View {
        val view: View = OvoGiftInfoView(context)
        // Full parent width and content height, so each row spans the list and grows to fit its
        // text.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        return view
    }

    override fun onBindView(view: View, item: OvoGiftInfoMsg) {
        val giftView = view as OvoGiftInfoView?
        val msg = item
        val giftInfo: IMChatGift = msg.giftInfo
        val toUserList = giftInfo.toUser
        // Only the first recipient is named. A null list leaves the name empty.
        val toUserName = toUserList?.get(0)?.name ?: ""
        val fromUser = giftInfo.fromUser
        val fromUserName = fromUser?.name ?: ""
        // The text is sender, space, the send_to string, space, recipient. With both users null it
        // is just the send_to string with a space on each side.
        val builder = StringBuilder(fromUserName).append(" ")
            .append(ResourceHelper.getString2(R.string.send_to))
            .append(" ").append(toUserName)
        // Each sub-view of OvoGiftInfoView is nullable, so each part is set only when its view
        // exists.
        if (null != giftView!!.messageView) {
            giftView.messageView!!.text = builder
        }
        if (null != giftView.giftView) {
            val giftViewInner = giftView.giftView
            val giftResBean = giftInfo.giftResBean
            val errorHandler = GiftItemCpChatErrorHandler()
            val initializer = GiftItemCpChatInitializer()
            val binding = giftViewInner!!.binding
            // With no giftResBean the gift image area is not touched.
            if (null != giftResBean) {
                val cpConfig = giftResBean.cpConfig
                // Without a cp config the gift goes through the standard bindGift path with the
                // same handler and initializer. With one, the paired layout below is used instead.
                if (null == cpConfig) {
                    giftViewInner.bindGift(giftResBean, errorHandler, initializer)
                } else {
                    // binding may be null. In that case these show calls and the avatar binds do
                    // nothing, while loadImage still runs.
                    binding?.ivGiftBoxGiftImage?.showView()
                    binding?.ivGiftBoxGiftLeftContainer?.showView()
                    binding?.ivGiftBoxGiftRightContainer?.showView()
                    binding?.ivGiftBoxGiftLeft?.showView()
                    binding?.ivGiftBoxGiftRight?.showView()
                    // The URL comes from GiftCache for the gift's image field and is passed along
                    // with the gift id.
                    giftViewInner.loadImage(
                        giftResBean.id,
                        GiftCache.getGiftUrl(giftResBean.image),
                        errorHandler,
                        initializer
                    )
                    val leftUser = cpConfig.leftUser
                    val rightUser = cpConfig.rightUser
                    // The left avatar gets leftUser with the female placeholder drawable, and the
                    // right gets rightUser with the male one.
                    binding?.ivGiftBoxGiftLeft?.let { CommonAvatarView.bindAvatar(
                        it, leftUser,
                        placeholderRes = R.drawable.ic_placeholder_user_avatar_female
                    ) }
                    binding?.ivGiftBoxGiftRight?.let { CommonAvatarView.bindAvatar(
                        it, rightUser,
                        placeholderRes = R.drawable.ic_placeholder_user_avatar_male
                    ) }
                }
            }
        }

        // Bind gift count
        if (null != giftView.giftCountView) {
            val info = giftInfo.sendInfo
            // A missing sendInfo or totalCount shows zero. For example, totalCount 5 gives "×5"
            // and null gives "×0".
            giftView.giftCountView!!.text = "×" + (info?.totalCount ?: 0)
        }
        // Everything below depends on the sender. With no fromUser, the name, tags, avatar and
        // bubble are not bound.
        if (fromUser != null) {
            val textView = giftView.findViewById<TextView>(R.id.ovo_gift_name_view)
            val name = NameFormatter.format(fromUser.name)
            textView.text = name
            // Tags are added in a fixed order: badges (4), level (11), noble (12), beauty (13),
            // showing medals (4), family (15). A sender with two badges, one medal and no noble or
            // family gives codes 4, 4, 11, 13, 4.
            val tags: MutableList<TagBean> = ArrayList()
            val list = fromUser.badgeVIconsNew
            if (list != null) {
                for (userBadge in list) {
                    val bean = TagBadgesBean(userBadge)
                    tags.add(TagBean(4, bean))
                }
            }
            // Level and beauty tags are added for every sender. The other tags depend on non-null
            // fields.
            val personalLevel = PersonalLevel(fromUser.level)
            tags.add(TagBean(11, personalLevel))
            val nobleIcon = fromUser.nobleIcon
            if (nobleIcon != null) {
                val nobleMedalBean = TagNobleBean(nobleIcon)
                tags.add(TagBean(12, nobleMedalBean))
            }
            val beautyBean = TagUserBeautyBean(
                fromUser.isBeautyId, fromUser.isNobleBeautyId
            )
            tags.add(TagBean(13, beautyBean))
            val showingMedal = fromUser.showingMedal
            if (showingMedal != null) {
                for (medal in showingMedal) {
                    // Each medal is wrapped in a UserBadge so it can use TagBadgesBean and the
                    // same code 4 as the badge icons.
                    val badge = UserBadge(medal)
                    val bean = TagBadgesBean(badge)
                    tags.add(TagBean(4, bean))
                }
            }
            val family = fromUser.family
            if (family != null) {
                val tagFamilyMedalBean = TagFamilyMedalBean(family)
                tags.add(TagBean(15, tagFamilyMedalBean))
            }
            val tagViewRecyclerView =
                giftView.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler)
            tagViewRecyclerView.setTags(tags)
            val avatarView = giftView.findViewById<AvatarBoxLiveView>(R.id.ovo_gift_avatar)
            if (avatarView != null) {
                // The click passes the sender to UserHomeClickListener. The offset is 35dp on each
                // axis, converted by dp2px. The shut-up status is set with false before the avatar
                // starts observing the sender.
                avatarView.setOnClickListener(UserHomeClickListener(fromUser))
                avatarView.style = "roomChatPage"
                val defaultStartX = DensityUtils.dp2px(35f)
                val defaultStartY = DensityUtils.dp2px(35f)
                avatarView.resetOffset(
                    Point(defaultStartX, defaultStartY)
                )
                avatarView.updateShutUpStatus(fromUser, false)
                avatarView.observeUser(fromUser)
            }
            // The tag recycler is looked up again and given a GiftInfoClickListener. The safe call
            // skips this when the view is not found.
            val view = giftView.findViewById<TagViewRecyclerView>(R.id.tag_view_recycler)
            view?.setOnClickListener(GiftInfoClickListener())
            val chatBox = fromUser.chatBox
            // The bubble preview comes only from the sender's chatBox. Without one, no bubble or
            // text color is set.
            var previewPic: StoreGoodsPreview? = null
            if (chatBox != null) {
                previewPic = chatBox.previewPic
            }
            if (previewPic != null) {
                // needFlip is set from the view's RTL check before the preview is handed to the
                // container.
                previewPic.needFlip = giftView.isRtlLocale()
                if (giftView.container != null) {
                    giftView.container!!.setBubble(previewPic)
                }
                // Only a non-null text color from the preview recolors messageTextView, which is
                // separate from messageView above.
                if (previewPic.textColor() != null) {
                    if (giftView.messageTextView != null) {
                        val textColor = previewPic.textColor()!!
                        giftView.messageTextView!!.setTextColor(textColor)
                    }
                }
            }
        }
    }
}
