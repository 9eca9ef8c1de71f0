package greeting

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetViewModel
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity
import toast.ToastUtil

/**
 * After a delete: the list shows what the server sent back, or the error is shown.
 */
class DelResultObserver(private val activity: UserGreetListActivity) : Observer<CoroutineHttpResult<*>> {
    override fun onChanged(result: CoroutineHttpResult<*>) {
        if (result.isSuccessFulAndDataNotNull()) {
            ViewModelProvider(activity)[GreetViewModel::class.java].customItems.value?.let {
                activity.setGreets(it)
            }
        } else {
            ToastUtil.show(result.errMsg)
        }
    }
}
