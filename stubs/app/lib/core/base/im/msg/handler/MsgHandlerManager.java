// Stand-in for the app's internal status-report/logging SDK, not served: it registers no message handlers; it only notes that the start asked for them.
package app.lib.core.base.im.msg.handler;

public final class MsgHandlerManager {
    /** Whether the start has run initMsgHandler. */
    public static boolean initialized;

    public static void initMsgHandler() {
        initialized = true;
    }
}
