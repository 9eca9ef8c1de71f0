/*
 * Lazily creates a single SignUrlApi from the shared Retrofit instance.
 */
package app.services

import app.net.ApiManager

object ServiceLocator {
    private var service: SignUrlApi? = null

    /**
     * Synchronization makes concurrent first calls share one created instance.
     */
    @Synchronized
    fun getService() : SignUrlApi {
        if (service == null) {
            service = ApiManager.retrofit.create(SignUrlApi::class.java)
        }
        return service!!
    }
}
