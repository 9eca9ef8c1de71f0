/*
 * RxJava filter that passes only users whose id TextUtils.isEmpty does not consider null or empty.
 */
package app.common

import android.text.TextUtils
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import io.reactivex.functions.Predicate

class UserIdNotEmptyPredicate : Predicate<ObservableUser> {
    override fun test(t: ObservableUser): Boolean = !TextUtils.isEmpty(t.id)
}
