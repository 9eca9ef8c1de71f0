/*
 * Holds one gift combo event and compares it with an earlier event to tell whether the combo moved
 * forward, and by how much. Events are compared only when their comboSeq matches; a null or
 * different-sequence event counts as a new combo.
 */
package fenvavo

/**
 * 礼物连击信息
 * @param giftId 礼物id
 * @param giftName 礼物名称
 * @param singleCount 当前礼物单次送礼数量
 * @param comboCount 当前礼物累计连击数量
 * @param comboSeq 一次连击的流水号,标识唯一连击
 */
internal data class GiftCombo(
    val giftId: Long,
    val giftName: String,
    val singleCount: Int,
    val comboCount: Int,
    val timestamp: Long,
    val comboSeq: String
) : Comparable<GiftCombo?> {

    /**
     * Returns 1 for a null or different-sequence event; otherwise the combo-count difference, e.g.
     * 5 vs 3 gives 2.
     */
    override operator fun compareTo(other: GiftCombo?): Int {
        return if (other == null || comboSeq != other.comboSeq) 1 else comboCount - other.comboCount
    }

    /**
     * 连击步进判定
     * 如连击次数差1,判定表明该礼物连击上升1
     */
    fun checkComboStep(other: GiftCombo?): Boolean? {
        val curComboTime = comboCount
        // Gap from the earlier event: the count difference within one sequence, otherwise 1.
        val minus = if (other == null) 1 else if (comboSeq == other.comboSeq) comboCount - other.comboCount
        else 1
        // A smaller count in the same sequence, e.g. 3 after 5, yields null.
        if (minus < 0)
            return null
        // Same sequence: the difference again, so 4 after 3 gives false and 5 after 3 gives true.
        // A new sequence uses the raw count: 1 gives false, 3 gives true.
        val stamp = if (other != null && comboSeq == other.comboSeq) curComboTime - other.comboCount else curComboTime
        return stamp > 1
    }

    override fun toString(): String {
        return "[comboSeq=${comboSeq},giftId=${giftId}($giftName),单次送礼数量=$singleCount,连击总数量=$comboCount]"

    }
}
