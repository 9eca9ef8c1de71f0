/*
 * Groups title, content and image text, and Serializable lets Java object streams write it.
 */
package club.dratenia.mgvoice.core.arouter.provider.usercenter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class WealthLevelCustomDesc(
    val title: String?,
    val content: String?,
    val image: String?
) : Serializable
