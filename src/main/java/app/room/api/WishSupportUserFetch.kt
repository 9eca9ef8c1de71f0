/*
 * Sends the user id to the misc API's getWishListSatisfy call and returns its result.
 */
package app.room.api

suspend fun WishSupportUserFetch(userId : String) : Any {
    return RetrofitClients.getMiscApi().getWishListSatisfy(userId)
}
