/*
 * Caches the Retrofit-created ApiService on the first getService call, and tests whether an
 * activity's simple class name contains "RoomActivity".
 */
package app.net

import android.app.Activity

object ApiServices {

    private var service: ApiService? = null

    @JvmStatic
    fun getService(): ApiService {
        if (service == null) {
            service = ApiManager.retrofit.create(ApiService::class.java)
        }
        return service!!
    }

    @JvmStatic
    fun isRoomActivity(activity: Activity) = activity.javaClass.simpleName
        .contains("RoomActivity")
}
