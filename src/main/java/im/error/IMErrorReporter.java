/*
 * Turns an IM error into a stat event, sent with the app context. A MessageException reports the
 * current user id and the message text. Receive, publish and all other errors report the full
 * stack trace under "msg", each with its own event name. Callers use the single shared instance.
 */
package im.error;

import android.util.Log;

import app.common.MapUtils;
import app.common.context.AppContextHolder;
import app.crashreport.CrashReporter;
import app.error.MessageException;

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager;
import club.dratenia.mgvoice.core.stat.torririx.TorririxStatReporter;
import club.dratenia.mgvoice.m_message.connection.exception.IMPublishUnknownError;
import club.dratenia.mgvoice.m_message.connection.exception.IMReceiveUnknownError;

import java.util.HashMap;

public final class IMErrorReporter {
    public static final IMErrorReporter instance = new IMErrorReporter();

    public final void reportError(Throwable error) {
        if (error instanceof MessageException) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("user_id", UserCenterManager.getId());
            String message = error.getMessage();
            // A null message becomes an empty string, so the map never holds a null msg.
            if (message == null) {
                message = "";
            }
            hashMap.put("msg", message);
            CrashReporter reportSink = CrashReporter.INSTANCE;
            TorririxStatReporter.report(AppContextHolder.context, "invalid_im_msg", hashMap);
        } else if (error instanceof IMReceiveUnknownError) {
            String stackTraceString = Log.getStackTraceString(error);
            CrashReporter reportSink = CrashReporter.INSTANCE;
            TorririxStatReporter.report(AppContextHolder.context, "im_receive_error", MapUtils.createMap("msg", stackTraceString));
        } else if (error instanceof IMPublishUnknownError) {
            String stackTraceString2 = Log.getStackTraceString(error);
            CrashReporter reportSink = CrashReporter.INSTANCE;
            TorririxStatReporter.report(AppContextHolder.context, "im_publish_error", MapUtils.createMap("msg", stackTraceString2));
        } else {
            // A null error fails every instanceof check and lands here. getStackTraceString(null)
            // returns an empty string, so it is reported as im_unknown_error with an empty msg.
            String stackTraceString3 = Log.getStackTraceString(error);
            CrashReporter reportSink = CrashReporter.INSTANCE;
            TorririxStatReporter.report(AppContextHolder.context, "im_unknown_error", MapUtils.createMap("msg", stackTraceString3));
        }
    }
}
