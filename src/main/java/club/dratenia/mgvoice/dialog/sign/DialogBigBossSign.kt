/*
 * Shows a fixed-size dialog with a coin count and an accept button. getViewBinding inflates
 * dialog_big_boss_sign, checks six child views and stores a binding holding the root, the accept
 * button and the coin text. initViews then writes the "coin" argument into that text and attaches
 * BigBossSignClickListener to the button. The binding is cleared again in onDestroyView.
 */
package club.dratenia.mgvoice.dialog.sign

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import databinding.DialogBigBossSignBinding
import app.image.dp
import listeners.BigBossSignClickListener
import androidx.viewbinding.ViewBindings

class DialogBigBossSign : BaseDialogFragment() {

    /**
     * Null before getViewBinding and after onDestroyView; the safe calls in initViews then do
     * nothing.
     */
    private var binding : DialogBigBossSignBinding? = null

    override fun initViews(view: View?) {
        // With no arguments the coin text keeps its layout value; with arguments but no "coin" key
        // it shows 0.
        arguments?.let {
            val coinNum = it.getInt("coin", 0)
            binding?.tvCoin?.text = coinNum.toString()
        }
        // The listener receives this dialog and the value 1 as given.
        binding?.btnAccept?.setOnClickListener(BigBossSignClickListener(this@DialogBigBossSign, 1))
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Every looked-up view must exist, or NullPointerException is thrown with the resource name.
     * imageView, iv_coin, tv_content and tv_title are only checked, while btn_accept and tv_coin
     * go into the binding. The root must be a ConstraintLayout for the cast to succeed.
     */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = inflater.inflate(
            R.layout.dialog_big_boss_sign,
            container,
            false
        )
        val btnAccept = ViewBindings.findChildViewById(root, R.id.btn_accept) as Button?
        if (btnAccept == null) {
            val missingId = root.resources.getResourceName(R.id.btn_accept)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            val imageView = ViewBindings.findChildViewById(root, R.id.imageView) as ImageView?
            if (imageView == null) {
                val missingId = root.resources.getResourceName(R.id.imageView)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                val ivCoin = ViewBindings.findChildViewById(root, R.id.iv_coin) as ImageView?
                if (ivCoin == null) {
                    val missingId = root.resources.getResourceName(R.id.iv_coin)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                } else {
                    val tvCoin = ViewBindings.findChildViewById(root, R.id.tv_coin) as TextView?
                    if (tvCoin == null) {
                        val missingId = root.resources.getResourceName(R.id.tv_coin)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    } else {
                        val tvContent = ViewBindings.findChildViewById(root, R.id.tv_content) as TextView?
                        if (tvContent == null) {
                            val missingId = root.resources.getResourceName(R.id.tv_content)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        } else {
                            val tvTitle = ViewBindings.findChildViewById(root, R.id.tv_title) as TextView?
                            if (tvTitle == null) {
                                val missingId = root.resources.getResourceName(R.id.tv_title)
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        missingId
                                    )
                                )
                            } else {
                                return DialogBigBossSignBinding(
                                    root as ConstraintLayout,
                                    btnAccept,
                                    tvCoin,
                                ).also { this.binding = it }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_big_boss_sign
    }

    /**
     * Returns true, where DailySignDialog returns false.
     */
    override fun isCanOutCancelable(): Boolean {
        return true
    }

    /**
     * Fixed width; together with getHeightLayout this keeps the dialog size independent of its
     * content.
     */
    override fun getWidthLayout(): Int {
        return 280.dp
    }

    override fun getHeightLayout(): Int {
        return 336.dp
    }

    /**
     * Releases the binding along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
