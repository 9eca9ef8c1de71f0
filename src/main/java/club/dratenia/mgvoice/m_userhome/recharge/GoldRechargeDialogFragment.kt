/*
 * A bottom sheet dialog that holds a GoldRechargeView, configured from its arguments. Setup
 * happens in initViews. The view is first refreshed with the page tag and two argument values.
 * When balanceType is 3, a pay listener is attached that reloads the product data if payment fails
 * and closes the dialog once a result arrives. A popup-exposure stat is reported when the host
 * activity is a UserSession. Cancelling the dialog is forwarded to an optional external listener.
 */
package club.dratenia.mgvoice.m_userhome.recharge

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.billing2.PurchaseFlowLauncher
import app.common.UserSession
import app.stat.PopShowStat
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.billing.GPOrder
import club.dratenia.mgvoice.core.billing.RechargeResult
import com.blankj.utilcode.util.ScreenUtils
import recharge.RechargeCancelListener

class GoldRechargeDialogFragment : BaseDialogFragment() {
    private var rechargeView: GoldRechargeView? = null
    /**
     * These three values are read lazily from the arguments. If a key or the arguments are
     * missing, they fall back to 0 or an empty string.
     */
    private val rechargeType: Int by lazy { arguments?.getInt("discountId") ?: 0 }
    private val rechargeSource: Int by lazy { arguments?.getInt("balanceType") ?: 0 }
    private val pageTag: String by lazy { arguments?.getString("from") ?: "" }

    /**
     * Called from onCancel, which runs on back press or an outside tap but not on dismiss().
     */
    var cancelListener: RechargeCancelListener? = null

    /**
     * Half the screen height, for example 1200 px on a 2400 px screen.
     */
    override fun initHeight(): Int {
        return (0.5f * ScreenUtils.getScreenHeight()).toInt()
    }

    override fun initViews(view: View?) {
        rechargeView = view?.findViewById(R.id.recharge_view)
        rechargeView?.refreshWithSign(pageTag, rechargeType, rechargeSource)

        // Only when the source value is 3 does the dialog replace the view's pay listener.
        // Otherwise whatever listener GoldRechargeView sets up itself stays in place.
        if (rechargeSource == 3) {
            val payListener = object : PurchaseFlowLauncher.BasePayListener() {
                override fun onPayFailed(resultCode: Int, purchaseToken: String?) {
                    rechargeView?.loadData()
                }

                override fun onPayResult(rechargeResult: RechargeResult, order: GPOrder?) {
                    dismiss()
                }
            }
            rechargeView?.payListener = payListener
        }
        // The type check also filters out a null activity, so the stat is reported only from a
        // UserSession host.
        activity.let {
            if (it is UserSession) {
                // 埋充值包曝光事件数据
                PopShowStat.reportPopShowFromHost("rechargeInRoomPopup", it)
            }
        }
    }

    /**
     * super runs first, then the external listener is told.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelListener?.onCancel(dialog)
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_gold_recharge
    }

    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }
}
