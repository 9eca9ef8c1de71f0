/*
 * Each member is one suspending endpoint: Retrofit sends the request when it is called and resumes
 * with the body converted to the declared type, or throws on a failed call or a non-2xx answer.
 * The leading slash in each path resolves against the base URL's host, replacing any path the base
 * URL has.
 */
package store

import club.dratenia.mgvoice.core.model.LevelUserBean
import club.dratenia.mgvoice.core.model.ListBeanResponse
import club.dratenia.mgvoice.core.model.StoreGoodsDetail
import club.dratenia.mgvoice.store.model.DressUpResult
import club.dratenia.mgvoice.store.model.StoreMyGoods
import club.dratenia.mgvoice.store.model.StoreRechargeRebateOrders
import club.dratenia.mgvoice.store.model.StoreTypeList
import club.dratenia.mgvoice.store.model.UsePropCheck
import club.dratenia.mgvoice.store.solrator.vm.BeautyIdTemplateModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The store's Retrofit service, called by the request functions in SuspendFunctions.kt. The paths
 * follow app.net.ApiService's store ones (/store/goods/buy, /store/goods/dress_up ...).
 */
interface StoreApi {

    @POST("/store/beauty_id/buy")
    suspend fun bugBeautyId(@Body body: Map<String, String>): Boolean

    /**
     * The map is written as the request body by the converter in use; dressUp and dressOut share
     * the same body form and result type.
     */
    @POST("/store/goods/dress_up")
    suspend fun dressUp(@Body body: Map<String, Int>): DressUpResult

    @POST("/store/goods/dress_out")
    suspend fun dressOut(@Body body: Map<String, Int>): DressUpResult

    @GET("/store/my/goods")
    suspend fun myGoodsList(): ListBeanResponse<StoreMyGoods>

    /**
     * A null query argument is left out of the URL, so a null categoryId sends no category_id at
     * all.
     */
    @GET("/store/goods/list")
    suspend fun storeGoodsList(
        @Query("category_id") categoryId: Int?,
        @Query("category_type") categoryType: String?,
        @Query("currency_type") currencyType: String?,
        @Query("type") type: String?
    ): ListBeanResponse<StoreGoodsDetail>

    @GET("/store/beauty_id/template/list")
    suspend fun beautyTemplateList(): ListBeanResponse<BeautyIdTemplateModel>

    /**
     * categoryId and priceType are not nullable here, so both are always sent; only storeType may
     * be left out.
     */
    @GET("/store/type/list")
    suspend fun storeTypeList(
        @Query("store_type") storeType: String?,
        @Query("category_id") categoryId: Int,
        @Query("price_type") priceType: String
    ): StoreTypeList

    @GET("/store/config/list")
    suspend fun configList(): ListBeanResponse<StoreGoodsDetail>

    @GET("/store/recharge_rebate/orders")
    suspend fun rechargeRebateOrders(@Query("goods_id") goodsId: Int): StoreRechargeRebateOrders

    @GET("/user/search")
    suspend fun searchUser(@Query("keyword") keyword: String, @Query("page") page: Int, @Query("count") count: Int): ListBeanResponse<LevelUserBean>

    @POST("/store/prop/send")
    suspend fun sendProp(@Body body: Map<String, String>): Any

    /**
     * A null orderId is omitted from the query, while propId and origin are always sent.
     */
    @GET("/store/prop/use/check")
    suspend fun usePropCheck(@Query("prop_id") propId: Int, @Query("origin") origin: Int, @Query("order_id") orderId: Int?): UsePropCheck

    @POST("/store/prop/use")
    suspend fun userProp(@Body body: Map<String, String>): Any
}
