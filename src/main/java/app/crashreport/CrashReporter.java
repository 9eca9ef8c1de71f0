/*
 * Sends a throwable to Firebase Crashlytics as a recorded exception; a null argument is ignored
 * and nothing is sent.
 */
package app.crashreport;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class CrashReporter {
    public static final CrashReporter INSTANCE = new CrashReporter();

    public static void reportCrash(Throwable throwable) {
        INSTANCE.getClass();
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable);
        }
    }
}
