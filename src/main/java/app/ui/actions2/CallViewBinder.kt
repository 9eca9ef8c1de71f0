/*
 * Binds the call screen's views by id once, when the binder is built from the given root; an id
 * missing from the layout leaves its property null, so every use goes through a safe call. The
 * caller must set session before calling playRingtone or updateCallInfo, because it decides which
 * text is shown and whether the phone vibrates. setButtonVisibility keeps the close button the
 * opposite of the accept and hang-up buttons. stopRingtone undoes both the sound and the vibration
 * that playRingtone starts.
 */
package app.ui.actions2

import android.content.Context
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Vibrator
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import app.common.context.AppContextHolder
import app.room.callbacks.CirclePaintOrKeySupplier
import app.util3.VibrationHelper
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.ovo.call.model.OvoState
import club.dratenia.mgvoice.ovo.gift.guide.OvoGiftGuideAnimView
import ovo.call.flow.OvoSession

/**
 * Holds all view references, the ringtone, and view-manipulation helpers
 * of the call screen.
 */
class CallViewBinder(view: View) {

    /**
     * While this is null, playRingtone never vibrates, and updateCallInfo sets no text but still
     * hides the info icon and shows the info text.
     */
    var session: OvoSession? = null

    @JvmField var popup: PopupWindow? = null

    var giftGuideObserver: GiftGuideClickHandler? = null

    val preCallContainer: View? = view.findViewById(R.id.pre_call_container)
    val container: View? = view.findViewById(R.id.container)
    val switchCameraButton: View? = view.findViewById(R.id.btn_switch_camera)
    val menuCanvasButton: ImageView? = view.findViewById(R.id.live_ovo_aty_iv_menu_canvas)
    val acceptButton: View? = view.findViewById(R.id.btn_accept)
    val handOffButton: View? = view.findViewById(R.id.btn_hand_off)
    val remotePreview: BaseImageView? = view.findViewById(R.id.remote_preview)
    val localPreview: BaseImageView? = view.findViewById(R.id.local_preview)
    val callInfoText: TextView? = view.findViewById(R.id.tv_call_info)
    val oppositeNameText: TextView? = view.findViewById(R.id.opposite_name)
    val preStateText: TextView? = view.findViewById(R.id.pre_state)
    val switchCanvasSizeView: View? = view.findViewById(R.id.switch_canvas_size)
    val closeButton: View? = view.findViewById(R.id.btn_close)
    val callInfoIcon: BaseImageView? = view.findViewById(R.id.iv_call_info)
    val freeCountdownContainer: View? = view.findViewById(R.id.iv_ovo_free_countdown_container)
    val freeCountdownText: TextView? = view.findViewById(R.id.tv_ovo_free_countdown)
    val giftGuideAnimView: OvoGiftGuideAnimView? = view.findViewById(R.id.ovo_gift_guide_anim_view)

    /**
     * Resolved once from the application context. When the manager gives no default URI, the
     * system setting URI is used, and getRingtone can still return null.
     */
    val ringtone: Ringtone? = run {
        val app = AppContextHolder.appContext
        val uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ?: Settings.System.DEFAULT_RINGTONE_URI
        RingtoneManager.getRingtone(app, uri)
    }

    /**
     * Created on first read without synchronization, so the first read must come from a single
     * thread.
     */
    val state: Any? by lazy(LazyThreadSafetyMode.NONE, CirclePaintOrKeySupplier(1))

    init {
        giftGuideAnimView?.giftClickListener = GiftGuideForwarder(this)
    }

    /**
     * In silent ringer mode the return inside the try leaves the method before the vibration
     * check, so nothing plays and nothing vibrates. If a call inside the try throws, the exception
     * is dropped and the vibration check still runs. Vibration happens only when the session's
     * event is on the receiving side.
     */
    fun playRingtone() {
        try {
            val audioManager = AppContextHolder.appContext
                .getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            if (audioManager != null && audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
                return
            }
            ringtone?.play()
        } catch (e: Exception) {
        }
        val session = this.session
        if (session != null && session.state.event.isReceiver()) {
            VibrationHelper.playRingtoneVibration()
        }
    }

    fun stopRingtone() {
        try {
            ringtone?.stop()
        } catch (e: Exception) {
        }
        val vibrator = AppContextHolder.appContext.getSystemService(
            Context.VIBRATOR_SERVICE
        ) as Vibrator?
        vibrator?.cancel()
    }

    /**
     * A null buttonB leaves the hang-up button as it is. A view missing from the layout counts as
     * not visible, so with accept hidden and no hang-up view, the close button is shown.
     */
    fun setButtonVisibility(buttonA: Boolean, buttonB: Boolean?) {
        acceptButton?.visibility = if (buttonA) View.VISIBLE else View.GONE
        if (buttonB != null) {
            handOffButton?.visibility = if (buttonB) View.VISIBLE else View.GONE
        }
        // The close button is shown only while neither accept nor hang-up is visible.
        closeButton?.visibility =
            if (acceptButton?.visibility != View.VISIBLE &&
                handOffButton?.visibility != View.VISIBLE
            ) View.VISIBLE else View.GONE
    }

    /**
     * The text is the called state's fee text, the reverse-dial event's texts, or otherwise the
     * dial result's fee text. That last case keeps the previous text when there is no dial result
     * or no fee text.
     */
    fun updateCallInfo() {
        val s = session
        val current = s?.state
        if (current is OvoState.OvoCalledState) {
            callInfoText?.text = current.event.feeDesc
        } else if (current is OvoState.OvoReverseDialBeforeState) {
            preStateText?.let {
                // With no dialing text, the invite string is used, read through the text view's
                // resources.
                it.text = current.event.dialingDesc ?: getString(R.string.ovo_invite_u_call, it)
            }
            callInfoText?.text = current.event.inviteDesc
        } else if (current is OvoState.OvoDialedAndWaitState) {
            s?.dialResult?.feeDesc?.let { callInfoText?.text = it }
        } else {
            s?.dialResult?.feeDesc?.let { callInfoText?.text = it }
        }
        // The icon and the text are never shown together. With no session or dial result, the icon
        // is hidden and the text shown.
        callInfoIcon?.visibility =
            if (s?.dialResult?.isCallerShowFreeImg() == true) View.VISIBLE else View.GONE
        callInfoText?.visibility =
            if (s?.dialResult?.isCallerShowFreeImg() == true) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Hides accept and leaves hang-up unchanged, so the close button then follows the hang-up
         * button.
         */
        fun resetButtons(binder: CallViewBinder) {
            binder.setButtonVisibility(false, null)
        }

        fun getString(resId: Int, anchor: View): String {
            return anchor.resources.getString(resId)
        }
    }
}
