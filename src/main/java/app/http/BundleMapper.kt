/*
 * Lets one object serve two RxJava roles. As a mapper, it casts thisRef to ResultExtras to pull
 * extras from an ActivityResult. As a consumer, it passes the boolean to RemoteConfigManager.b.
 */
package app.http

import android.os.Bundle
import com.google.firebase.perf.config.RemoteConfigManager
import io.reactivex.functions.Function
import androidx.activity.result.ActivityResult
import io.reactivex.functions.Consumer

class BundleMapper(private val thisRef: Any) : Function<ActivityResult,Bundle?>, Consumer<Boolean> {

    override fun apply(activityResult: ActivityResult): Bundle? = (thisRef as ResultExtras).invoke(activityResult)

    override fun accept(value: Boolean) {
        RemoteConfigManager.b(thisRef as RemoteConfigManager, value)
    }
}
