package app.room.visitor

import androidx.lifecycle.MutableLiveData

/**
 * The total unread count of the IM sessions (IMManager.visitorCountLiveData, read through
 * IMDataManager.allUnreadNum by the launcher badge and the room's contact list).
 */
class VisitorCountLiveData : MutableLiveData<Int>(0)
