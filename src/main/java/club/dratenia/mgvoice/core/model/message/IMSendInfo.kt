/*
 * Tracks a message's local media processing and upload progress as two integers. Equality and
 * hashing use both fields, and clone copies them into a new instance. The companion holds three
 * integer update-kind constants for Java callers.
 */
package club.dratenia.mgvoice.core.model.message

import androidx.annotation.Keep

@Keep
class IMSendInfo {

    var mediaLocalProcess = 0
    var mediaUploadProgress = 0

    /**
     * The clone is a separate object, so later progress changes to either copy do not affect the
     * other.
     */
    fun clone(): IMSendInfo {
        return IMSendInfo().also {
            it.mediaLocalProcess = this@IMSendInfo.mediaLocalProcess
            it.mediaUploadProgress = this@IMSendInfo.mediaUploadProgress
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Exact class comparison means an instance of any subclass is never equal to an
        // IMSendInfo.
        if (other == null || other.javaClass != IMSendInfo::class.java) {
            return false
        }

        val rhs: IMSendInfo = other as IMSendInfo
        if (this.mediaLocalProcess != rhs.mediaLocalProcess) {
            return false
        }

        return this.mediaUploadProgress == rhs.mediaUploadProgress
    }

    /**
     * Uses the same two fields as equals, so equal objects hash alike; for example 2 and 5 give 2
     * * 31 + 5 = 67.
     */
    override fun hashCode(): Int = mediaLocalProcess * 31 + mediaUploadProgress

    companion object {
        /**
         * JvmField exposes each constant to Java as a plain static field with no getter.
         */
        @JvmField
        val TYPE_STATE_CHANGE = 1

        @JvmField
        val TYPE_UPLOAD_PROGRESS = 2

        @JvmField
        val TYPE_UPDATE_ALL = 3
    }
}
