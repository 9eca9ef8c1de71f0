package app.room.visitor

import app.api2.ApiProvider

/**
 * Resets the new-visitor messages on the server, then clears the local visitor count. A failed
 * request leaves the local count as it is.
 */
suspend fun markVisitorRead() {
    try {
        ApiProvider.api.resetVisitMessages(emptyMap())
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    val visitorData = VisitorHolder.visitorData
    visitorData.count = 0
    visitorData.postValue(visitorData)
}
