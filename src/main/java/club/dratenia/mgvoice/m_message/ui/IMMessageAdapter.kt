/*
 * Chat-history adapter that picks a row layout for each message. getViewType turns each message's
 * type, and for many types whether the message is from me, into a view type. registerItemProvider
 * installs the item providers that render those view types. Four of the providers receive
 * recommendHandler when they are created, so the handler has to be set before providers are
 * registered.
 */
package club.dratenia.mgvoice.m_message.ui

import app.chat.handlers2.ChatMessageCallbacks
import app.chat.handlers2.ChatMessageItemCallback
import app.chat.item.BlackTipsProvider
import app.chat.item.ChatGoodAskSendFromMeAltProvider
import app.chat.item.ChatGoodAskSendFromMeProvider
import app.chat.item.ChatGoodAskSendToMeAltProvider
import app.chat.item.ChatGoodAskSendToMeProvider
import app.chat.item.CommonInviteReceiveItem
import app.chat.item.CommonInviteSendItem
import app.chat.item.CpBeInvitedProvider
import app.chat.item.CpCertificateChatProvider
import app.chat.item.CpInviteProvider
import app.chat.item.CpTipsChatProvider
import app.chat.item.CreateAgencyBeInvitedProvider
import app.chat.item.CreateAgencyInviteProvider
import app.chat.item.GiftReceiveChatProvider
import app.chat.item.GiftRecommendItem
import app.chat.item.GiftSendItem
import app.chat.item.OfficialCueProvider
import app.chat.item.OfficialTextBigImageProvider
import app.chat.item.OfficialTextLittleImageProvider
import app.chat.item.OfficialTextProvider
import app.chat.item.ExplodeCrystalNoticeProvider
import app.chat.item.OvoInfoFromMeProvider
import app.chat.item.OvoInfoToMeProvider
import app.chat.item.PartyCardItem
import app.chat.item.PkInviteReceiveItem
import app.chat.item.PkInviteSendItem
import app.chat.item.SystemChatProvider
import app.chat.item.TemplateRankRewardProvider
import app.chat.item.UnknownChatProvider
import app.chat.item.UserCardProvider
import app.chat.item.UserChatProvider
import app.chat.item.UserImageChatProvider
import app.chat.item.VoiceProvider
import app.chat.item.VoiceReceiveChatProvider
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMContact

class IMMessageAdapter(contact: IMContact, messages: ArrayList<IMChatMessage>?) :
    BaseIMAdapter(contact, messages) {

    /**
     * Read only when registerItemProvider runs; reassigning it afterwards does not reach the
     * providers already created.
     */
    var recommendHandler: ChatMessageItemCallback? = null

    var messageHandler: ChatMessageCallbacks? = null

    // maps the message type (and its direction) to the view type of its item provider
    override fun getViewType(entity: IMChatMessage): Int {
        // Types split by direction give different view types for my messages and received ones:
        // type 201 from me maps to 9, and from the other side to 8. Types such as 1 or 203 map to
        // one view type either way, and any unlisted type yields -1.
        return with(entity) {
            when (type) {
                -10086 -> 15
                1 -> 1
                2 -> 2
                3 -> if (this.isFromMe) 25 else 26
                5 -> 3
                6 -> if (this.isFromMe) 20 else 19
                100 -> 4
                // Type 101 from me maps to 51, not to a number next to 5, so view type numbers are
                // not grouped by message type.
                101 -> if (this.isFromMe) 51 else 5
                102 -> 6
                103 -> 7
                105 -> 16
                106 -> 18
                201 -> if (this.isFromMe) 9 else 8
                202 -> if (this.isFromMe) 11 else 10
                203 -> 12
                204 -> if (this.isFromMe) 13 else 14
                205 -> 17
                206 -> if (this.isFromMe) 21 else 22
                207 -> 23
                208 -> 24
                209 -> if (this.isFromMe) 27 else 28
                212 -> if (this.isFromMe) 29 else 30
                213 -> if (this.isFromMe) 31 else 32
                214 -> 33
                215 -> 34
                else -> -1
            }

        }
    }

    /**
     * No view type is passed here, so each provider has to carry the view type it renders,
     * matching a value that getViewType returns.
     */
    override fun registerItemProvider() {
        mProviderDelegate.run {
            registerProvider(UserChatProvider())
            registerProvider(UserImageChatProvider())
            registerProvider(SystemChatProvider())
            registerProvider(OfficialTextProvider())
            registerProvider(OfficialTextProvider.OfficialTextAltProvider())
            registerProvider(OfficialTextLittleImageProvider())
            registerProvider(OfficialTextLittleImageProvider.FromMeProvider())
            registerProvider(OfficialTextBigImageProvider())
            registerProvider(OfficialCueProvider())
            registerProvider(BlackTipsProvider())
            registerProvider(ChatGoodAskSendToMeProvider())
            registerProvider(ChatGoodAskSendFromMeProvider())
            registerProvider(ChatGoodAskSendToMeAltProvider())
            registerProvider(ChatGoodAskSendFromMeAltProvider())
            registerProvider(GiftReceiveChatProvider())
            registerProvider(GiftSendItem())
            registerProvider(GiftRecommendItem())
            registerProvider(OvoInfoFromMeProvider())
            registerProvider(OvoInfoToMeProvider())
            registerProvider(PartyCardItem())
            registerProvider(UserCardProvider())
            registerProvider(UnknownChatProvider())
            registerProvider(CpInviteProvider())
            // CpBeInvitedProvider, CreateAgencyBeInvitedProvider, CommonInviteReceiveItem and
            // PkInviteReceiveItem get recommendHandler, and a null handler is passed on as null.
            registerProvider(CpBeInvitedProvider(recommendHandler))
            registerProvider(CpTipsChatProvider())
            registerProvider(CpCertificateChatProvider())
            registerProvider(VoiceProvider())
            registerProvider(VoiceReceiveChatProvider())
            registerProvider(CreateAgencyInviteProvider())
            registerProvider(CreateAgencyBeInvitedProvider(recommendHandler))
            registerProvider(CommonInviteSendItem())
            registerProvider(CommonInviteReceiveItem(recommendHandler))
            registerProvider(PkInviteSendItem())
            registerProvider(PkInviteReceiveItem(recommendHandler))
            registerProvider(ExplodeCrystalNoticeProvider())
            registerProvider(TemplateRankRewardProvider())
        }

    }


}
