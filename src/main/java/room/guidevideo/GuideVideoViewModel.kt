/*
 * Publishes the guide video for the current user, then schedules one more publish for when it
 * expires, after passing any earlier job to cancelActiveJob.
 */
package room.guidevideo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.model.AppContentHolder
import club.dratenia.mgvoice.core.model.nordanix.GuideVideo
import app.chat.view.cancelActiveJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GuideVideoViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * It stays null until assigned from outside, and while it is null every publish is dropped.
     */
    var guideVideoLiveData: MutableLiveData<GuideVideo?>? = null
    private var updateJob: Job? = null

    fun updateGuide() {
        updateJob?.let { it.cancelActiveJob() }
        val user = UserCenterManager.getUser() ?: return
        val video =
            AppContentHolder.aggrConfig?.run { guideVideo } ?: return
        if (!video.isExpired(user)) {
            guideVideoLiveData?.value = video
        }
        // 到期后再次通知观察者
        updateJob = viewModelScope.launch {
            // The extra millisecond makes 5000 ms left wait 5001 ms, so the repeat comes after
            // expiry.
            delay(video.leftTimeInMs(user) + 1)
            guideVideoLiveData?.value = video
        }
    }

}
