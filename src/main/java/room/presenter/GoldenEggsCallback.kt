/*
 * Handles the activity-center HTTP response. It stores a returned Authorization header, reads
 * data.count from the JSON body and sets the info's status from it. It then pushes the info to the
 * presenter's aggregation info and, on the main dispatcher, to the view.
 */
package room.presenter

import club.dratenia.mgvoice.core.model.ActivityCenterH5ActivityInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import storage.KeyValueStore
import java.io.IOException

/**
 * callback for goldenEggs
 */
class GoldenEggsCallback(
        private val info: ActivityCenterH5ActivityInfo,
        private val presenter: RoomAggregationPresenter
) : Callback {

    /**更新金蛋
     */
    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            response.headers["Authorization"]?.run {
                if (isEmpty().not()) {
                    // An empty header value is not stored, so any previously saved value is kept.
                    KeyValueStore.getInstance("").putString("key_activity_center_red_dot_auth", this)
                }
            }
            response.body?.string()?.run {
                val response = try { JSONObject(this) } catch (e: JSONException) { return@run }
                // Malformed JSON or a missing data object leaves info and the view untouched. A
                // count of 3 sets status 1, and a count of 0 sets status 0.
                val count = response.optJSONObject("data")?.optInt("count") ?: return@run
                info.status = if(count > 0) 1 else 0
                presenter.secondAggregationInfo?.updateGoldenEggsInfo(info)
                presenter.lifecycleOwner.launch(Dispatchers.Main) {
                    presenter.view?.showActivityCenter(info)
                }
            }
        } else {
            response.close()
        }
    }

    override fun onFailure(call: Call, exception: IOException) {
        // failures are ignored
    }
}
