package app.room.visitor

import androidx.lifecycle.MutableLiveData

/**
 * The IM unread total: IMManager keeps one and posts the count into it, IMDataManager.allUnreadNum
 * hands it out, and IMContactListFragment reads the value and observes it.
 */
class VisitorCountLiveData : MutableLiveData<Int>()
