/*
 * Renders an incoming good message bubble and wires its buttons. update picks a display from the
 * message data type. IMGoodSendInfo gets a single deep-link button. IMAskGoodInfo gets decline and
 * accept buttons until a resultBtn exists, then a disabled result button. Invalid or unknown data
 * shows only the unknown text. The nested ConfirmDialog listeners launch coroutines in the
 * lifecycle scope found from an anchor view. They send the give or reject request, record stat
 * events and show toasts.
 */
package club.dratenia.mgvoice.m_message.ui.widget.good

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.context.AppContextHolder
import app.chat.ask.AskGoodLeftButtonClickListener
import app.chat.ask.AskGoodRightButtonClickListener
import app.chat.ui.BubbleBinder
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.AvatarBoxView
import club.dratenia.mgvoice.core.widget.BaseCoreTextView
import club.dratenia.mgvoice.core.widget.BubbleConstraintLayout
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import club.dratenia.mgvoice.m_message.message.IMAskGoodInfo
import club.dratenia.mgvoice.m_message.message.IMChatMessage
import club.dratenia.mgvoice.m_message.message.IMData
import club.dratenia.mgvoice.m_message.message.IMGoodSendInfo
import kotlinx.coroutines.launch
import app.common.fragment.FragmentUtils
import app.chat.helper.loadRoomCover
import app.common.deepLink2Uri
import com.alibaba.android.arouter.launcher.ARouter
import app.common.withHttpResultContext
import app.util.ItemViewUtils
import app.net.rejectGoodAskRequest
import app.net.sendGoodToRequest
import app.common.resource.ResourceHelper
import app.game.h5.StoreStatParams
import app.toast.ToastFactory
import app.chat.view.disableView
import app.chat.view.enableView
import app.chat.view.setGone
import app.chat.view.showView

class ChatGoodAskSendToMeView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    val scope = BubbleBinder()

    val avatarView: AvatarBoxView?
    val bubbleLayout: BubbleConstraintLayout?
    val okButton: TextView?
    val contentText: BaseCoreTextView?
    val iconView: BaseImageView?
    val cancelButton: BaseCoreTextView?


    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_good_ask_or_send_from_other, this, true)
        avatarView = findViewById(R.id.chat_avatar_left)
        bubbleLayout = findViewById(R.id.chat_bubble_layout)
        okButton = findViewById(R.id.ok)
        contentText = findViewById(R.id.text)
        iconView = findViewById(R.id.icon)
        cancelButton = findViewById(R.id.cancel)
    }

    /**
     * Each branch sets the visibility of both buttons explicitly, so state from an earlier call
     * does not carry over, except when data is null.
     */
    fun update(message: IMChatMessage) {
        // With null data the method returns early and leaves the views as they were.
        val data = message.data ?: return
        val icon: BaseImageView? = iconView
        val text: BaseCoreTextView? = contentText
        val cancel: BaseCoreTextView? = cancelButton
        val ok: TextView? = okButton
        if (data is IMGoodSendInfo) {
            val data = data
            if (!data.isValid) {
                ok?.setGone()
                cancel?.setGone()
                text?.setText(ResourceHelper.getString(R.string.unknown))
                return
            }
            // The button is re-enabled here because the answered-ask branch disables it.
            ok?.enableView()
            // A missing pic or localUrl passes an empty string to loadRoomCover.
            icon?.loadRoomCover(data.pic?.localUrl ?: "")
            text?.text = data.content?.localText
            cancel?.setGone()
            ok?.text = data.btn?.desc?.localText
            ok?.showView()
            // The button opens its deep link.
            ok?.setOnClickListener {
                // If btn, deepLink or the parsed uri is null, the click does nothing.
                data.btn?.deepLink?.deepLink2Uri()?.let { uri -> ARouter.getInstance().build(uri).navigation() }
            }
        } else if (data is IMAskGoodInfo) {
            val data = data
            if (!data.isValid()) {
                ok?.setGone()
                cancel?.setGone()
                text?.setText(ResourceHelper.getString(R.string.unknown))
                return
            }
            icon?.loadRoomCover(data.pic?.localUrl ?: "")
            text?.text = data.content?.localText
            // A null resultBtn means the ask is still open. Both buttons show the left and right
            // labels and get listeners that receive this view and the message.
            if (data.resultBtn == null) {
                ok?.enableView()
                cancel?.showView()
                cancel?.text = data.leftBtn?.desc?.localText
                ok?.showView()
                ok?.text = data.rightBtn?.desc?.localText

                ok?.setOnClickListener(AskGoodRightButtonClickListener(data, this, message))
                cancel?.setOnClickListener(AskGoodLeftButtonClickListener(data, this, message))
            } else {
                // Once answered, decline is hidden and ok shows the result label but is disabled,
                // so it cannot be clicked again.
                this.cancelButton.setGone()
                ok?.showView()
                ok?.text = data.resultBtn?.desc?.localText
                ok?.disableView()
            }
        } else {
            // Any other data type falls back to the unknown text with no buttons.
            ok?.setGone()
            cancel?.setGone()
            text?.setText(ResourceHelper.getString(R.string.unknown))
        }
    }

    /**
     * Confirm handler that gives the asked good to the sender of the ask message (msg.fromId),
     * with sendType 2 and the ask id as askRecordId.
     */
    class OkDialogListener(
        private val anchor: View?,
        private val data: IMData,
        private val msg: IMChatMessage,
        private val chatView: ChatGoodAskSendToMeView,
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            // If no lifecycle scope is found for the anchor, the call is skipped and nothing is
            // sent.
            ItemViewUtils.findLifecycleScope(anchor!!)?.launch {
                // data must be an IMAskGoodInfo; the cast throws inside the coroutine otherwise. A
                // missing goodsId or skuId is sent as -1.
                data as IMAskGoodInfo
                val result = withHttpResultContext {
                    sendGoodToRequest(
                        data.goodsId ?: -1,
                        data.skuId ?: -1,
                        sendTo = msg.fromId,
                        sendType = 2,
                        askRecordId = data.askId,
                        imClientId = msg.localId
                    )
                }
                // The torririx_sendGetGoods event is recorded only when the request succeeds, tagged
                // "passive".
                if (result.successFul) {
                    // The stat params are cast to a mutable map so the operate-type key can be
                    // added before the event is recorded.
                    val params = (StoreStatParams.buildAskGoodParams(data, msg.fromId) as MutableMap<String, Any?>)
                    params["torririx_operateType_var"] = "passive"
                    SalamStatManager.getInstance()
                        .statEvent("torririx_sendGetGoods", params)
                } else {
                    // A CustomHttpException is logged against the activity hosting chatView with
                    // the tag "sendForPayGuide". Any other failure shows a toast with errMsg, or
                    // the generic server error if errMsg is null.
                    when (val err = result.exception) {
                        is CustomHttpException -> {
                            err.logError(FragmentUtils.findActivity(chatView), "sendForPayGuide")
                        }
                        else -> ToastFactory.makeToast(
                            AppContextHolder.context,
                            result.errMsg ?: ResourceHelper.getString(R.string.common_server_error),
                            1
                        ).show()
                    }
                }
            }
            return false
        }
    }

    /**
     * Confirm handler that rejects the ask for msg.fromId. A missing askId is sent as -1, and the
     * message's localId goes with it.
     */
    class RejectDialogListener(
        private val anchor: View?,
        private val data: IMData,
        private val msg: IMChatMessage,
    ) : ConfirmDialog.ButtonListener() {
        override fun onConfirm(dialog: ConfirmDialog): Boolean {
            ItemViewUtils.findLifecycleScope(anchor!!)?.launch {
                data as IMAskGoodInfo
                // The rejection stat event is recorded before the request, so it fires whether or
                // not the reject succeeds. The give handler records its event only on success.
                val params = (StoreStatParams.buildAskGoodParams(data, msg.fromId) as MutableMap<String, Any?>)
                SalamStatManager.getInstance()
                    .statEvent("torririx_rejectGetGoods", params)
                val result = withHttpResultContext {
                    rejectGoodAskRequest(
                        msg.fromId,
                        data.askId ?: -1,
                        msg.localId
                    )
                }
                // Success and failure both end in a toast. On failure it shows errMsg, or the
                // generic server error if errMsg is null.
                if (result.successFul) {
                    ToastFactory.makeToast(
                        AppContextHolder.context,
                        ResourceHelper.getString(R.string.operation_success),
                        1
                    ).show()
                } else {
                    ToastFactory.makeToast(
                        AppContextHolder.context,
                        result.errMsg ?: ResourceHelper.getString(R.string.common_server_error),
                        1
                    ).show()
                }

            }
            return false
        }
    }


}
