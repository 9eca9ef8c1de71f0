/*
 * Binds one gift message row in the room chat. It fills in the sender, the recipient text and the
 * gift count, then applies the sender's chat-box bubble and colors. It picks the gift image to
 * show, handling box messages differently. It lists the blind-box results in a nested list and
 * writes the lucky-gift return text. Because rows are recycled, every branch either sets or hides
 * its views, so nothing carries over from an earlier message. BlindBoxResultAdapter renders the
 * nested list, one row per blind-box gift, using the text color chosen here.
 */
package club.dratenia.mgvoice.m_room.room.websocket.roommessageadapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ImagePipelineInitializer.Companion.createViewUrlRequest
import app.chat.ui.MultiActionClickListener
import app.chat.view.isRtlLocale
import app.chat.view.setGone
import app.chat.view.showView
import app.common.context.AppContextHolder
import app.common.formatFloorTwoDecimals
import app.common.resource.ResourceHelper
import app.common2.RoomMessageProvider
import app.gift2.GiftCache
import app.gift2.resolveChannel
import app.room.adapter.RoomMemberCallback
import app.room.message.GiftMultipleComparator
import app.room.message.IgnoreErrorHandler
import app.room.message.NoOpProvider
import span.SpanItem
import span.SpanBuilder
import app.text.SafeSpannableBuilder
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.arouter.provider.gift.GiftMessageBean
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.gift.panel.GiftItemCpChatView
import club.dratenia.mgvoice.m_room.model.message.RoomGiftInfoMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import androidx.core.content.ContextCompat

class RoomGiftInfoItemProvider(
    memberCallback: RoomMemberCallback,
    viewType: Int,
    layoutId: Int
) : RoomMessageProvider(memberCallback, viewType, layoutId) {

    /**
     * The steps run in a fixed order. User and recipient text come first, then the bubble and
     * colors, then the gift or box image, then blind-box results, and last the lucky-gift text.
     * Several later steps read values set earlier, such as chatBox and giftConfig.
     */
    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        helper as LifecycleViewHolder
        item as RoomGiftInfoMessage?
        if (item == null) return
        // 用户数据
        item.mGiftMessageBean?.fromUser?.let {
            // bindUser comes from RoomMessageProvider and runs only when the bean has a fromUser.
            bindUser(helper, it)
        }
        item.mGiftMessageBean?.let { bean ->
            val sendType = bean.sendInfo?.sendType
            // A blind-box message always takes the single-recipient branch, whatever its sendType.
            // Any other sendType, including null, leaves the recipient text empty.
            helper.setText(R.id.room_message_text_view, "")
            // For sendType 2 and 3, a box message uses the "to_" string variant and any other
            // message uses the plain one.
            when {
                //直接赠送
                sendType == 1 || item.isBlindBoxMessage() -> {
                    // Only the first recipient is named. With no recipients the text stays empty
                    // from the clear above, and a null name becomes an empty string after the
                    // prefix.
                    if (bean.hasToUsers()) {
                        val name = bean.toUsers?.get(0)?.name ?: ""
                        val prefix = if (item.isBoxMessage()) {
                            mContext.getString(R.string.to)
                        } else {
                            mContext.getString(R.string.send_to)
                        }
                        helper.setText(
                            R.id.room_message_text_view,
                            "$prefix $name"
                        )
                    }
                }

                //全麦礼物
                sendType == 2 -> {
                    if (item.isBoxMessage()) {
                        helper.setText(
                            R.id.room_message_text_view,
                            mContext.getString(R.string.to_room_all_mike_user)
                        )
                    } else {
                        helper.setText(
                            R.id.room_message_text_view,
                            mContext.getString(R.string.room_all_mike_user)
                        )
                    }
                }

                //所有房间
                sendType == 3 -> {
                    if (item.isBoxMessage()) {
                        helper.setText(
                            R.id.room_message_text_view,
                            mContext.getString(R.string.to_room_all_online_user)
                        )
                    } else {
                        helper.setText(
                            R.id.room_message_text_view,
                            mContext.getString(R.string.room_all_online_user)
                        )
                    }
                }

                //指定多个用户
                sendType == 4 -> {
                    // Non-empty names are joined with commas, and a comma is added only when a
                    // later non-empty name exists. For example, names "A", "", "B" and null give
                    // the send_to string, a space, then "A,B" with no trailing comma.
                    val builder = StringBuilder()
                    builder.append(mContext.getString(R.string.send_to))
                    builder.append(" ")
                    bean.toUsers.forEachIndexed { index, user ->
                        if (!user.name.isNullOrEmpty()) {
                            builder.append(user.name)
                            if (bean.toUsers.drop(index + 1).any { !it.name.isNullOrEmpty() }) {
                                builder.append(",")
                            }
                        }
                    }
                    helper.setText(R.id.room_message_text_view, builder.toString())
                }
            }

            // Blind-box messages show giftAmount and every other message shows totalCount. A
            // missing sendInfo shows ×0.
            if (item.isBlindBoxMessage()) {
                helper.setText(
                    R.id.room_message_gift_count_view,
                    "\u00D7${bean.sendInfo?.giftAmount ?: 0}"
                )
            } else {
                helper.setText(
                    R.id.room_message_gift_count_view,
                    "\u00D7${bean.sendInfo?.totalCount ?: 0}"
                )
            }

        }

        //聊天框
        val bubbleConstraintLayout =
            helper.getView<BubbleConstraintLayout>(R.id.room_git_container)
        // The default background is set before setBubble, so a null previewPic still leaves this
        // drawable in place.
        bubbleConstraintLayout?.setDefaultBg(ResourceHelper.getDrawable(R.drawable.room_bg_message_content))

        // This is a var because box messages replace it below after its image has been used.
        var giftConfig = resolveChannel("room").findGift(item.getGiftId())
        val user = item.getUser()
        val chatBox = user?.chatBox
        // The flip flag is set before setBubble so the bubble reads the current RTL state.
        chatBox?.previewPic?.needFlip = isRtlLocale()
        bubbleConstraintLayout?.setBubble(chatBox?.previewPic)
        // These colors are applied only when previewPic supplies them. The count view has its own
        // giftTextColor.
        chatBox?.previewPic?.textColor()?.let {
            helper.setTextColor(R.id.room_message_text_view, it)
            helper.setTextColor(R.id.room_message_gift_name_box_textview, it)
        }
        chatBox?.previewPic?.giftTextColor()?.let {
            helper.setTextColor(R.id.room_message_gift_count_view, it)
        }


        // 更新礼物盒子
        val giftBoxContainer =
            helper.getView<View>(R.id.room_message_gift_box_container)
        val giftView =
            helper.getView<GiftItemCpChatView>(R.id.room_message_gift_view)

        // For a box message, the box image is loaded from the config found by getGiftId. After
        // that, giftConfig is replaced by the lookup for getGiftBoxData's id, so giftView shows
        // that second gift. Swapping these two steps would load the wrong image into the box
        // container.
        if (item.isBoxMessage()) {
            giftBoxContainer.showView()
            val boxImage = helper.getView<BaseImageView>(R.id.room_message_gift_view_box)
            createViewUrlRequest(
                boxImage, GiftCache.getGiftUrl(
                    giftConfig?.image
                )
            ).load()
            giftConfig =
                resolveChannel("room").findGift(item.getGiftBoxData()?.id)
        } else {
            giftBoxContainer.setGone()
        }
        //  礼物
        giftView.bindGift(
            giftConfig,
            IgnoreErrorHandler() as (Throwable) -> Unit,
            NoOpProvider() as () -> Unit
        )


        // 幸运礼物
        val isLucky = item.isLuckyGiftValid()
        //盲盒
        val isBlindBox = item.isBlindBoxMessage()
        //盲盒结果
        val blindBoxResult = helper.getView<RecyclerView>(R.id.rv_blindBoxResult)
        val blindBoxResults =
            item.mGiftMessageBean?.blindBoxResult
        // The list is shown only for a blind-box message whose bean has a non-empty
        // blindBoxResult. Only the first result's gifts are listed.
        if (isBlindBox && item.mGiftMessageBean != null && !blindBoxResults.isNullOrEmpty()) {
            //设置rv
            blindBoxResult?.visibility = View.VISIBLE
            blindBoxResult?.layoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            // A new layout manager and adapter are created on every bind, and rows use the bubble
            // text color or white.
            blindBoxResult?.adapter =
                BlindBoxResultAdapter(
                    item.mGiftMessageBean!!.blindBoxResult?.get(0)!!.gifts,
                    chatBox?.previewPic?.textColor() ?: Color.WHITE
                )
        } else {
            blindBoxResult?.visibility = View.GONE
        }
        val luckyTextView =
            helper.getView<BaseCoreTextView>(R.id.lucky_gift_return_text)
        val luckyIcon = helper.getView<View>(R.id.iv_lucky_gift)
        luckyIcon?.apply {
            visibility = if (isLucky) View.VISIBLE else View.GONE
            // The listener receives the whole message item together with the action value 2.
            setOnClickListener(
                MultiActionClickListener(
                    item, 2
                )
            )
        }
        helper.getView<View>(R.id.lucky_gift_place_holder)?.visibility =
            if (isLucky) View.VISIBLE else View.GONE

        val totalReturnTextMultipleView =
            helper.getView<BaseCoreTextView>(R.id.lucky_gift_return_text2)

        if (isLucky) {
            // When the layout has no lucky_gift_return_text, neither return text is changed even
            // for a lucky gift.
            if (luckyTextView != null) {
                luckyTextView.showView()
                // Cyan is applied first and replaced only when previewPic has an atColor.
                luckyTextView.setTextColor(ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.cyanText))
                chatBox?.previewPic?.atColor()?.let {
                    luckyTextView.setTextColor(it)
                }
                // This color is shared by every highlighted number and by the total line.
                val luckGiftReturnTextColor = chatBox?.previewPic?.giftTextColor()
                    ?: ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.remix_color_yellow)
                totalReturnTextMultipleView?.setTextColor(luckGiftReturnTextColor)
                // The V2 data takes precedence, and the older luckyGift is read only when
                // hasLuckGiftV2 is not true.
                if (item.mGiftMessageBean?.hasLuckGiftV2() == true) {
                    item.mGiftMessageBean?.luckyGiftV2?.let {
                        val text = SafeSpannableBuilder()
                        val details = it.details
                        if (details != null) {
                            // The details are ordered by GiftMultipleComparator and written one
                            // per line. The isNotEmpty check puts a newline only between lines, so
                            // two details give two lines with a single separator.
                            val lucyGiftList = details.sortedWith(GiftMultipleComparator())
                            lucyGiftList.forEach {
                                if (text.isNotEmpty()) text.append("\n")
                                val multiple = "${it.multiple}"
                                val count = "${it.count}"
                                val a = ResourceHelper.getFormattedString(
                                    R.string.lucky_gift_return_times,
                                    multiple,
                                    count
                                )
                                // The multiple and count strings are added as SpanItem entries
                                // that carry the return color with bold off.
                                val coloredText = SpanBuilder()
                                coloredText.context = AppContextHolder.getAppContext()
                                coloredText.text = a
                                val multipleSpan = SpanItem(multiple)
                                multipleSpan.color = luckGiftReturnTextColor
                                multipleSpan.bold = false
                                coloredText.items.add(multipleSpan)
                                val countSpan = SpanItem(count)
                                countSpan.color = luckGiftReturnTextColor
                                countSpan.bold = false
                                coloredText.items.add(countSpan)
                                text.append(coloredText.build())
                            }
                        }
                        // With null details this sets empty text, and the total line is still
                        // shown.
                        luckyTextView.text = text
                        val totalMultipleText = ResourceHelper.getFormattedString(
                            R.string.total_rewards,
                            "${it.multipleTotal}",
                            "${it.coinTotal}"
                        )
                        val totalText = SpanBuilder()
                        totalText.context = AppContextHolder.getAppContext()
                        totalText.text = totalMultipleText
                        val totalSpan = SpanItem(totalMultipleText)
                        totalSpan.color = luckGiftReturnTextColor
                        totalSpan.bold = false
                        totalText.items.add(totalSpan)
                        // The total line is colored as one span covering the whole formatted
                        // string. It is shown only in this V2 path.
                        totalReturnTextMultipleView.text = totalText.build()
                        totalReturnTextMultipleView.showView()
                    } ?: run {
                        luckyTextView.setGone()
                    }
                } else if (item.mGiftMessageBean?.hasLuckGift() == true) {
                    // The older format gives a single line with the multiple and the coin, and the
                    // coin is formatted by formatFloorTwoDecimals.
                    item.mGiftMessageBean?.luckyGift?.let {
                        val textList = ResourceHelper.getFormattedString(
                            R.string.lucky_gift_return,
                            "${it.multiple}",
                            it.coin.toDouble().formatFloorTwoDecimals()
                        )
                        val coloredText = SpanBuilder()
                        coloredText.context = AppContextHolder.getAppContext()
                        coloredText.text = textList
                        val multipleSpan = SpanItem("${it.multiple}")
                        multipleSpan.color = luckGiftReturnTextColor
                        multipleSpan.bold = false
                        coloredText.items.add(multipleSpan)
                        val coinSpan = SpanItem(it.coin.toDouble().formatFloorTwoDecimals())
                        coinSpan.color = luckGiftReturnTextColor
                        coinSpan.bold = false
                        coloredText.items.add(coinSpan)
                        luckyTextView.text = coloredText.build()
                    } ?: run {
                        luckyTextView.setGone()
                    }
                    // The total line belongs only to V2, so it is hidden on this path.
                    totalReturnTextMultipleView.setGone()
                } else {
                    luckyTextView.setGone()
                    totalReturnTextMultipleView.setGone()
                }
            }

        } else {
            // Non-lucky rows hide both return texts so recycled rows do not keep them.
            luckyTextView.setGone()
            totalReturnTextMultipleView.setGone()
        }
    }

    /**
     * The class is inner, so each instance belongs to this provider. Every row loads the gift
     * picture and shows "x" followed by the count. Both texts take textColor.
     */
    inner class BlindBoxResultAdapter(
        data: List<GiftMessageBean.BlindBoxGift>?,
        val textColor: Int
    ) :
        BaseQuickAdapter<GiftMessageBean.BlindBoxGift, BaseViewHolder>(
            R.layout.item_room_message_blind_box_result,
            data
        ) {
        override fun convert(helper: BaseViewHolder, item: GiftMessageBean.BlindBoxGift?) {
            val ivGift = helper.getView<BaseImageView>(R.id.iv_gift)
            createViewUrlRequest(
                ivGift, item?.pic ?: ""
            ).load()
            val textColor = textColor
            val tvGet = helper.getView<TextView>(R.id.tv_get)
            val tvCount = helper.getView<TextView>(R.id.tv_count)
            tvGet.setTextColor(textColor)
            tvCount.setTextColor(textColor)
            tvCount.text = "x${item?.count}"
        }
    }
}
