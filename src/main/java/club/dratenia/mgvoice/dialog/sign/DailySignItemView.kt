/*
 * Provides one day cell of the sign-in grid. It inflates item_sign_new into itself and collects
 * the children into a public DailySignItemBinding, which DailySignDialog fills with the bonus, the
 * status icons and the day text. Construction fails with NullPointerException naming the first
 * missing child ID, so every listed ID must exist in the layout.
 */
package club.dratenia.mgvoice.dialog.sign

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import club.dratenia.mgvoice.R
import databinding.DailySignItemBinding
import androidx.viewbinding.ViewBindings

/**
 * Only the two-argument constructor exists, the one LayoutInflater calls when the cell is declared
 * in XML; defStyleAttr is passed as 0.
 */
class DailySignItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned once in init; every failed lookup branch throws, so each path that completes has
     * assigned it.
     */
    val binding : DailySignItemBinding

    init {
        // The two-argument inflate attaches the layout's children to this view, so the lookups
        // below search this view as root.
        LayoutInflater.from(context).inflate(R.layout.item_sign_new, this)
        val root = this
        val clHeader = ViewBindings.findChildViewById(root, R.id.cl_header) as ConstraintLayout?
        if (clHeader == null) {
            val missingId = resources.getResourceName(R.id.cl_header)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        } else {
            // fl_sign_status is checked for presence but is not passed into the binding.
            val flSignStatus = ViewBindings.findChildViewById(root, R.id.fl_sign_status) as FrameLayout?
            if (flSignStatus == null) {
                val missingId = resources.getResourceName(R.id.fl_sign_status)
                throw NullPointerException("Missing required view with ID: ".plus(missingId))
            } else {
                val ivSignStatusNo = ViewBindings.findChildViewById(root, R.id.iv_sign_status_no) as ImageView?
                if (ivSignStatusNo == null) {
                    val missingId = resources.getResourceName(R.id.iv_sign_status_no)
                    throw NullPointerException("Missing required view with ID: ".plus(missingId))
                } else {
                    val ivSignStatusYes = ViewBindings.findChildViewById(root, R.id.iv_sign_status_yes) as ImageView?
                    if (ivSignStatusYes == null) {
                        val missingId = resources.getResourceName(R.id.iv_sign_status_yes)
                        throw NullPointerException("Missing required view with ID: ".plus(missingId))
                    } else {
                        val tvSignBean = ViewBindings.findChildViewById(root, R.id.tv_sign_bean) as TextView?
                        if (tvSignBean == null) {
                            val missingId = resources.getResourceName(R.id.tv_sign_bean)
                            throw NullPointerException("Missing required view with ID: ".plus(missingId))
                        } else {
                            val tvSignDesc = ViewBindings.findChildViewById(root, R.id.tv_sign_desc) as TextView?
                            if (tvSignDesc == null) {
                                val missingId = resources.getResourceName(R.id.tv_sign_desc)
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        missingId
                                    )
                                )
                            } else {
                                // The binding's root is this cell itself, not a separate inflated
                                // child.
                                binding = DailySignItemBinding(root, clHeader, ivSignStatusNo, ivSignStatusYes, tvSignBean, tvSignDesc)

                            }
                        }
                    }
                }
            }
        }
    }

}
