/*
 * Binds rock-paper-scissors game messages in the room chat from the message's content. msgStatus 1
 * shows the initiator's open challenge with the fee and a PK button whose image and click listener
 * depend on isGameCanPk. msgStatus 2 shows the outcome, styled by one player's chat box, with the
 * won amount except on a tie, and swaps the PK button for the accepted marker. Any other
 * msgStatus, a null item or null content sets nothing on the holder.
 */
package app.room.message

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.resource.ResourceHelper
import app.chat.view.enableView
import app.chat.view.setGone
import app.chat.view.showView
import app.common2.RoomMessageProvider
import app.image.StringFormatter
import app.room.adapter.RoomMemberCallback
import club.dratenia.lib_ui.widget.recyclerview.LifecycleViewHolder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.widget.BubbleTextView
import club.dratenia.mgvoice.m_room.model.message.game.roshambo.RoomRoshamboGameMessage
import com.chad.library.adapter.base.BaseViewHolder

class RoshamboMessageProvider constructor(adapter: RoomMemberCallback?, layoutRes: Int, layoutId: Int) :
    RoomMessageProvider(adapter, layoutRes, layoutId) {
    /**
     * Inside the nested apply blocks `this` is the RoomRoshamboGame content, or the previewPic
     * inside the chat-box blocks, and the provider is reached as this@RoshamboMessageProvider.
     */
    override fun convert(helper: BaseViewHolder, item: Any?, position: Int) {
        helper as LifecycleViewHolder
        // The cast lets null through but throws for an item of another type.
        val roshambo = (item as RoomRoshamboGameMessage?)
        roshambo?.apply {
            content?.apply {
                // 1 binds an open challenge and 2 binds a finished game; the same holder may have
                // shown either state before, so each branch sets the visibility of both PK views.
                when (msgStatus) {
                    1 -> {
                        // With no initiator, user binding and bubble styling are skipped and the
                        // holder keeps what it had.
                        initiatorUser?.let { user ->
                            bindUser(helper, user)

                            user.chatBox?.previewPic?.apply {
                                helper.getView<BubbleConstraintLayout>(R.id.room_git_container)
                                    .setBubble(this)
                                // Each color is applied only when the chat box defines it;
                                // otherwise the view keeps its current color.
                                val textColor = this.textColor()
                                if (textColor != null) {
                                    helper.setTextColor(R.id.room_message_text_view, textColor.toInt())
                                }

                                val giftTextColor = this.giftTextColor()
                                if (giftTextColor != null) {
                                    helper.setTextColor(R.id.tv_roshambo_beans, giftTextColor.toInt())
                                }
                            }
                        }

                        val textView = helper.getView<BubbleTextView>(R.id.room_message_text_view)
                        textView.text = ResourceHelper.getString(R.string.mini_game_roshambo_initiate)
                        // The fee goes into tv_roshambo_beans, the same view that shows the won
                        // amount once the game ends.
                        helper.setText(R.id.tv_roshambo_beans, getFeeBeansShow())

                        // The accepted marker is hidden while the challenge is still open.
                        helper.getView<View>(R.id.iv_roshambo_pk_accept).setGone()
                        val roshamboPk = helper.getView<ImageView>(R.id.iv_roshambo_pk)
                        // Both branches leave the button visible and enabled, and only the image
                        // and listener differ. A tap on a challenge that can't be joined therefore
                        // still reaches RoshamboPkDisabledClickListener, which logs the reason and
                        // reports it.
                        if (isGameCanPk()) {
                            roshamboPk.showView()
                                .enableView()
                                ?.setImageResource(R.drawable.ic_mini_game_roshambo_pk_valid)
                            // Setting the listener on each bind replaces the one from the holder's
                            // previous message.
                            roshamboPk.setOnClickListener(RoomRoshamboPkClickListener(this, this@RoshamboMessageProvider))
                        } else {
                            roshamboPk.showView()
                                .enableView()
                                ?.setImageResource(R.drawable.ic_mini_game_roshambo_pk_invalid)
                            roshamboPk.setOnClickListener(
                                RoshamboPkDisabledClickListener(
                                    this, this@RoshamboMessageProvider, message = roshambo
                                )
                            )
                        }
                    }
                    2 -> {
                        // The result text reuses the same text view as the challenge text.
                        val roshamboMessageContent = helper.getView<BubbleTextView>(R.id.room_message_text_view)
                        // An unmatched pkResult leaves text, styling and the amount untouched, but
                        // the PK views below are still switched.
                        when (pkResult) {
                            1 -> {//发起者胜
                                // The initiator won, so the row takes the initiator's chat box.
                                initiatorUser?.let { user ->
                                    bindUser(helper, user)
                                    user.chatBox?.previewPic?.apply {
                                        helper.getView<BubbleConstraintLayout>(R.id.room_git_container)
                                            .setBubble(this)
                                        val textColor = this.textColor()
                                        if (textColor != null) {
                                            helper.setTextColor(R.id.room_message_text_view, textColor.toInt())
                                        }

                                        val giftTextColor = this.giftTextColor()
                                        if (giftTextColor != null) {
                                            helper.setTextColor(R.id.tv_roshambo_beans, giftTextColor.toInt())
                                        }
                                    }
                                }
                                // The win string is filled with the other player's name: here the
                                // acceptor's, and in the next case the initiator's.
                                roshamboMessageContent.text = StringFormatter.format(
                                    ResourceHelper.getString(R.string.mini_game_roshambo_result_win),
                                    getAcceptUserName()
                                )
                                // Shown again because a holder last bound to a tie has this
                                // container gone.
                                helper.getView<View>(R.id.ll_roshambo_beans_container).showView()
                                // Here tv_roshambo_beans is itself made visible before its text is
                                // set to the won amount.
                                helper.getView<TextView>(R.id.tv_roshambo_beans).showView()?.text = getWinFeeBeansShow()
                            }
                            2 -> {//接受者胜
                                // The acceptor won, so the row takes the acceptor's chat box.
                                acceptUser?.let { user ->
                                    bindUser(helper, user)

                                    user.chatBox?.previewPic?.apply {
                                        helper.getView<BubbleConstraintLayout>(R.id.room_git_container)
                                            .setBubble(this)
                                        val textColor = this.textColor()
                                        if (textColor != null) {
                                            helper.setTextColor(R.id.room_message_text_view, textColor.toInt())
                                        }

                                        val giftTextColor = this.giftTextColor()
                                        if (giftTextColor != null) {
                                            helper.setTextColor(R.id.tv_roshambo_beans, giftTextColor.toInt())
                                        }
                                    }
                                }
                                roshamboMessageContent.text = StringFormatter.format(
                                    ResourceHelper.getString(R.string.mini_game_roshambo_result_win),
                                    getInitialUserName()
                                )
                                helper.getView<View>(R.id.ll_roshambo_beans_container).showView()
                                helper.setText(R.id.tv_roshambo_beans, getWinFeeBeansShow())
                            }
                            3 -> {//平局
                                // On a tie the row takes the acceptor's chat box while the text
                                // names the initiator.
                                acceptUser?.let { user ->
                                    bindUser(helper, user)

                                    user.chatBox?.previewPic?.apply {
                                        helper.getView<BubbleConstraintLayout>(R.id.room_git_container)
                                            .setBubble(this)


                                        val textColor = this.textColor()
                                        if (textColor != null) {
                                            helper.setTextColor(R.id.room_message_text_view, textColor.toInt())
                                        }

                                        val giftTextColor = this.giftTextColor()
                                        if (giftTextColor != null) {
                                            helper.setTextColor(R.id.tv_roshambo_beans, giftTextColor.toInt())
                                        }
                                    }
                                }
                                roshamboMessageContent.text = StringFormatter.format(
                                    ResourceHelper.getString(R.string.mini_game_roshambo_result_tied),
                                    getInitialUserName()
                                )

                                // No amount is shown on a tie.
                                helper.getView<View>(R.id.ll_roshambo_beans_container).setGone()
                            }
                        }

                        // Runs for every finished game whatever pkResult is: the PK button goes
                        // and the accepted marker shows.
                        helper.getView<View>(R.id.iv_roshambo_pk).setGone()
                        helper.getView<View>(R.id.iv_roshambo_pk_accept).showView()
                    }
                }
            }
        }
    }

}
