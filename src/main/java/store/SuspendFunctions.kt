/*
 * Suspend wrappers that forward to the store API from StoreApiProvider. Each one turns its
 * arguments into a request map or positional parameters and returns whatever that API call
 * returns.
 */
package store

/**
 * All three values go as strings, so goodsId is converted with toString.
 */
suspend fun bugBeautyIdSuspend(
    beautyId: String,
    goodsId: Int,
    price: String
) = StoreApiProvider.storeApi().bugBeautyId(
    mapOf(
        Pair("goods_id", goodsId.toString()),
        Pair("beauty_id", beautyId),
        Pair("price", price)
    )
)

/**
 * Unlike the purchase call, goods_id stays an Int here and in dressOut, so the map is Map<String,
 * Int>.
 */
suspend fun dressUpSuspend(goodsId: Int) = StoreApiProvider.storeApi().dressUp(
    mapOf(Pair("goods_id", goodsId))
)

suspend fun dressOut(goodsId: Int) = StoreApiProvider.storeApi().dressOut(
    mapOf(Pair("goods_id", goodsId))
)

suspend fun getMyGoodsList() = StoreApiProvider.storeApi().myGoodsList()

suspend fun getStoreGoodsList(goodsType: Int?, searchText: String, sort: String, priceOrder: String) =
    StoreApiProvider.storeApi().storeGoodsList(goodsType, searchText, sort, priceOrder)

suspend fun getBeautyTemplateListSuspend() = StoreApiProvider.storeApi().beautyTemplateList()

/**
 * The third argument is always "coin", whatever currencyType is passed.
 */
suspend fun getStoreTypeList(currencyType: String, page: Int) =
    StoreApiProvider.storeApi().storeTypeList(currencyType, page, "coin")

suspend fun getConfigList() =
    StoreApiProvider.storeApi().configList()

suspend fun rechargeRebateOrders(page: Int) =
    StoreApiProvider.storeApi().rechargeRebateOrders(page)

/**
 * The two trailing arguments are fixed at 1.
 */
suspend fun searchUser(keyword: String) =
    StoreApiProvider.storeApi().searchUser(keyword, 1, 1)

suspend fun sendProp(userId: String, propId: Int) = StoreApiProvider.storeApi()
    .sendProp(
        mapOf(
            Pair("prop_id", propId.toString()),
            Pair("to_uid", userId)
        )
    )

/**
 * origin is always sent as 8, and a null orderId is passed through as it is.
 */
suspend fun usePropCheck(propId: Int, orderId: Int?) =
    StoreApiProvider.storeApi().usePropCheck(propId = propId, origin = 8, orderId = orderId)

/**
 * A null triggerUniqueId is not dropped: toString turns it into the text "null", which is sent as
 * unique_id.
 */
suspend fun userProp(propId: Int, triggerUniqueId: Int?) =
    StoreApiProvider.storeApi().userProp(
        mapOf(
            Pair("prop_id", propId.toString()),
            Pair("unique_id", triggerUniqueId.toString())
        )
    )

/**
 * This calls the same endpoint as userProp, but keyed by order_id instead of unique_id.
 */
suspend fun userPropWithOrder(orderId: Long, propId: Int) =
    StoreApiProvider.storeApi()
        .userProp(
            mapOf(
                Pair("prop_id", propId.toString()),
                Pair("order_id", orderId.toString())
            )
        )
