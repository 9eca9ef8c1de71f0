/*
 * Heartbeat message that holds an OvoHeartData inside a DataHolder created with code 2000. It can
 * be built directly from an event's room id.
 */
package club.dratenia.mgvoice.m_message.message.ovo

import androidx.annotation.Keep

import app.data.DataHolder

import club.dratenia.mgvoice.core.model.ovo.OvoEvent

@Keep
class OvoHeartBeatMsg(private var heartData: OvoHeartData?) :
    DataHolder<OvoHeartData>(2000) {

    /**
     * A null room id on the event becomes an empty string.
     */
    constructor(ovoEvent: OvoEvent) : this(OvoHeartData(roomId = ovoEvent.roomId ?: ""))

    override fun getData(): OvoHeartData? {
        return heartData
    }

    override fun setData(data: OvoHeartData?) {
        heartData = data
    }
}
