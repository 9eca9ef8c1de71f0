/*
 * One CP score record; id and score are strings, createdAt a Long.
 */
package club.dratenia.mgvoice.m_userhome.model

import com.google.gson.annotations.SerializedName

data class CpScore(
		val id: String? = null,
		val channel: String? = null,
		@SerializedName("created_at")
		val createdAt: Long? = null,
		val score: String? = null
)
