package push.notification

import club.dratenia.mgvoice.core.stat.api.SalamStatManager
import storage.KeyValueStore

/**
 * Push events go to the stat pipeline; a refreshed FCM token is also kept as "push_token", where
 * the environment screen reads it.
 */
object PushTracker {
    fun track(event: String) {
        SalamStatManager.getInstance().statEvent("torririx_push", hashMapOf<String, Any>("torririx_operateType_var" to event))
    }

    fun put(key: String, value: String) {
        if (key == "refresh_token") {
            KeyValueStore.getInstance("").put("push_token", value)
        }
        track(key)
    }
}
