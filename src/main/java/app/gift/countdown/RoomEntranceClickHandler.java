/*
 * Dispatches a click by the action code fixed at construction and casts the stored target to the
 * view or activity that code belongs to. A target of the wrong type fails the cast.
 */
package app.gift.countdown;

/**
 * Click listener shared by the free gift entrance view (action 0)
 * and the user home page's joined rooms entry (any other action)
 */
public final class RoomEntranceClickHandler implements android.view.View.OnClickListener {
    public final int action;
    public final android.view.KeyEvent.Callback target;

    public RoomEntranceClickHandler(android.view.KeyEvent.Callback target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(android.view.View view) {
        switch (action) {
            case 0: {
                club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceView entranceView =
                    (club.dratenia.mgvoice.m_room.gift.widget.free.RoomFreeGiftEntranceView) target;
                // The entrance view's own listener receives the view's current displayStatus, so
                // the reaction depends on the state at tap time. With no listener set, the tap is
                // ignored.
                kotlin.jvm.functions.Function1 listener = entranceView.entranceClickListener;
                if (listener != null) {
                    listener.invoke(entranceView.displayStatus);
                }
                break;
            }
            default: {
                club.dratenia.mgvoice.m_userhome.user.UserHomeActivity activity =
                    (club.dratenia.mgvoice.m_userhome.user.UserHomeActivity) target;
                int flagNone = club.dratenia.mgvoice.m_userhome.user.UserHomeActivity.FLAG_NONE;
                // The click is reported first. The joined rooms route then opens with this
                // activity's userId passed as the "userId" extra.
                activity.reportTorririxClick("room");
                com.alibaba.android.arouter.launcher.ARouter.getInstance();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/room/user_joined_rooms")
                        .withString("userId", activity.userId).navigation();
                break;
            }
        }
    }
}
