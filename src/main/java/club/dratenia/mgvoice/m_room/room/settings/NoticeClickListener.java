/*
 * Click listener whose constructor integer picks the action: 0 finishes the notice edit activity,
 * and any other value dismisses a gift medal tip dialog.
 */
package club.dratenia.mgvoice.m_room.room.settings;

import android.view.View;

import club.dratenia.mgvoice.dialog.DialogGiftMedalTip;

public final class NoticeClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;

    public NoticeClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((RoomNoticeEditActivity) this.target).finish();
                return;
            // Any non-zero type casts the target to DialogGiftMedalTip, so a wrong object fails
            // with ClassCastException at click time.
            default:
                ((DialogGiftMedalTip) this.target).dismiss();
                return;
        }
    }
}
