/*
 * Limits the first-recharge popup variants to two objects, each pairing the type string that
 * ExperimentModel.firstPayPopupStyle refers to with a shorter statName.
 */
package club.dratenia.mgvoice.core.model

sealed class FirstRechargeType(
        val type: String,
        val statName: String,
) {
    /**
     * 类型1：折扣
     */
    object DisCount : FirstRechargeType(
            "firstPayPopup_discount",
            "discount")

    /**
     * 类型2：限时
     */
    object TimeLimit : FirstRechargeType(
            "firstPayPopup_flash",
            "flash")

}
