package ads

import com.blankj.utilcode.util.Utils
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Reads the advertising id off the main thread and keeps it in AdvertisingIdHolder. A failure
 * (no Play services, limited tracking) leaves it null, so a later request tries again.
 */
class AdvertisingIdLoader : Runnable {
    override fun run() {
        try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(Utils.getApp())
            AdvertisingIdHolder.advertisingId = info.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
