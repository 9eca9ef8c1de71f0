/*
 * Groups type string constants in a companion object, read as OthersType.RECHARGE_REBATE.
 */
package club.dratenia.mgvoice.core.model

class OthersType {

    //充值返利有礼
    companion object {
        const val RECHARGE_REBATE = "recharge_rebate"
    }

}
