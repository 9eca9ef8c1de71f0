/*
 * Base class for room settings screens that send a partial room edit and then react to the result.
 * Subclasses call loadRoom or loadRoomWithParams with the changed fields, and RoomEditRequest
 * sends them to the room API's editRoom. On success the observer calls onRoomLoaded. On error it
 * logs, posts the message through RouteHelper and, for server errors, calls the onRoomEditError
 * hook.
 */
package club.dratenia.mgvoice.m_room.room.settings

import app.room.api.RetrofitClients
import app.common.BaseActivity
import club.dratenia.mgvoice.common.net.CustomHttpException
import club.dratenia.mgvoice.core.model.FullRoomBean
import eventbus.EventBus
import com.blankj.utilcode.util.KeyboardUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider as LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject
import app.about.handlers.RouteHelper
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

abstract class RoomSettingsBaseActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Wraps one key/value pair in a map with a single entry; for example, "tag_id" to 5 becomes
     * {tag_id=5}.
     */
    fun loadRoomWithParams(roomId: String, param: Pair<String, Any>) {
        loadRoom(roomId, hashMapOf(param.first to param.second))
    }

    /**
     * Sends params as an edit of room roomId. The returned room goes to onRoomLoaded with
     * finishActivity set to true, so a successful edit closes the screen.
     */
    fun loadRoom(roomId: String, params: HashMap<String, Any>) {
        RoomEditRequest.submit(roomId, params, LifecycleProvider.from(this), object : SingleObserver<FullRoomBean> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onSuccess(t: FullRoomBean) {
                onRoomLoaded(t, true)
            }

            override fun onError(error: Throwable) {
                error.printStackTrace()
                RouteHelper.postEvent(error.message)
                // Only a CustomHttpException reaches onRoomEditError, together with its code and
                // payload; any other error is only logged and posted.
                if (error is CustomHttpException) {
                    onRoomEditError(
                        error,
                        error.code,
                        error.message ?: "",
                        error.payload
                    )
                }
            }
        })
    }

    /**
     * Default success path: it broadcasts the updated room under "tag_room_edit_success", hides
     * the keyboard, then finishes if asked. An override that skips super loses the broadcast.
     */
    open fun onRoomLoaded(room: FullRoomBean, finishActivity: Boolean) {
        EventBus.post("tag_room_edit_success", room)
        KeyboardUtils.hideSoftInput(this)
        if (finishActivity) {
            finish()
        }
    }

    /**
     * Empty hook that subclasses override to react to server edit errors; by default nothing
     * happens beyond the log and the posted message.
     */
    open fun onRoomEditError(
        error: Throwable,
        errorCode: Int,
        errorMessage: String?,
        payload: JSONObject?
    ) {

    }

    override fun isMainActivity(): Boolean {
        return true
    }

    object RoomEditRequest {
        @JvmStatic
        fun submit(
            roomId: String,
            params: HashMap<String, Any>,
            scope: ScopeProvider,
            callback: SingleObserver<FullRoomBean>
        ) {
            val request =
                RetrofitClients.getRoomApi().editRoom(roomId, params).subscribeOn(Schedulers.io())
            val observed = request.observeOn(AndroidSchedulers.mainThread())
            // The request runs on the io scheduler, while results and disposal happen on the main
            // thread.
            val unsubscribed = observed.unsubscribeOn(AndroidSchedulers.mainThread())

            // AutoDispose ties the subscription to the given scope, so it is disposed when that
            // lifecycle ends and the callback no longer runs.
            unsubscribed.`as`(AutoDispose.autoDisposable<FullRoomBean>(scope)).subscribe(callback)
        }
    }
}
