/*
 * Adapts three kinds of callback to one function of Any?. Kind 0 forwards an HTTP error to a
 * handler, and kind 1 forwards a Bitmap to a handler. Any other kind uploads the first image
 * picked from the room settings screen. A value of the wrong type for its kind throws
 * ClassCastException.
 */
package app.room.api

import android.app.Activity
import android.graphics.Bitmap
import androidx.activity.result.ActivityResult
import app.gift.send.CpAnimationResourceFetcher
import app.http.ImageUploads
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.media.ImageInfo
import club.dratenia.mgvoice.m_room.room.settings.RoomSettingsActivity
import club.dratenia.mgvoice.m_room.room.settings.RoomIconUploadListener

class ActionCallback : (Any?) -> Unit {
    /**
     * Chooses the branch in invoke; the second constructor always sets it to 1.
     */
    val kind: Int
    /**
     * A handler function for kinds 0 and 1, and the room settings activity for any other kind.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(fetcher: CpAnimationResourceFetcher, url: String, action: (Bitmap) -> Unit) {
        kind = 1
        target = action
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val action = target as (CustomHttpException) -> Unit
                action.invoke(value as CustomHttpException)
            }
            1 -> (target as (Bitmap) -> Unit).invoke(value as Bitmap)
            else -> {
                // result of picking a room image: upload the first picked path
                val activity = target as RoomSettingsActivity
                val result = value as ActivityResult
                // Any result code other than RESULT_OK is ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val paths = result.data?.extras?.getParcelableArrayList<ImageInfo>("paths")
                    // Missing data, extras or a missing paths list leaves paths null, and then
                    // nothing is uploaded.
                    if (paths != null) {
                        val imageUrl: String = paths[0].imageUrl
                        activity.simpleLoadingLayout?.showProgress()
                        // reset() starts the queued upload.
                        ImageUploads.uploadImage(activity, imageUrl, "static", RoomIconUploadListener(activity)).reset()
                    }
                }
            }
        }
    }
}
