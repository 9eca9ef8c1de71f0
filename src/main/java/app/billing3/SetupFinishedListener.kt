/*
 * Connection callback for BillingClient.startConnection. On success it marks the manager
 * connected, runs the queued task and resets the retry state. On failure it logs the error and
 * reports a billing error to listeners. On disconnect it clears connected and schedules reconnects
 * on the UI thread.
 */
package app.billing3

import android.annotation.SuppressLint
import app.billing2.PayLogger
import app.store.dialogs.BillingCallbackAdapter
import com.blankj.utilcode.util.ThreadUtils
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

class SetupFinishedListener(
    val manager: BillingManager,
    val onReady: Runnable
) : BillingClientStateListener {
    @SuppressLint("WrongConstant")
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        if (responseCode == 0) {
            // connected is set before onReady runs, so anything the task starts already sees the
            // connected state.
            manager.connected = true
            onReady.run()
            // 重置重试参数
            manager.retryCount = 0
            manager.retryDelayMillis = BillingManager.BASE_DELAY_MS
        } else {
            PayLogger.logPayEventWithDefaults(responseCode, "set up error " + BillingCallbackAdapter.getErrorMessage(billingResult), null, 4)
            // 記錄服務連接失敗，通知監聽器
            manager.listenerDispatcher.onBillingError(billingResult)
        }
        manager.lastBillingResult = billingResult
    }

    /**
     * Posts a ReconnectTask after retryDelayMillis while retryCount is at most MAX_RETRIES (3) and
     * isReady() is false.
     */
    override fun onBillingServiceDisconnected() {
        manager.connected = false
        if (!manager.billingClient.isReady()) {
            // Worked example: after a reset, successive disconnects wait 2000, 4000, 8000 and
            // 16000 ms (retryCount 0 to 3). At retryCount 4 no further reconnect is posted.
            if (manager.retryCount <= BillingManager.MAX_RETRIES) {
                val delay: Long = manager.retryDelayMillis
                // Each retry waits twice as long as the one before.
                ThreadUtils.runOnUiThreadDelayed({
                    // Count and delay advance when the retry runs, not when it is posted, so two
                    // disconnects before it runs both use the same delay.
                    manager.retryCount++
                    manager.retryDelayMillis *= 2
                    // Reuses this listener, so the same onReady task runs again if the reconnect
                    // succeeds.
                    manager.billingClient.startConnection(this)
                }, delay)
            }
        }
    }
}
