/*
 * Holds one ImInteractionApi, created from ApiManager's Retrofit instance when the object first
 * loads.
 */
package app.api2

import app.net.ApiManager

object ApiProvider {
    val api: ImInteractionApi = ApiManager.retrofit.create(ImInteractionApi::class.java)
}
