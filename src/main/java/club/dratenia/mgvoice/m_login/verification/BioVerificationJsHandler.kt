/*
 * Passes slider results from the web page to the verification view's listener. "slide_success"
 * calls onSuccess and "slide_failed" calls onFailure; other actions skip the listener.
 */
package club.dratenia.mgvoice.m_login.verification

import android.webkit.WebView
import club.dratenia.mgvoice.common.jsbridge.JsCallNativeBean
import webview.BaseJsHandler

class BioVerificationJsHandler(val verificationView: BioVerificationView) : BaseJsHandler() {

    override fun handleCall(
        callBean: JsCallNativeBean,
        callbackWebView: WebView
    ) {
        val isSuccess = callBean.action == "slide_success"
        if (isSuccess) verificationView.verificationListener?.onSuccess(callBean)
        else if (callBean.action == "slide_failed") verificationView.verificationListener?.onFailure(callBean)
        // Runs for every action, including those two, after the listener (if one is set) has been
        // told.
        super.handleCall(callBean, callbackWebView)
    }


}
