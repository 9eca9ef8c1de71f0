/*
 * Result callback that dismisses the activity's loading indicator and ignores the result itself,
 * whether success or failure.
 */
package greet

import club.dratenia.mgvoice.core.model.CoroutineHttpResult
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity

internal class DelGreetTextCallback(private val activity: UserGreetListActivity) :
    (CoroutineHttpResult<*>) -> Unit {
    override fun invoke(result: CoroutineHttpResult<*>) {
        activity.dismissLoading()
    }
}
