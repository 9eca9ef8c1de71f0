/*
 * Runnable that attaches the holder's verification view on top of its activity's window content,
 * sized to fill the window, unless the activity is already finishing.
 */
package app.verify;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import club.dratenia.mgvoice.m_login.verification.BioVerificationHolder;

public final class AddViewRunnable implements Runnable {
    public final BioVerificationHolder ARG_OBJECT;

    public AddViewRunnable(BioVerificationHolder holder) {
        this.ARG_OBJECT = holder;
    }

    @Override
    public final void run() {
        BioVerificationHolder holder = this.ARG_OBJECT;
        Activity activity = holder.activity;
        // The finishing check is read when run executes, not when the runnable is built, so a
        // delay before this runs still sees the activity's current state.
        if (!activity.isFinishing()) {
            View decorView = activity.getWindow().getDecorView();
            ViewGroup group = null;
            if (decorView instanceof ViewGroup) {
                group = (ViewGroup) decorView;
            }
            if (group != null) {
                // The view covers the whole window. A decor view that is not a ViewGroup gets nothing added.
                group.addView(holder.getVerificationView(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }
}
