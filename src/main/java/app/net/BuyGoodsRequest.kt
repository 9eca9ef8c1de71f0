package app.net

suspend fun buyGoodsSuspend(goodsId: Int, skuId: Int): CommonResult? {
    // Both ids are sent as Ints, not converted to strings.
    return ApiServices.buyStoreGoods(mapOf("goods_id" to goodsId, "sku_id" to skuId))
}
