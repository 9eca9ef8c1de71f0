/*
 * Shows a banner asking the user to turn on notifications and hides it in two cases: notifications
 * are already enabled, or the banner was closed within the last 168000 ms. updateVisibility checks
 * both conditions at construction and whenever it is called again, and logs a stat event each time
 * the banner ends up visible. While attached, a lifecycle observer is registered on the host
 * activity's LifecycleRegistry and is removed on detach.
 */
package club.dratenia.mgvoice.m_message.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleRegistry
import app.common.context.AppContextHolder
import app.chat.ui.NotificationEnableClickListener
import app.chat.ui.NotificationLifecycleObserver
import app.chat.ui.NotificationTipClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import app.common.fragment.FragmentUtils
import androidx.core.app.NotificationManagerCompat
import storage.KeyValueStore
import app.common.MapUtils

class NotificationEnableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Holds the activity lifecycle that closeObserver is added to while attached; it stays null
     * when the activity lifecycle is not a LifecycleRegistry.
     */
    var tipLiveData: LifecycleRegistry? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_notification_enable, this, true)
        setBackgroundColor(Color.parseColor("#E5F4FF"))

        // The close button and the whole banner get separate click listeners, each built with this
        // view.
        findViewById<View>(R.id.close).setOnClickListener(
            NotificationTipClickListener(this, 0)
        )

        setOnClickListener(NotificationEnableClickListener(this))

        updateVisibility()
    }

    /**
     * Initialised after the init block has run. Nothing in init uses it; only attach and detach
     * do.
     */
    private val closeObserver = NotificationLifecycleObserver(this)

    fun updateVisibility() {
        // Reads the stored time of the last close, which is 0 when it was never closed.
        var lastClickTime = KeyValueStore.getInstance("").getLong(0L, "notify_tip_close")
        val interval = System.currentTimeMillis() - lastClickTime
        // For example, a close 100000 ms ago keeps the banner hidden; once more than 168000 ms
        // have passed, the notification setting decides.
        visibility = if (lastClickTime == 0L || interval > 168000L) {
            if (NotificationManagerCompat.from(AppContextHolder.context).areNotificationsEnabled()) {
                GONE
            } else {
                VISIBLE
            }
        } else {
            GONE
        }

        // Logs the event on every call that ends visible, not only on the first.
        if (visibility == View.VISIBLE) {
            SalamStatManager.getInstance().statEvent(
                "torririx_openPushOperate",
                MapUtils.createMap(
                    "torririx_operateType_var",
                    "show"
                )
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val owner = FragmentUtils.findActivity(this)
        // Nothing is observed when no activity is found or its lifecycle is not a
        // LifecycleRegistry.
        tipLiveData = owner?.lifecycle as? LifecycleRegistry
        tipLiveData?.addObserver(closeObserver)
    }

    override fun onDetachedFromWindow() {
        // Removed before super runs, so the observer does not outlive the attachment.
        tipLiveData?.removeObserver(closeObserver)
        super.onDetachedFromWindow()
    }

}
