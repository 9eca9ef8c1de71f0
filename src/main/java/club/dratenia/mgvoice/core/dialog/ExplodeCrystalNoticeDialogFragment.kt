/*
 * Shows a dialog that lists the rewards passed under "data" in a grid filled by
 * ExplodeCrystalRewardAdapter, or an empty-state image and text when there are none.
 * getViewBinding creates the binding, initViews reads it to fill the grid and wire the button, and
 * onDestroyView clears it, so initViews depends on getViewBinding having run first.
 */
package club.dratenia.mgvoice.core.dialog

import app.common.resource.BundleRewardUtils
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.core.databinding.DialogExplodeCrystalNoticeBinding
import club.dratenia.mgvoice.m_message.message.IMRewardModel
import app.common.resource.CloseClickListener

class ExplodeCrystalNoticeDialogFragment : BaseDialogFragment() {

    /**
     * Non-null only between getViewBinding and onDestroyView, which is why every use here goes
     * through ?.
     */
    var binding: DialogExplodeCrystalNoticeBinding? = null

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        binding = DialogExplodeCrystalNoticeBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initViews(rootView: View?) {
        binding?.apply {
            // Android 13 (TIRAMISU) and later read the list through BundleRewardUtils, and older
            // versions use the typed getParcelableArrayList. A missing bundle or key falls back to
            // an empty list.
            val list = if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelableArrayList<IMRewardModel>("data")
            }else{
                arguments?.let { BundleRewardUtils.getRewardModelList(it) as ArrayList<IMRewardModel>? }
            }?: emptyList()

            // For example, two rewards give two columns side by side, and five rewards give three
            // columns over two rows.
            if (list.isNotEmpty()) {
                // one column per reward, at most three
                rvReward.layoutManager =
                    GridLayoutManager(requireContext(),if(list.size == 1) 1 else if(list.size==2) 2 else 3 )
                rvReward.adapter = ExplodeCrystalRewardAdapter(list)
            } else {
                // The grid is made INVISIBLE rather than GONE, so it keeps its space while the
                // empty image and text show.
                rvReward.visibility = View.INVISIBLE
                ivEmpty.visibility = View.VISIBLE
                tvEmpty.visibility = View.VISIBLE
            }
            btnGet.setOnClickListener(CloseClickListener(this@ExplodeCrystalNoticeDialogFragment, 0))
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped after the view is destroyed so the fragment does not keep the old view
        // hierarchy.
        binding = null
    }

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = 0

    override fun getWidthLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

}
