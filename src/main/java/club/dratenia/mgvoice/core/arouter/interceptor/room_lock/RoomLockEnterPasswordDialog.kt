/*
 * Asks the user for a locked room's password and verifies it with the server. initViews wires
 * cancel and confirm buttons to helper listeners and shows any error tip taken from the arguments.
 * verifyRoomPassword sends room_id and password. On a non-null response it records a "right" stat
 * event, hands the returned lock token to listener, hides the keyboard and dismisses. On a null
 * response the dialog stays open, and errors go to PasswordErrorHandler.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.room_lock

import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import app.chat.view.showView
import app.common.withHttpContext
import com.blankj.utilcode.util.KeyboardUtils
import app.net.ErrorHandlerAdapter
import app.net.ApiServices
import app.roomlock.ArgumentProvider
import app.roomlock.CancelClickListener
import app.roomlock.PasswordErrorHandler
import app.roomlock.PasswordSubmitListener
import app.roomlock.RoomIdProvider
import app.ui.tabs.FragmentSwitchProvider

import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.RoomLockVerifyResponse
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.DrawableButton
import club.dratenia.mgvoice.core.widget.SettingsEditText

import kotlinx.coroutines.launch

import com.blankj.utilcode.util.ScreenUtils

class RoomLockEnterPasswordDialog : BaseDialogFragment() {

    /**
     * Receives the outcome: onVerified carries the token needed to enter the room.
     */
    interface PasswordDialogListener {
        fun onVerified(roomLockToken: String)

        fun onCancel()
    }

    /**
     * Resolved lazily, so the arguments are read on first access, which is in initViews.
     */
    val errorTip: String by lazy(FragmentSwitchProvider(this, 1) as () -> String)

    val roomId: String by lazy(RoomIdProvider(this) as () -> String)
    val hostId: String by lazy(ArgumentProvider(this, 0) as () -> String)
    /**
     * Set by the caller before showing. If it is null, a correct password still dismisses the
     * dialog, but the token is dropped.
     */
    @JvmField var listener: PasswordDialogListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_room_password
    }

    /**
     * Touching outside does not close the dialog, so only the two buttons end it.
     */
    override fun isCanOutCancelable(): Boolean {
        return false
    }

    override fun getWidthLayout(): Int {
        // Three quarters of the screen width; for example, 1080 px gives 810.
        return (ScreenUtils.getScreenWidth() * 0.75).toInt()
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    /**
     * Zero leaves the content behind the dialog undimmed.
     */
    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews(view: View?) {
        val cancelView = view?.findViewById<DrawableButton>(R.id.dialog_cancel)
        cancelView?.setBackgroundResource(R.drawable.bg_button_negative)
        cancelView?.setOnClickListener(CancelClickListener(this, view))
        val editText = view?.findViewById<SettingsEditText>(R.id.edit_game_room_edit)
        view?.findViewById<DrawableButton>(R.id.dialog_confirm)?.setOnClickListener(
            PasswordSubmitListener(editText, this, view)
        )
        val tipsView = view?.findViewById<TextView>(R.id.room_password_error_tips)
        // An empty tip keeps the tips view in its layout state; it is shown only when there is
        // text.
        if (errorTip.isNotEmpty()) {
            if (tipsView != null) {
                tipsView.showView()
            }
            tipsView?.text = errorTip
        }
    }

    fun verifyRoomPassword(password: String, view: View?) {
        val map = hashMapOf(
            "room_id" to roomId, "password" to
                    password
        )
        // Tied to the fragment's lifecycle, so a pending request is cancelled if the dialog is
        // destroyed.
        lifecycleScope.launch {
            val response: RoomLockVerifyResponse? = withHttpContext(
                { ApiServices.getService().verifyRoomLock(map) },
                ErrorHandlerAdapter(PasswordErrorHandler(this@RoomLockEnterPasswordDialog))
            )
            // A null response means verification failed or errored, so the dialog stays open for
            // another try.
            if (response != null) {
                reportOperate("right")
                listener?.onVerified(response.room_lock_token)
                view?.let { KeyboardUtils.hideSoftInput(it) }
                dismiss()
            }
        }
    }

    /**
     * Sends one stat event with the room id, the host id and the given result string.
     */
    fun reportOperate(result: String) {
        val map = hashMapOf(
            "torririx_roomId_var" to roomId,
            "torririx_hostId_var" to hostId,
            "torririx_operateResult_var" to result
        )
        SalamStatManager.getInstance().statEvent("torririx_roomPasswordOperate", map as Map<String, Any>)
    }

}
