/*
 * Fills one room chat row for a crystal award message. It binds the award user and that user's
 * bubble style, then sets the message text and a level icon. When showViewMore is set, the text is
 * built from two coloured spans and the second one can be tapped. Otherwise the text is a
 * formatted string holding the award name. The tappable span and the icon both use
 * MessageClickListener with kind 0, so either tap leads to the same handler for this message. The
 * icon drawable depends on FestivalCrystalManager.isFestival and on currentLv.
 */
package app.room.message

import android.widget.ImageView
import android.widget.TextView
import app.common.resource.ResourceHelper
import app.common2.RoomMessageProvider
import app.common.context.AppContextHolder
import app.common.span.SpannableBuilder
import app.room.adapter.RoomMemberCallback
import app.util3.FestivalCrystalManager
import app.chat.view.isRtlLocale
import segment.ClickSegment
import segment.ColorSpanText
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.m_room.model.message.CrystalAwardMessage
import com.chad.library.adapter.base.BaseViewHolder
import color.ColorResolver

/**
 * The constructor arguments go unchanged to RoomMessageProvider. This class adds only the convert
 * step for CrystalAwardMessage rows.
 */
class CrystalAwardItemProvider(callback: RoomMemberCallback, isGiving: Int,
    pageFrom: Int,
) : RoomMessageProvider(callback, isGiving, pageFrom) {
    /**
     * The holder must be a LifecycleViewHolder and the item a CrystalAwardMessage or null, or the
     * casts throw. With a null item, msg?.apply skips everything and the row is left as it was.
     */
    override fun convert(helper: BaseViewHolder?, item: Any?, position: Int) {
        val baseViewHolder = helper as LifecycleViewHolder
        val msg = item as CrystalAwardMessage?
        item.let {
            msg?.apply {
                // Without awardUser, the user binding and the bubble styling are both skipped.
                awardUser?.let { user ->
                    bindUser(baseViewHolder, user)
                    val chatBox = user.chatBox
                    val previewPic = chatBox?.previewPic
                    if (previewPic != null) {
                        // needFlip is set from the locale check before setBubble, so the bubble
                        // receives the flag already set for right-to-left locales.
                        previewPic.needFlip= previewPic.isRtlLocale()
                        baseViewHolder.getView<BubbleConstraintLayout>(R.id.room_git_container)
                            .setBubble(previewPic)
                        // A null textColor leaves the text colour unchanged. Otherwise the value
                        // is turned into an Int for setTextColor.
                        val textColor = previewPic.textColor()
                        textColor?.let {
                            baseViewHolder.setTextColor(R.id.room_message_text_view, it.toInt())
                        }
                    }
                }
                // In this branch the text is two spans: a white lead-in string and a yellow "view
                // more" string.
                if (showViewMore) {
                    baseViewHolder.getView<TextView>(R.id.room_message_text_view).let { messageTextView ->
                        SpannableBuilder().apply {
                            append(
                                ColorSpanText(
                                    ResourceHelper.getStr(
                                        R.string
                                            .explode_crystal_award_message_more
                                    )
                                ).apply {
                                    color =
                                        ColorResolver.getColor(
                                            AppContextHolder.appContext, R.color.white
                                        )
                                })
                            append(ColorSpanText(
                                ResourceHelper.getStr(R.string.explode_crystal_award_message_view_more)
                            ).apply {
                                color =
                                    ColorResolver.getColor(
                                        AppContextHolder.appContext, R.color.remix_color_yellow
                                    )
                                // Taps on the yellow segment open the award list of this message
                                // (MessageClickListener kind 0).
                                val recordsSpanSizeLookup =
                                    MessageClickListener(msg, 0)
                                // The click segment covers only the yellow span's own text and is
                                // tied to messageTextView, so taps on the white part are not
                                // routed here.
                                clickSegment = ClickSegment(text).apply {
                                    textView = messageTextView
                                    listener = recordsSpanSizeLookup
                                }
                            })
                            // The built spannable replaces the whole text, so nothing from an
                            // earlier bind stays in the view.
                            messageTextView.text = build()
                        }
                    }
                } else {
                    // awardName may be null, and then sn is null too. That null is passed to
                    // String.format as it is.
                    val sn = msg.awardName?.getName()
                    val format = String.format(
                        ResourceHelper.getStr(R.string.explode_crystal_award_message), sn
                    )
                    baseViewHolder.setText(R.id.room_message_text_view, format
                    )
                }
                // Example: during a festival, currentLv 3 gives the _gebj step 3 drawable. A
                // currentLv of null, 1 or 5 falls to the step 1 drawable in either set.
                baseViewHolder.getView<ImageView>(R.id.iv_roshambo_pk).apply {
                    setImageResource(
                        if (FestivalCrystalManager.isFestival) {
                            when (msg.currentLv?.toInt()) {
                                2 -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_2_gebj
                                }
                                3 -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_3_gebj
                                }
                                else -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_1_gebj
                                }
                            }
                        } else {
                            when (msg.currentLv?.toInt()) {
                                2 -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_2
                                }
                                3 -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_3
                                }
                                else -> {
                                    R.drawable.ic_explode_msg_item_crystal_award_step_1
                                }
                            }
                        }
                    )
                    // A tap on the icon runs the same kind 0 handler as the yellow span.
                    setOnClickListener(MessageClickListener(msg, 0))
                }
            }
        }
    }
}
