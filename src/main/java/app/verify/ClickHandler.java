/*
 * Click listener that branches on actionType: 0 asks a BioVerificationView's listener to cancel,
 * and any other value tells a CpSpaceActivity to switch level with true.
 */
package app.verify;

import android.view.KeyEvent;
import android.view.View;

import club.dratenia.mgvoice.m_login.verification.BioVerificationView;
import club.dratenia.mgvoice.m_userhome.cp.space.CpSpaceActivity;

public final class ClickHandler implements View.OnClickListener {
    public final int actionType;
    public final KeyEvent.Callback target;

    public ClickHandler(KeyEvent.Callback callback, int actionType) {
        this.actionType = actionType;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        KeyEvent.Callback target = this.target;
        switch (actionType) {
            case 0:
                // With type 0 the target must be a BioVerificationView or the cast throws; a null
                // listener makes the click do nothing.
                BioVerificationView.VerificationListener verificationListener = ((BioVerificationView) target).verificationListener;
                if (verificationListener != null) {
                    verificationListener.cancel();
                }
                break;
            default:
                // Every non-zero actionType lands here, so the target must then be a
                // CpSpaceActivity or the cast throws ClassCastException.
                CpSpaceActivity activity = (CpSpaceActivity) target;
                activity.switchLevel(true);
                break;
        }
    }
}
