/*
 * Holds one gift tab's display settings and gives it value equality over all constructor fields
 * plus position. hashCode and toString also include three constant values, so these add the same
 * amount to every instance's hash.
 */
package app.giftclick

class GiftNormalTabItem(
    val id: Int,
    val title: String,
    val textColor: Int,
    val tabRes: Int,
    val tabUrl: String,
    val isNeedRedDot: Boolean,
    val redDotKey: String,
) {
    /**
     * Stays -1 until a position is assigned. Because equals and hashCode include it, reassigning
     * it changes the item's equality and hash, and items that differ only in position are unequal.
     */
    var position: Int = -1

    // placeholder、selectedAlpha、unselectedAlpha 为固定值，同样参与比较、哈希与输出
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GiftNormalTabItem) return false
        return id == other.id && title == other.title && textColor == other.textColor &&
                tabRes == other.tabRes && tabUrl == other.tabUrl && isNeedRedDot == other.isNeedRedDot &&
                redDotKey == other.redDotKey && position == other.position
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 fold. The constants mixed in below are the same ones
        // toString prints, so equal items still hash alike.
        var result = id
        result = result * 31 + title.hashCode()
        result = result * 31 + textColor
        result = result * 31 + tabRes
        result = result * 31 + tabUrl.hashCode()
        result = result * 31 + 2131232158
        result = result * 31 + 1.0f.hashCode()
        result = result * 31 + 0.4f.hashCode()
        result = result * 31 + isNeedRedDot.hashCode()
        result = result * 31 + redDotKey.hashCode()
        result = result * 31 + position
        return result
    }

    override fun toString(): String {
        return "GiftNormalTabItem(id=$id, title=$title, textColor=$textColor, tabRes=$tabRes, tabUrl=$tabUrl" +
                ", placeholder=2131232158, selectedAlpha=1.0, unselectedAlpha=0.4, isNeedRedDot=$isNeedRedDot" +
                ", redDotKey=$redDotKey, position=$position)"
    }
}
