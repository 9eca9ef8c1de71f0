/*
 * Carries a CP certificate message with text, a button array and a cp id, and tags itself as
 * TYPE_CP_CERTIFICATE through IMData.
 */
package club.dratenia.mgvoice.m_message.message

import com.google.gson.annotations.SerializedName

import club.dratenia.mgvoice.core.model.QBSysButton

@androidx.annotation.Keep
data class IMCpCertificateInfo (
        val content:String?,
        val buttons: Array<QBSysButton>?,
        @SerializedName("cp_id")
        var cpId:Int?): IMData(IMConstants.TYPE_CP_CERTIFICATE){
        /**
         * Compares buttons element by element, since array equality would only match the same
         * instance. A null array matches only another null array.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false

                other as IMCpCertificateInfo

                if (content != other.content) return false
                if (buttons != null) {
                        if (other.buttons == null) return false
                        if (!buttons.contentEquals(other.buttons)) return false
                } else if (other.buttons != null) return false
                if (cpId != other.cpId) return false

                return true
        }

        /**
         * Mirrors equals by hashing buttons by content, and a null content, array or cpId each
         * counts as 0.
         */
        override fun hashCode(): Int {
                var result = content?.hashCode() ?: 0
                result = 31 * result + (buttons?.contentHashCode() ?: 0)
                result = 31 * result + (cpId ?: 0)
                return result
        }

        /**
         * contentToString prints the buttons themselves, or null when the array is missing.
         */
        override fun toString(): String {
                return "IMCpCertificateInfo(content=$content, buttons=${buttons.contentToString()}, cpId=$cpId)"
        }
}
