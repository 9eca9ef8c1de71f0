/*
 * Checks room locks before entering a room. process looks only at the "/room/room" route. It
 * continues when the room is not locked or is already unlocked for this user. Otherwise it shows
 * the password dialog from the foreground FragmentActivity on the UI thread, or interrupts if
 * there is none. PasswordResultCallback turns the dialog's outcome into the interceptor result: on
 * success it adds the lock token to the postcard and continues, and on cancel it interrupts.
 */
package club.dratenia.mgvoice.core.arouter.interceptor.room_lock

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ThreadUtils
import app.image.StringFormatter
import app.lifecycle.ForegroundTracker
import app.roomlock.ShowDialogTask

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor

import android.content.Context

/**
 * 跳转到房间之前进行房间锁检测
 */
@Interceptor(priority = 4)
class RoomLockInterceptor : IInterceptor {

    private var pendingCallback: InterceptorCallback? = null

    override fun process(postcard: Postcard?, callback: InterceptorCallback) {
        val p = postcard ?: return
        if (StringFormatter.isEqual("/room/room", p.path)) {
            this.pendingCallback = callback
            val extras = p.extras
            val roomId = extras?.getString("room_id")
            // A missing host id is reported as "unknown".
            val hostId = extras?.getString("host_id") ?: "unknown"
            val needEnterPassword = extras?.getBoolean("key_room_is_locked")
            val hadEnterPassword = extras?.getBoolean("key_room_is_unlocked_for_me")
            // A missing bundle or absent flag gives null, which counts as not locked.
            if (needEnterPassword != true) {//不需要密码
                callback.onContinue(p)
                return
            } else {
                if (hadEnterPassword == true) {
                    //已经验证过密码，不需要继续添加token
                    callback.onContinue(postcard)
                } else {
                    // The dialog needs a FragmentActivity, and it is shown on the main thread
                    // because process may run elsewhere.
                    val topActivity = ForegroundTracker.instance.getCurrentActivity()
                    (topActivity as? FragmentActivity)?.let {
                        ThreadUtils.runOnUiThread(
                            ShowDialogTask(
                                roomId,
                                hostId,
                                it,
                                p,
                                callback
                            )
                        )
                    } ?: callback.onInterrupt(IllegalStateException("no foreground activity"))
                }
            }
        } else {
            callback.onContinue(p)
        }
    }

    /**
     * Finishes the pending navigation exactly once for each dialog outcome: either continue or
     * interrupt.
     */
    class PasswordResultCallback(
        private val postcard: Postcard,
        private val callback: InterceptorCallback
    ) :
        RoomLockEnterPasswordDialog.PasswordDialogListener {
        override fun onVerified(roomLockToken: String) {
            // The token goes into the postcard extras under key_room_lock_token before the route
            // continues.
            postcard.withString("key_room_lock_token", roomLockToken)
            callback.onContinue(postcard)
        }

        override fun onCancel() {
            callback.onInterrupt(IllegalStateException("user cancel"))
        }
    }

    override fun init(context: Context) {
    }
}
