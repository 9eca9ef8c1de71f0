package greeting

import androidx.lifecycle.Observer
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetItem
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity
import toast.ToastUtil

/**
 * Shows the loaded greetings. A null list is a failed load: the error is shown and the list kept.
 */
class GreetItemsObserver(private val activity: UserGreetListActivity) : Observer<List<GreetItem>?> {
    override fun onChanged(items: List<GreetItem>?) {
        activity.dismissLoading()
        if (items == null) {
            ToastUtil.show(R.string.brvah_load_failed)
            return
        }
        activity.setGreets(items)
    }
}
