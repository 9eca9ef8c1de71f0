/*
 * Official text payload of data type 203. Its content and button are multi-language models, and
 * either may be null.
 */
package club.dratenia.mgvoice.m_message.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import club.dratenia.mgvoice.core.model.im.IMMultiLangButton
import club.dratenia.mgvoice.core.model.im.IMMultiLangText

@Keep
data class IMOfficialText2(
    @SerializedName("content")var content: IMMultiLangText?,
    @SerializedName("btn")var btn: IMMultiLangButton?
): IMData(203)
