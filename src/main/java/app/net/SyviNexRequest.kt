package app.net

suspend fun syviNexSuspend(goodsId: Int): CommonResult? {
    // goodsId is sent as an Int under "goods_id".
    return ApiServices.syviNexStoreGoods(mapOf("goods_id" to goodsId))
}
