package room.presenter;

public final class RoomMicCloseListener implements io.reactivex.functions.Consumer, com.facebook.internal.FeatureManager.Callback {
    @Override
    public void accept(Object obj) {
    }

    /**
     * Only true does anything. A throwable from the call is caught and handed to CrashShieldHandler.handleThrowable instead
     * of propagating.
     */
    @Override
    public void onCompleted(boolean z) {
        if (z) {
            bi.a_2 instance = bi.a_2.a;
            if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(bi.a_2.class)) {
                try {
                    bi.a_2.b = true;
                    bi.a_2.a.a();
                } catch (Throwable th) {
                    com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th, bi.a_2.class);
                }
            }
        }
    }
}
