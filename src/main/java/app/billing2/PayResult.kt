/*
 * Payment outcome: a status code, plus optional account details and error message.
 */
package app.billing2

import club.dratenia.mgvoice.core.model.MyAccountDetailBean

data class PayResult(
    val pay_status: Int,
    val account: MyAccountDetailBean? = null,
    val err_msg: String? = null
)
