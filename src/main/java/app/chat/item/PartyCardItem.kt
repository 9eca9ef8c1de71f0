/*
 * Binds a party card message into an IMPartyCardView. The card's own data binding runs first, then
 * the bubble corner radius, party details, type badge color, a marker for parties the current user
 * created, the creator avatar, the cover image, the description and the tap action. Only
 * IMPartyInfo payloads are handled; any other payload leaves the row as it was rather than hiding
 * it.
 */
package app.chat.item

import android.graphics.Color
import app.binding2.ImagePipelineInitializer
import app.chat.ui.ActionClickListener
import app.chat.user.UserCache
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import app.chat.view.clipToRoundedOutline
import app.chat.view.setGone
import app.chat.view.showView
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.widget.CommonAvatarView
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMPartyInfo
import club.dratenia.mgvoice.m_message.ui.IMViewHolder
import club.dratenia.mgvoice.m_message.ui.widget.IMPartyCardView

/**
 * 派对卡片
 */
class PartyCardItem : BaseMessageProvider() {

    override fun viewType(): Int {
        return 17
    }

    override fun layout(): Int {
        return R.layout.layout_party_card_container
    }

    override fun convert(helper: IMViewHolder?, data: IMChatMessage?, position: Int) {
        super.convert(helper, data, position)
        if (helper == null || data == null) {
            return
        }
        when (data.data) {
            is IMPartyInfo -> {
                val partyView = helper.getView<IMPartyCardView>(R.id.party)
                val user = UserCache.getCachedUser(data.contactId)
                // The adapter position and the contact from UserCache, which may be null, go to
                // the card's own binding before the steps below overwrite its views.
                partyView.bindCardData(helper.adapterPosition, user)

                val mineIcon = partyView.mineIcon
                val typeText = partyView.typeText
                val bubbleLayout = partyView.bubbleLayout
                // Rounds the bubble layout's corners with a radius read from the qb_px_20
                // dimension.
                clipToRoundedOutline(ResourceHelper.getDimensionPixelSize2(R.dimen.qb_px_20), bubbleLayout)

                val dataCard = data.data
                if (dataCard != null && dataCard is IMPartyInfo) {
                    val party = dataCard.party
                    // This block is skipped when party is null, so those views keep their previous
                    // contents. start_time is in seconds and is multiplied by 1000 before being
                    // formatted as yyyy-MM-dd HH:mm.
                    party?.let {
                        //开始时间
                        partyView.startTimeText?.text = MillisDateFormatter.format(party.start_time * 1000L, "yyyy-MM-dd HH:mm")
                        // 房间id
                        partyView.roomIdText?.text = party.room_show_id
                        // 派对介绍
                        partyView.introText?.text = party.introduction
                        // 派对标题
                        partyView.titleText?.text = party.title
                        // 派对类型
                        typeText?.text = party.type?.text

                        // -1 is the fallback when the type or its color is missing or when
                        // Color.parseColor throws on a malformed string; as an ARGB int it is
                        // opaque white.
                        var color = -1
                        try {
                            color = party.type?.color?.let { Color.parseColor(it) } ?: -1
                        } catch (e: Exception) {
                        }

                        // 更新派对类型背景色
                        typeText?.apply {
                            setBackgroudColor(color)
                        }

                        // 是否显示我创建的标签
                        val showMine = party.creatorId == UserCenterManager.getId()
                        // The marker shows only when the party's creatorId equals the current
                        // user's id from UserCenterManager.
                        if (showMine) {
                            mineIcon?.showView()
                        } else {
                            mineIcon?.setGone()
                        }

                        // 头像
                        val isNob = (party.nobleInfo?.nobleLevel ?: 0) >= 6000
                        // A creator whose noble level is 6000 or more is flagged to
                        // CommonAvatarView. Missing noble info counts as level 0, and a missing
                        // icon URL is passed as an empty string.
                        partyView.findViewById<CommonAvatarView>(R.id.avatar)?.let {
                            CommonAvatarView.bindAvatarUrl(it, party.creator_icon ?: "", isNob)
                        }
                    }
                    // 封面
                    ImagePipelineInitializer.createViewUrlRequest(
                        partyView.findViewById<BaseImageView>(R.id.image),
                        dataCard.party?.cover ?: ""
                    ).load()
                    // 描述
                    partyView.msgDescText?.text = dataCard.content
                    // With a deeplink, taps go to an ActionClickListener. Without one, the
                    // listener is cleared and clickable is reset separately, because
                    // setOnClickListener(null) leaves a view clickable from an earlier bind.
                    dataCard.deeplink?.let {
                        partyView.setOnClickListener(ActionClickListener(it, 0))
                    } ?: run {
                        partyView.setOnClickListener(null)
                        partyView.isClickable = false
                    }
                }
            }
        }
    }
}
