/*
 * Presents the environment choices as a full-width list dialog at the bottom of the screen and
 * hands the confirmed one back to the caller. newDialog puts the starting index into arguments.
 * initViews marks that item selected and records taps in selectedPosition. On confirm it clears
 * every item's flag in the adapter data, selects the chosen one, passes it to callback and
 * dismisses; Cancel only dismisses.
 */
package club.dratenia.mgvoice.about

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.SelectedBean
import databinding.ChangeEnvDialogBinding
import app.about.handlers.ActivityHolder
import app.about.handlers.EnvironmentAdapterProvider
import app.about.handlers.EnvironmentOptionsProvider

class ChangeEnvironmentDialog : BaseDialogFragment() {

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val KEY_SELECTED_POSITION = "selected_position"

        /**
         * The index travels in the arguments bundle so initViews can read it back.
         */
        fun newDialog(
            selectedPosition: Int
        ) = ChangeEnvironmentDialog().apply {
            arguments = bundleOf(
                KEY_SELECTED_POSITION to selectedPosition
            )
        }
    }

    private var binding: ChangeEnvDialogBinding? = null
    internal val selectableItems: MutableList<SelectedBean<String>> by lazy(EnvironmentOptionsProvider())
    internal val adapter: EnvironmentAdapter by lazy(EnvironmentAdapterProvider(this))
    var callback: ActivityHolder? = null
    var selectedPosition: Int = DEFAULT_INDEX


    override fun getGravity(): Int {
        return Gravity.BOTTOM
    }

    override fun getWidthLayout(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeightLayout(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_change_environment
    }

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return ChangeEnvDialogBinding.inflate(inflater, container, false).also {
            binding = it
        }
    }

    override fun initViews(v: View?) {
        // Missing arguments or a missing key both yield 0.
        val position = arguments?.getInt(KEY_SELECTED_POSITION) ?: DEFAULT_INDEX
        // A position outside the list (-1 for a host not in it) leaves no row preselected.
        if (position >= 0 && selectableItems.size > position) {
            selectableItems[position].setSelected(true)
            selectedPosition = position
        }

        binding?.testEnvironmentContainer?.layoutManager = LinearLayoutManager(context)
        binding?.testEnvironmentContainer?.adapter = adapter
        // A tap only records the position; the item flags change only when confirm is pressed.
        adapter.setOnItemClickListener { _, _, clickedPosition ->
            selectedPosition = clickedPosition
        }

        binding?.testEnvironmentConfirm?.setOnClickListener {
            val data = adapter.data
            data.forEach {
                it.isSelected = false
            }
            // selectedPosition stays 0 when nothing was preselected and no row was tapped, so
            // confirming then picks the first row.
            data[selectedPosition].isSelected = true
            // A null callback delivers nothing, but the dialog still dismisses.
            callback?.callback?.invoke(data[selectedPosition])
            dismiss()
        }
        binding?.testEnvironmentCancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
