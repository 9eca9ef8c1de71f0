/*
 * Rebinds the AvatarBoxLiveView with noble display on every user change, using its offsetX and
 * offsetY as padding, or 0 for either when it is null.
 */
package app.chat.helper

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import club.dratenia.mgvoice.core.widget.AvatarBoxLiveView

class AvatarBoxLiveObserver(val view: AvatarBoxLiveView) : Observer<ObservableUser> {
    override fun onChanged(user: ObservableUser) {
        val paddingLeft = view.offsetX ?: 0
        val paddingTop = view.offsetY ?: 0
        view.bindUserWithNoble(user, paddingLeft, paddingTop, false)
    }
}
