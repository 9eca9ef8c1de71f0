/*
 * Adapts three separate outcome callbacks to the VerificationListener interface and resets the
 * shared holder after each outcome. On success and failure the matching callback runs first and
 * the holder is reset afterwards.
 */
package club.dratenia.mgvoice.m_login.verification;

import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean;

import app.verify.VerifyCancelCallback;
import app.verify.VerifyFailCallback;
import app.verify.VerifySuccessCallback;

public final class BioVerificationCallbacks implements BioVerificationView.VerificationListener {
    public final VerifyCancelCallback cancelAction;
    public final BioVerificationHolder dialog;
    public final VerifyFailCallback failureAction;
    public final VerifySuccessCallback successAction;

    public BioVerificationCallbacks(VerifySuccessCallback verifySuccessCallback, BioVerificationHolder bioVerificationHolder, VerifyFailCallback verifyFailCallback, VerifyCancelCallback verifyCancelCallback) {
        this.successAction = verifySuccessCallback;
        this.dialog = bioVerificationHolder;
        this.failureAction = verifyFailCallback;
        this.cancelAction = verifyCancelCallback;
    }

    @Override
    public final void onSuccess(JsCallNativeBean jsCallNativeBean) {
        this.successAction.invoke(jsCallNativeBean);
        this.dialog.reset();
    }

    @Override
    public final void onFailure(JsCallNativeBean jsCallNativeBean) {
        this.failureAction.invoke(jsCallNativeBean);
        this.dialog.reset();
    }

    @Override
    public final void cancel() {
        // Cancel reverses that order: the holder is reset before the cancel callback runs, so the
        // callback already sees the reset holder.
        this.dialog.reset();
        this.cancelAction.invoke();
    }
}
