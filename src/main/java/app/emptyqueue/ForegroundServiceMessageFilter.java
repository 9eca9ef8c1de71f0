package app.emptyqueue;

import android.os.Handler;
import android.os.Message;

public final class ForegroundServiceMessageFilter implements Handler.Callback {
    /** Uptime at the end of the application's attachBaseContext. */
    public static long startTime;

    // Consumes message 134 when its text mentions startForegroundService.
    @Override
    public final boolean handleMessage(Message msg) {
        // True consumes the message; obj is only cast when what is 134.
        return msg.what == 134 && ((String) msg.obj).contains("startForegroundService");
    }
}
