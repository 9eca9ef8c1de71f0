/*
 * Wraps one of two deferred actions in a Runnable, and the constructor used fixes which action it
 * is. The first action submits a BanRoomDialog's ban with a given image-URL string. The second
 * writes a string preference after making sure PreferenceStore is initialized.
 */
package app.roomdialog

import app.prefs.PreferenceStore
import app.reflect.ReflectionGuard
import club.dratenia.mgvoice.m_room.room.super_admin.BanRoomDialog

class DeferredActionRunnable : Runnable {
    /**
     * Type 0: key carries the joined image URLs passed to submitBanWithImages.
     */
    constructor(dialog: BanRoomDialog, key: String) {
        sourceType = 0
        target = dialog
        this.key = key
    }

    /**
     * Type 1: key is the preference key and value is the string stored under it.
     */
    constructor(key: String, value: String) {
        sourceType = 1
        this.key = key
        target = value
    }

    val sourceType: Int
    val target: Any
    val key: String

    override fun run() {
        when (sourceType) {
            0 -> {
                val dialog = target as BanRoomDialog
                dialog.submitBanWithImages(key)
            }
            else -> {
                val value = target as String
                // When the guard blocks PreferenceStore, the write is dropped without any error.
                if (ReflectionGuard.isBlocked(PreferenceStore::class.java)) return
                try {
                    // Initialization runs on first use only, so sharedPreferences is ready before
                    // edit() is called.
                    if (!PreferenceStore.initialized.get()) {
                        PreferenceStore.initializer.initialize()
                    }
                    PreferenceStore.sharedPreferences.edit().putString(key, value).apply()
                } catch (e: Throwable) {
                    ReflectionGuard.reportFailure(e, PreferenceStore::class.java)
                }
            }
        }
    }
}
