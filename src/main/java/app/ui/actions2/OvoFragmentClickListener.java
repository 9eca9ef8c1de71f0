/*
 * Asks the fragment's call controller to show the recharge guide when clicked. If the fragment has
 * no controller at that moment, the click is ignored.
 */
package app.ui.actions2;

import android.view.View;

import club.dratenia.mgvoice.ovo.call.ui.OvoFragment;

import ovo.call.flow.OvoSession;

public final class OvoFragmentClickListener implements View.OnClickListener {
    public final OvoFragment fragment;

    public OvoFragmentClickListener(OvoFragment ovoFragment) {
        this.fragment = ovoFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OvoSession ovoCallController = this.fragment.getOvoCallController();
        if (ovoCallController != null) {
            ovoCallController.showRechargeGuide();
        }
    }
}
