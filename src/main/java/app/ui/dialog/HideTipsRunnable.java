/*
 * When run, hides a tips container, but only if the view's activity can be found and is not
 * finishing; otherwise the view is left untouched.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;

import club.dratenia.mgvoice.m_login.widget.TipsCntainerView;

import app.util.ItemViewUtils;

public final class HideTipsRunnable
    implements Runnable {

    public final TipsCntainerView view;

    public HideTipsRunnable(TipsCntainerView v) {
        super();

        this.view = v;
    }

    @Override
    public final void run() {
        final HideTipsRunnable runnable = this;

        // A null activity is treated the same as a finishing one: the method returns without
        // changing the view.
        Activity activity =
            ItemViewUtils.getActivity(runnable.view);
        // hides the tips only while the hosting activity is alive
        if (activity == null || activity.isFinishing()) {
            return;
        } else {
            runnable.view.setVisibility(View.GONE);
        }
    }

}
