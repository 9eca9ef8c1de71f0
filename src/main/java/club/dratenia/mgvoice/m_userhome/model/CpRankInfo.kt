/*
 * A total row plus per-entry rows; list entries are non-null.
 */
package club.dratenia.mgvoice.m_userhome.model

data class CpRankInfo(
		val total: CpRank? = null,
		val ranks: List<CpRank>? = null
)
