package handler

import android.util.Log
import io.reactivex.functions.Consumer

/** The music scan screen could not be opened or its result read: logged, nothing else changes. */
class ScanErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.w("BgMusic", "music scan result failed", error)
    }
}
