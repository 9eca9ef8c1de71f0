/*
 * A FrameLayout holding a web view and a settable listener for the three verification outcomes:
 * cancel, failure and success. The view only stores the listener; it does not call it itself.
 */
package club.dratenia.mgvoice.m_login.verification;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import club.dratenia.lib_ui.widget.webview.SalamWebView;
import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean;

public final class BioVerificationView extends FrameLayout {
    public SalamWebView webView;
    public VerificationListener verificationListener;

    @Override
    public final boolean fitSystemWindows(Rect rect) {
        return true;
    }

    public final VerificationListener getVerificationListener() {
        return this.verificationListener;
    }

    public BioVerificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final void setVerificationListener(VerificationListener verificationListener) {
        this.verificationListener = verificationListener;
    }

    /**
     * BioVerificationCallbacks implements this interface and forwards each outcome to its own
     * callback.
     */
    public interface VerificationListener {
        void cancel();

        void onFailure(JsCallNativeBean jsCallNativeBean);

        void onSuccess(JsCallNativeBean jsCallNativeBean);
    }
}
