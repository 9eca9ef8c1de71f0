package room.message

import okhttp3.OkHttpClient

/** The room socket's last OkHttp client; the next one is built from it so its settings carry over. */
object ClientHolder {

    @JvmField
    var client: OkHttpClient? = null
}
