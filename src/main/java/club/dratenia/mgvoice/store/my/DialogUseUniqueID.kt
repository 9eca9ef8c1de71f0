/*
 * A centred dialog, 300 dp wide and wrap-content high, for applying a unique ID. It reads the prop
 * id and the required ID length from its arguments. When the logged-in user already has a beauty
 * ID, it shows an attention line with that ID's expiry time. It builds a subtitle of "A"
 * placeholders, one per required character, and an input hint that states the length. The input
 * and error views are public fields, so code outside initViews can read the typed ID and show
 * errors. The confirm and cancel listeners both receive this dialog.
 */
package club.dratenia.mgvoice.store.my

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.common.context.MillisDateFormatter
import app.common.resource.ResourceHelper
import app.store.dialogs.IntegerConsumerUnit
import app.store.dialogs.MultiActionClickListener
import app.store.dialogs.RoomClickListener
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import app.image.DpConverter as DensityUtils

class DialogUseUniqueID : BaseDialogFragment() {

    var propId = -1
    /**
     * If there are no arguments it stays -1, so the placeholder loop runs zero times and the
     * subtitle is empty.
     */
    private var uniqueIdLength = -1
    var uniqueIdInput: EditText? = null
    var errorView: TextView? = null

    /**
     * Replaceable callback that takes an Int; it defaults to an IntegerConsumerUnit instance.
     */
    var onResult : (Int) -> Unit = IntegerConsumerUnit()

    override fun getWidthLayout(): Int {
        return DensityUtils.dpToPx(300)
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_use_beauty_id
    }

    override fun isCanOutCancelable(): Boolean {
        return true
    }

    override fun initViews(view: View?) {
        arguments?.let {
            // Bundle.getInt without a default returns 0 for a missing key, so propId becomes 0,
            // not -1, when the arguments exist but lack "prop_id".
            propId = it.getInt("prop_id")
            it.getString("prop_name")
            uniqueIdLength = it.getInt("unique_id_length")
            it.getInt("unique_id_days")
        }

        val attentionView = view?.findViewById<TextView?>(R.id.tv_attention)
        val userInfo = UserCenterManager.getUser()
        // Comparing with true lets a null user skip the block; the attention view then keeps its
        // layout visibility.
        if(userInfo?.isBeautyId == true) {
            attentionView?.visibility = View.VISIBLE
            // beautyIdEndTime is multiplied by 1000L to turn seconds into the milliseconds the
            // formatter expects, for example 1_700_000_000 becomes 1_700_000_000_000.
            attentionView?.text = ResourceHelper.getFormattedString(R.string.use_unique_id_attention, MillisDateFormatter.format(userInfo.beautyIdEndTime * 1000L, "yyyy/MM/dd HH:mm"))
        }

        val subTitleID = StringBuilder()
        //设置副标题  如(提示您需要输入AAAAAA)
        for (i in 0..< uniqueIdLength) {
            // One "A" is appended per required character: a length of 6 gives AAAAAA, and 0 or -1
            // gives an empty string.
            subTitleID.append("A")
        }
        this.view?.findViewById<TextView?>(R.id.tv_enterIDSubTitle)?.text = ResourceHelper.getFormattedString(R.string.please_enter_unique_id_subtitle, subTitleID)
        //错误提示
        errorView = view?.findViewById<TextView>(R.id.tv_errorMsg)
        //靓号输入
        uniqueIdInput = view?.findViewById<EditText?>(R.id.et_uniqueID)
        // The hint formats the number itself, for example 6, while the subtitle uses the
        // placeholder letters.
        uniqueIdInput?.hint = ResourceHelper.getFormattedString(R.string.please_enter_unique_id_hint, uniqueIdLength)
        uniqueIdInput!!.addTextChangedListener(EmptyTextWatcher())
        //确认按钮点击事件
        view?.findViewById<View?>(R.id.fl_common_ok)?.setOnClickListener(MultiActionClickListener(this, 0))
        //取消按钮点击事件
        view?.findViewById<View?>(R.id.fl_common_cancel)?.setOnClickListener(RoomClickListener(this, 0))
    }

    /**
     * All three callbacks have empty bodies, so attaching this watcher leaves the typed text and
     * every other view untouched.
     */
    class EmptyTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
        }
    }
}
