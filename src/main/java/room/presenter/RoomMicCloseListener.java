package room.presenter;

public final class RoomMicCloseListener implements io.reactivex.functions.Consumer, com.facebook.internal.FeatureManager.Callback {
    @Override
    public void accept(Object obj) {
    }

    /**
     * Only true does anything. A throwable from the call is caught and handed to al.a_2.a instead
     * of propagating.
     */
    @Override
    public void onCompleted(boolean z) {
        if (z) {
            bi.a_2 instance = bi.a_2.a;
            if (!al.a_2.b(bi.a_2.class)) {
                try {
                    bi.a_2.b = true;
                    bi.a_2.a.a();
                } catch (Throwable th) {
                    al.a_2.a(th, bi.a_2.class);
                }
            }
        }
    }
}
