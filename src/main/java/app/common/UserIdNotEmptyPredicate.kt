package app.common

import android.text.TextUtils
import club.dratenia.mgvoice.core.arouter.provider.usercenter.ObservableUser
import vv.e_2

class UserIdNotEmptyPredicate : e_2<ObservableUser> {
    /**
     * Users whose id is null or empty are rejected.
     */
    override fun test(t: ObservableUser): Boolean = !TextUtils.isEmpty(t.id)
}
