/*
 * LiveData observer that shows the in-room view only while the user reports being in a room.
 */
package app.chat.helper

import android.view.View
import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.widget.InRoomView

/**
 * 房间视图观察者
 *
 * 功能：
 * 1. 监听ObservableUser的房间状态变化
 * 2. 更新InRoomView的可见性，并将用户数据交给InRoomView
 */
class InRoomViewObserver(private val view: InRoomView) : Observer<ObservableUser> {

    override fun onChanged(user: ObservableUser) {
        if (user.isInRoom()) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
        // Runs whether or not the view was hidden, so its mic state stays current.
        view.updateMicState(user)
    }

}
