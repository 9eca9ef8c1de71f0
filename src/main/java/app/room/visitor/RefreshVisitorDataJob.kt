package app.room.visitor

import app.api2.ApiProvider

/**
 * Loads the new visitors from the server into the shared visitor data, which posts itself to its
 * observers. A failed request keeps the data as it was.
 */
suspend fun refreshVisitorData() {
    val data = try {
        ApiProvider.api.getVisitorData()
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    VisitorHolder.visitorData.update(data)
}
