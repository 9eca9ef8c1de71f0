/*
 * Asks the service to dress up the store goods, sent as "goods_id".
 */
package app.net

suspend fun dressUpSuspend(goodsId: Int): Any? {
    return ApiServices.getService().dressUpStoreGoods(mapOf("goods_id" to goodsId))
}
