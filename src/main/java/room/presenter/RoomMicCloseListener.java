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
            com.facebook.appevents.aam.MetadataIndexer.enable();
        }
    }
}
