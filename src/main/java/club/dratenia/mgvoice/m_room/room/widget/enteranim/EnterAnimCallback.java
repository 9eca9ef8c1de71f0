package club.dratenia.mgvoice.m_room.room.widget.enteranim;

public interface EnterAnimCallback {

    void onComplete();

    /** Reports why playback ends (the tag is only a log text) and completes, as EnterAnimCallbackHelper.dispatch does. */
    default void dispatch(String tag) {
        EnterAnimCallbackHelper.dispatch(this, tag, 0);
    }

    final class EnterAnimCallbackHelper {
        /**
         * tag and level are ignored. This only calls onComplete.
         */
        public static void dispatch(EnterAnimCallback callback, String tag, int level){
            callback.onComplete();
        }
    }
}
