/*
 * Builds the OkHttp client for the room socket. When a shared client is already cached, it starts
 * from that client's builder, which keeps its pool and dispatcher. Otherwise it starts from a
 * fresh builder.
 */
package room.message

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class ClientProvider(val manager: RoomSocketClient) : Function0<OkHttpClient> {

  override fun invoke(): OkHttpClient {
    val pingInterval = manager.pingInterval
    val cached = ClientHolder.client
    val builder = if(cached==null) OkHttpClient.Builder() else cached.newBuilder()
    val duration = TimeUnit.SECONDS
    // A ping interval of 0 turns off OkHttp's own pings. The manager's pingInterval becomes the
    // read timeout in seconds, so a value of 30 fails a read that stays silent for 30 seconds.
    builder.pingInterval(0L, duration)
    builder.readTimeout(pingInterval.toLong(), duration)
    // the new client replaces the shared cached one
    return builder.build().also {
      ClientHolder.client = it
    }
  }
}
