/*
 * Shows a PopNobleBean in a centred dialog. BaseDialog gets the gravity, a width from the
 * qb_px_295 dimension resource, the layout and a dim amount of 1. initView then hands the bean and
 * a DismissAction built on this dialog to the layout's GetNobleView.
 */
package app.common.resource

import android.content.Context
import android.view.Gravity
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.PopNobleBean
import club.dratenia.mgvoice.core.widget.GetNobleView
import app.common.dialog.BaseDialog

class GetNobleDialog(context: Context, val popNobleBean: PopNobleBean)
    :BaseDialog(context) {
    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getDialogWidth(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.qb_px_295)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_get_noble_layout
    }

    override fun getDimAmount(): Float {
        return 1f
    }



    override fun initData() {
        // 无需处理
    }

    override fun initView() {
        val nobleView = findViewById<GetNobleView>(R.id.get_noble_vview)
        nobleView.closeCallback = DismissAction(this)
        nobleView.setNobleData(popNobleBean)
    }
}
