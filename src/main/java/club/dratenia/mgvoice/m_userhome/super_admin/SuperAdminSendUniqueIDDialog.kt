/*
 * A fixed 300 by 500 dp dialog with two ID inputs, a records link, and OK and cancel buttons. Each
 * of the link and buttons is wired to a listener that receives this dialog plus an int code.
 * Typing in either input hides that input's error text if it is showing, so an error stays visible
 * only until the field is edited. Loading through fetchSendUniqueId starts in the lifecycle scope
 * after the views are wired. The binding is cleared in onDestroyView.
 */
package club.dratenia.mgvoice.m_userhome.super_admin

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SaSendUniqueIDBean
import club.dratenia.mgvoice.m_userhome.databinding.DialogSuperAdminSendUniqueIdBinding
import app.imagepicker.ImageClickListener
import app.common.resource.ActionClickListener
import app.common.resource.UniqueIdSendClickListener
import superadmin.ui.fetchSendUniqueId
import app.image.DpConverter as DimensionUtils

class SuperAdminSendUniqueIDDialog : BaseDialogFragment() {

    /**
     * Set in getViewBinding and nulled in onDestroyView, and every use in this class goes through
     * a safe call.
     */
    var binding: DialogSuperAdminSendUniqueIdBinding? = null
    /**
     * Neither this nor selectedType is read or written anywhere else in this class.
     */
    var sendUniqueIdBean: SaSendUniqueIDBean? = null
    var selectedType = 0

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? =
        DialogSuperAdminSendUniqueIdBinding.inflate(inflater, container, false).also { binding = it }

    override fun getLayoutId(): Int = R.layout.dialog_super_admin_send_unique_id

    override fun initViews(view: View) {
        binding?.run {
            tvViewRecords.setOnClickListener(ActionClickListener(this@SuperAdminSendUniqueIDDialog, 2))

            etOriginalID.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    // Checks visibility first, so an edit made while no error is showing changes
                    // nothing.
                    if (binding?.tvOriginalIDError?.visibility == View.VISIBLE) {
                        binding?.tvOriginalIDError?.visibility = View.GONE
                    }
                }

            })
            etBeautifulID.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (binding?.tvBeautifulIDError?.visibility == View.VISIBLE) {
                        binding?.tvBeautifulIDError?.visibility = View.GONE
                    }
                }

            })

            flCommonOk.setOnClickListener(UniqueIdSendClickListener(this@SuperAdminSendUniqueIDDialog, 2))
            flCommonCancel.setOnClickListener(ImageClickListener(this@SuperAdminSendUniqueIDDialog, 1))
        }

        // Load the dialog data within the lifecycle scope
        lifecycleScope.launchWhenCreated { fetchSendUniqueId() }
    }

    /**
     * Width and height are given in dp and converted, so the dialog keeps the same physical size
     * across screen densities.
     */
    override fun getWidthLayout(): Int = DimensionUtils.dp(300)

    override fun getHeightLayout(): Int = DimensionUtils.dp(500)

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
