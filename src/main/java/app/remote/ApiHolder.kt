/*
 * Holds one ConfigApi, built from ApiManager.retrofit when the object initializes.
 */
package app.remote

import app.net.ApiManager

object ApiHolder {
    @JvmField
    val service: ConfigApi = ApiManager.retrofit.create(ConfigApi::class.java)
}
