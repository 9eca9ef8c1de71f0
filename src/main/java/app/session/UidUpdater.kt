package app.session

import com.google.firebase.crashlytics.FirebaseCrashlytics

object UidUpdater {

    /**
     * Crash reports carry the logged-in user's id. The library truncates it to 1024 characters and
     * does nothing when the id is unchanged.
     */
    @JvmStatic
    fun updateUid(uid: String) {
        try {
            FirebaseCrashlytics.getInstance().setUserId(uid)
        } catch (e: IllegalStateException) {
            // No FirebaseApp in this process (not initialised): no crash reports to tag.
            e.printStackTrace()
        }
    }
}
