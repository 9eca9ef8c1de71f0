/*
 * Handles the confirm button of a subscribe dialog by launching, in the activity's lifecycle
 * scope, the subscribe request for the party's id. When the result is successful with data, the
 * data goes to the callback and then a stat event is recorded with the activity id, subject type,
 * entrance label and operate type "subscribe". Otherwise only the error message is logged.
 */
package app.subscribe

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.core.model.FullPartyBean
import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import club.dratenia.mgvoice.core.widget.ConfirmDialog
import app.common.withHttpResultContext
import app.net.subscribeActivityCoroutine
import logging.Logger

class SubscribeListener(
        private val fragment: FragmentActivity?,
        private val entrance: SubscribeInfo,
        private val party: FullPartyBean,
        private val callback: SubscribeUpdateCallback
) : ConfirmDialog.ButtonListener() {
    override fun onConfirm(dialog: ConfirmDialog): Boolean {
        fragment?.lifecycleScope?.launchWhenCreated {

            val result = withHttpResultContext {
                subscribeActivityCoroutine(party.id ?: "")
            }
            if (result.isSuccessFulAndDataNotNull()) {
                callback(result.data)
                SalamStatManager.getInstance().statEvent("torririx_subscribeSubjectActivity", hashMapOf<String, Any>(
                        "torririx_activityId_var" to (result.data?.id ?: "-1"),
                        "torririx_subjectType_var" to ((result.data?.type?.text) ?: "unkown"),
                        "torririx_entrancePosition_var" to entrance.label,
                        "torririx_operateType_var" to "subscribe"
                ))
            } else {
                Logger.log(result.errMsg ?: "")
            }
        }
        // Returns before the request completes, since that work runs in the launched coroutine.
        return false
    }

}
