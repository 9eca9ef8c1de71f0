/*
 * Reports a user's follow and fan counts as two user-stat events each time the observed stream
 * emits a UserInfo. Errors and completion are ignored.
 */
package app.lifecycle2

import app.observer.BaseObserver
import club.dratenia.mgvoice.core.model.UserInfo
import club.dratenia.mgvoice.core.stat.api.SalamStatManager

class FollowStatsObserver : BaseObserver<UserInfo>() {

    override fun onNext(data: UserInfo) {
        // 你的关注数
        SalamStatManager.getInstance().statUserEvent("torririx_followNum", data.follow_count.toString())
        // 你的粉丝数
        SalamStatManager.getInstance().statUserEvent("torririx_fansNum", data.fan_count.toString())
    }

    override fun onError(e: Throwable) {
    }

    override fun onComplete() {
    }

}
