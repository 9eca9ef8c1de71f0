package app.net

suspend fun syviNexSuspend(goodsId: Int): Any? {
    // goodsId is sent as an Int under "goods_id".
    return ApiServices.getService().syviNexStoreGoods(mapOf("goods_id" to goodsId))
}
