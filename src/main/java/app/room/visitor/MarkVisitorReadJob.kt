package app.room.visitor

import app.api2.ApiProvider

/**
 * Resets the new-visitor messages on the server (type is the caller's reset kind), then clears
 * the local visitor count. A failed request leaves the local count as it is.
 */
suspend fun markVisitorRead(type: Int) {
    try {
        ApiProvider.api.resetVisitMessages(mapOf("type" to type.toString()))
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    val visitorData = VisitorHolder.visitorData
    visitorData.count = 0
    visitorData.postValue(visitorData)
}
