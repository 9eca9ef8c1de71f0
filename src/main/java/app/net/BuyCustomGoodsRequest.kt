/*
 * Buys a custom background for a SKU, sending the SKU id and image URL as strings.
 */
package app.net

suspend fun buyGoodsWithCustom(imgUrl: String, skuId: Int): Any? {
    return ApiServices.getService().buyCustomBackground(mapOf("sku_id" to skuId.toString(), "img_url" to imgUrl))
}
