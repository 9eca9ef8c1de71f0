/*
 * Builds a string map of goods fields and posts it to sendStoreGoods.
 */
package app.net

suspend fun sendGoodToRequest(
    goodsId: Int,
    skuId: Int,
    sendTo: String,
    sendType: Int,
    askRecordId: Int?,
    imClientId: String?
) = mutableMapOf(
    "goods_id" to goodsId.toString(),
    "sku_id" to skuId.toString(),
    "send_to" to sendTo,
    "send_type" to sendType.toString()
).apply {
    // Both ask fields are added only when askRecordId is set; a null imClientId becomes an empty
    // string.
    askRecordId?.let { put("ask_record_id", askRecordId.toString());put("im_client_id", imClientId?:"") }
}.let { ApiServices.getService().sendStoreGoods(it) }
