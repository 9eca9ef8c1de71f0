/*
 * Mutable holder of the media local-process and upload-progress values, with a copy method and
 * value equality over both fields.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep

@Keep
class IMSendInfo {
    var mediaLocalProcess: Int = 0
    var mediaUploadProgress: Int = 0

    /**
     * Returns a separate instance, so later changes to this one do not change the copy.
     */
    fun clone(): IMSendInfo {
        return IMSendInfo().also {
            it.mediaLocalProcess = this.mediaLocalProcess
            it.mediaUploadProgress = this.mediaUploadProgress
        }
    }

    companion object {
        const val TYPE_STATE_CHANGE = 1
        const val TYPE_UPLOAD_PROGRESS = 2
        const val TYPE_UPDATE_ALL = 3
    }

    /**
     * Compares by javaClass, so a subclass instance never equals an IMSendInfo even when its
     * fields match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as IMSendInfo

        if (mediaLocalProcess != other.mediaLocalProcess) return false
        if (mediaUploadProgress != other.mediaUploadProgress) return false

        return true
    }

    /**
     * For example, process 2 and progress 50 give 31*2+50 = 112.
     */
    override fun hashCode(): Int {
        var result = mediaLocalProcess
        result = 31 * result + mediaUploadProgress
        return result
    }
}
