package app.net

internal suspend fun askGoodCoroutine(
    askFrom: String,
    goodsId: Int,
    skuId: Int
) {
    // The numeric ids are sent as strings, so goodsId 7 becomes "7".
    return ApiServices.getService().askStoreGoods(
        mapOf(
            "goods_id" to goodsId.toString(),
            "sku_id" to skuId.toString(),
            "ask_from" to askFrom
        )
    )
}
