package club.dratenia.mgvoice.m_room.room.widget.enteranim;

public interface EnterAnimCallback {

    void onComplete();

    final class EnterAnimCallbackHelper {
        /**
         * tag and level are ignored. This only calls onComplete.
         */
        public static void dispatch(EnterAnimCallback callback, String tag, int level){
            callback.onComplete();
        }
    }
}
