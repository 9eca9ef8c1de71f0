/*
 * One ranking row; name, time and rank all arrive as strings.
 */
package club.dratenia.mgvoice.m_userhome.model

data class CpRank(
		val name: String? = null,
		val time: String? = null,
		val rank: String? = null
)
