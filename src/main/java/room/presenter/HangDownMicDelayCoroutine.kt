/*
 * Waits getAutoDownMicMillis() milliseconds, then calls retryLoadMicInfo only if closeMicJob is
 * null or inactive.
 */
package room.presenter

import kotlinx.coroutines.delay

suspend fun RoomAggregationPresenter.hangDownMicDelay(){
    delay(getAutoDownMicMillis())
    if(closeMicJob?.isActive != true){
        retryLoadMicInfo("")
    }
}
