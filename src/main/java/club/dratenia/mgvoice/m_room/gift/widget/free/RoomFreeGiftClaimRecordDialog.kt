/*
 * Shows a dialog that lists free-gift claim records in a vertical RecyclerView, with an empty view
 * styled with its own image, text and colour. The binding is stored when the layout is inflated
 * and cleared when the view is destroyed. initViews wires up the list and then starts
 * claimRecordsCoroutine on the fragment's lifecycle scope.
 */
package club.dratenia.mgvoice.m_room.gift.widget.free

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.m_room.databinding.DialogRoomFreeGiftClaimRecordBinding
import kotlinx.coroutines.launch
import app.gift.countdown.claimRecordsCoroutine
import com.blankj.utilcode.util.ScreenUtils

class RoomFreeGiftClaimRecordDialog : BaseDialogFragment() {

    var binding: DialogRoomFreeGiftClaimRecordBinding? = null

    /**
     * Created lazily once per fragment instance, so the same adapter and its items survive view
     * recreation and are attached to each new RecyclerView.
     */
    val adapter by lazy { RoomFreeGiftClaimRecordAdapter() }

    /** ---------- 生命周期 ---------- */
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        DialogRoomFreeGiftClaimRecordBinding.inflate(inflater, container, false).also { binding = it }

    /**
 * Initializes the dialog UI.
 *
 * Sets up the RecyclerView layout and adapter, configures the EmptyView (image, title, and title color),
 * and launches a coroutine on the dialog's lifecycle scope.
 *
 * @param view The root view created for this dialog.
 */
override fun initViews(view: View) {
        // If no binding has been inflated, nothing is set up and the coroutine is not launched.
        val binding = binding ?: return
        binding.rvRecords.layoutManager = LinearLayoutManager(context)
        binding.rvRecords.adapter = adapter

        binding.emptyView.apply {
            imageRes = R.drawable.ic_room_free_gift_empty_record
            titleText = getString(R.string.room_free_gift_claim_record_empty_desc)
            titleView?.setTextColor(Color.parseColor("#E5C1AE"))
        }

        // This uses the fragment's lifecycleScope, not the view's, so the coroutine is cancelled
        // only when the fragment is destroyed, not when just its view is.
        lifecycleScope.launch { claimRecordsCoroutine() }
    }

    override fun onDestroyView() {
        // Drops the destroyed view's binding. The lazily created adapter is kept.
        binding = null
        super.onDestroyView()
    }

    /**
     * Sets the width to 91.4% of the screen, truncated; for example, a 1080 px screen gives 987
     * px.
     */
    override fun getWidthLayout(): Int = (ScreenUtils.getScreenWidth() * 0.914).toInt()

    override fun getHeightLayout(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    override fun getLayoutId(): Int = 0
}
