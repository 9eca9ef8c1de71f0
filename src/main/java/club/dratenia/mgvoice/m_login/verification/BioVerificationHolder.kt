/*
 * Creates the BioVerificationView lazily, through CpPopupFactory on the first read of
 * verificationView, and resets it by loading a blank page into its web view and removing it from
 * any parent ViewGroup.
 */
package club.dratenia.mgvoice.m_login.verification

import android.view.ViewGroup
import club.dratenia.mgvoice.m_login.SignupActivity
import app.verify.CpPopupFactory

class BioVerificationHolder(@JvmField val activity: SignupActivity) {
    private val verificationViewLazy = lazy { CpPopupFactory(this, 0)() as BioVerificationView }
    val verificationView: BioVerificationView
        get() = verificationViewLazy.value
    fun reset(){
        verificationView.webView.loadUrl("about:blank")
        if (verificationView.parent != null)
            (verificationView.parent as? ViewGroup)?.removeView(verificationView)
    }
}
