/*
 * Handles the confirm button of an unsubscribe dialog, following the same flow as
 * SubscribeListener but calling the unsubscribe request, passing the data to a
 * SubscribeResultCallback and tagging the stat event with operate type "unsubscribe".
 */
package app.subscribe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import app.common.withHttpResultContext
import app.net.unSubscribeActivityCoroutine
import logging.Logger

class UnsubscribeListener(
        private val fragment: FragmentActivity?,
        private val entrance: SubscribeInfo,
        private val party: FullPartyBean,
        private val callback: SubscribeResultCallback
) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        // With a null activity nothing runs, and launchWhenCreated holds the block until the
        // lifecycle reaches at least CREATED.
        fragment?.lifecycleScope?.launchWhenCreated {

            val result = withHttpResultContext {
                unSubscribeActivityCoroutine(party.id ?: "")
            }
            if (result.isSuccessFulAndDataNotNull()) {
                callback(result.data)
                // A missing id or type text falls back to a fixed string, so every value fits the
                // non-null Any map.
                SalamStatManager.getInstance().statEvent("torririx_subscribeSubjectActivity", hashMapOf<String, Any>(
                        "torririx_activityId_var" to (result.data?.id ?: "-1"),
                        "torririx_subjectType_var" to ((result.data?.type?.text) ?: "unkown"),
                        "torririx_entrancePosition_var" to entrance.label,
                        "torririx_operateType_var" to "unsubscribe"
                ))
            } else {
                Logger.log(result.errMsg ?: "")
            }
        }
        return false
    }

}
