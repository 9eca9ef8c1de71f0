package room.message

import http.HttpClient
import httputil.Durations
import java.util.concurrent.TimeUnit
import kotlin.jvm.functions.Function0

class ClientProvider(val manager: RoomSocketClient) : Function0<HttpClient> {

  override fun invoke(): HttpClient {
    val pingInterval = manager.pingInterval
    val cached = ClientHolder.client
    // Starting from the cached client keeps its other settings, so only the interval and the
    // timeout change here.
    val builder = if(cached==null) HttpClient.Builder() else cached.newBuilder()
    val duration = TimeUnit.SECONDS
    builder.interval = Durations.checkDuration("interval", 0L, duration)
    // The timeout is pingInterval in seconds; for example, 30 gives a 30 s timeout.
    builder.timeout(pingInterval.toLong(), duration)
    // the new client replaces the shared cached one
    return HttpClient(builder).also {
      ClientHolder.client = it
    }
  }
}
