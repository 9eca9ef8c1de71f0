/*
 * Buys a store item; unlike the custom purchase, both ids are sent as integers, not strings.
 */
package app.net

suspend fun buyGoodsSuspend(goodsId: Int, skuId: Int): Any? {
    return ApiServices.getService().buyStoreGoods(mapOf("goods_id" to goodsId, "sku_id" to skuId))
}
