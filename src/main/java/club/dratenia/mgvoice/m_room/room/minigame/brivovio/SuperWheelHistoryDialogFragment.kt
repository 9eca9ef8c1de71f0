/*
 * Shows the super wheel history pop-up. initViews sets the title, close and four animal header
 * images, attaches the list adapter to the RecyclerView, then fetches the history in the view's
 * lifecycle scope and gives the list to the adapter. HistoryAdapter binds each entry by toggling a
 * "new" label and letting a binder fill the camel, eagle, lion and tiger cells. The request is
 * cancelled with the view's lifecycle, so a result that arrives after the view is gone is never
 * applied.
 */
package club.dratenia.mgvoice.m_room.room.minigame.brivovio

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.room.api.getSuperWheelHistory
import app.chat.ui.ChatOptionClickListener
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.common.baseui.BaseImageView
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelHistories
import club.dratenia.mgvoice.m_room.room.minigame.model.SuperWheelHistory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.common.withHttpResultContext
import kotlinx.coroutines.launch
import app.brivovio.SuperWheelHistoryAdapterFactory
import app.brivovio.SuperWheelHistoryItemBinder
import app.brivovio.findImageView
import app.brivovio.setImageResource

class SuperWheelHistoryDialogFragment : SuperWheelCenterDialogFragment() {

    /**
     * Built on first use by the factory and cast to HistoryAdapter. The same instance lasts for
     * the fragment's lifetime and is attached to the RecyclerView again each time initViews runs.
     */
    private val adapter: HistoryAdapter by lazy {
        SuperWheelHistoryAdapterFactory().invoke() as HistoryAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.room_super_wheel_dialog_history
    }

    override fun initViews(view: View?) {
        if (view != null) {
            findImageView(view, R.id.swhd_img, R.drawable.super_wheel_ic_title_history)
            findImageView(view, R.id.swhd_close, R.drawable.super_wheel_ic_close)?.apply {
                setOnClickListener(
                    ChatOptionClickListener(this@SuperWheelHistoryDialogFragment, 2)
                )
            }
            view.findViewById<RecyclerView>(R.id.swhd_rv).apply {
                // The labelled this is needed because inside apply a bare adapter would refer to
                // the RecyclerView's own property.
                adapter = this@SuperWheelHistoryDialogFragment.adapter
            }
            findImageView(view, R.id.swhd_camel, R.drawable.super_wheel_ic_animal_camel)
            findImageView(view, R.id.swhd_eagle, R.drawable.super_wheel_ic_animal_eagle)
            findImageView(view, R.id.swhd_lion, R.drawable.super_wheel_ic_animal_lion)
            findImageView(view, R.id.swhd_tiger, R.drawable.super_wheel_ic_animal_tiger)
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Any exception from the request or the cast below is caught and printed, and
                    // the list stays as it was.
                    val result = withHttpResultContext {
                        getSuperWheelHistory()
                    }
                    // Only a successful result with non-null data replaces the list. Otherwise
                    // nothing changes and nothing is shown to the user.
                    if (result.isSuccessFulAndDataNotNull()) {
                        adapter.setNewData(
                            (result.data as SuperWheelHistories)
                                .list
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Items are cast to SuperWheelHistory, and the row layout id comes from the constructor.
     */
    class HistoryAdapter(
        id: Int
    ) : BaseQuickAdapter<Any, BaseViewHolder>(id) {
        override fun convert(holder: BaseViewHolder, item: Any) {
            (item as SuperWheelHistory).apply {
                holder.getView<BaseImageView>(
                    R.id.swhi_new
                )?.apply {
                    // The label image is set on every bind and then hidden when new is false, so a
                    // recycled row does not keep the previous row's label.
                    setImageResource(this, R.drawable.super_wheel_ic_label_new)
                    visibility = if (`new`) View.VISIBLE else View.GONE
                }
                SuperWheelHistoryItemBinder(
                    holder = holder,
                    history = this@apply,
                ).run {
                    // Calls the binder once per animal with the cell id and the animal's key,
                    // filling the four cells in the same order as the header images.
                    this(R.id.swhi_camel, "camel")
                    this(R.id.swhi_eagle, "eagle")
                    this(R.id.swhi_lion, "lion")
                    this(R.id.swhi_tiger, "tiger")
                }
            }
        }
    }
}
