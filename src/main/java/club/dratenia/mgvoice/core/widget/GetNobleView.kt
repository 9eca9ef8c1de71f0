/*
 * Builds a noble prompt inside the shared tips frame and fills it from a PopNobleBean. The
 * constructor inflates the tips layout, then the noble content into its container, labels the two
 * buttons, and wires them and the close icon to closeCallback; setNobleData sets the description
 * and icon.
 */
package club.dratenia.mgvoice.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.binding2.ImagePipelineInitializer

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.core.model.PopNobleBean

class GetNobleView
@kotlin.jvm.JvmOverloads
constructor(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {
    companion object {
        const val DEFAULT_FLAG =
            android.util.DisplayMetrics.DENSITY_DEFAULT / (android.util.DisplayMetrics.DENSITY_DEFAULT * android.util.DisplayMetrics.DENSITY_DEFAULT)
    }

    private val nobleIcon: BaseImageView?

    private val contentText: TextView?

    var popNobleBean: PopNobleBean? = null

    init {
        // The tips frame must be inflated first, because the noble layout goes into its
        // tips_content_container.
        LayoutInflater.from(context).inflate(R.layout.base_tips_layout, this@GetNobleView)
        val baseView = findViewById<FrameLayout>(R.id.tips_content_container)
        LayoutInflater.from(context).inflate(R.layout.get_noble_layout, baseView)
        contentText = findViewById(R.id.tips_content)
        nobleIcon = findViewById(R.id.noble_ic)
        setPadding(resources.getDimensionPixelSize(R.dimen.qb_px_48), 0, resources.getDimensionPixelSize(R.dimen.qb_px_48), 0)
        val conform = findViewById<Button>(R.id.sure_id)
        conform.text = context.getString(R.string.open_noble)
        val cancel = findViewById<Button>(R.id.cancal_id)
        cancel.text = context.getString(R.string.refuse_open_noble)
        // Open, refuse and close all only call closeCallback; with no callback set, the clicks do
        // nothing.
        conform.setOnClickListener { closeCallback?.invoke() }
        cancel.setOnClickListener { closeCallback?.invoke() }
        val closeButton = findViewById<ImageView>(R.id.ic_close)
        closeButton.setOnClickListener { closeCallback?.invoke() }
    }

    fun setNobleData(bean: PopNobleBean?) {
        popNobleBean = bean
        // A null bean or description clears the text, and a missing icon is requested with an
        // empty url.
        this.contentText?.text = bean?.desc ?: ""
        this.nobleIcon?.let { ImagePipelineInitializer.createViewUrlRequest(it, popNobleBean?.icon ?: "").load() }
    }

    // Set by the host to dismiss this view; called from all three buttons.
    @JvmField
    var closeCallback: (() -> Unit)? = null
}
