/*
 * Runnable for an animation end or a posted task, whose kind picks the action. Kind 0 clears an
 * ImageView's animation and hides it. Any other kind refreshes a MembersFragment's adapter. The
 * target must match the kind, or the cast fails.
 */
package app.room.mic2;

import android.view.View;
import android.widget.ImageView;

import app.chat.view.UiUtilsKt;
import club.dratenia.mgvoice.family.home.members.MembersFragment;

public final class AnimationEndRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public AnimationEndRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                View imageView = (ImageView) obj;
                imageView.clearAnimation();
                UiUtilsKt.setGone(imageView);
                return;
            default:
                ((MembersFragment) obj).getAdapter().notifyDataSetChanged();
                return;
        }
    }
}
