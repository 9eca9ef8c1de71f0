/*
 * Centered dialog, 75% of the screen width and not closed by outside taps, that lists
 * RoomPartyType entries in a flexbox RecyclerView as single-choice checkboxes. The data list and
 * currentSelectType are shared between the dialog and its inner adapter: setData fills the list in
 * place and preselects the first entry, and row taps move the selection. The ok_view button passes
 * the current selection to the registered listener and then dismisses the dialog.
 */
package club.dratenia.mgvoice.m_room.model.party

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import app.chat.view.runAfterLayout
import app.image.DpConverter
import club.dratenia.lib_ui.widget.dialog.BaseDialogFragment
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.find.party.RoomPartyType
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import decoration.DividerDecoration

class RoomPartyTypeDialog : BaseDialogFragment() {

    var data = arrayListOf<RoomPartyType>()
    /**
     * The adapter wraps the same list object that setData clears and refills, so new types reach
     * it without replacing the adapter.
     */
    var adapter: PartyTypeAdapter? = PartyTypeAdapter(data)
    private var onTypeSelectListener: OnTypeSelectListener? = null
    private var currentSelectType: RoomPartyType? = null

    inner class PartyTypeAdapter(list: List<RoomPartyType>?) :
        BaseTorririxQuickAdapter<RoomPartyType, BaseViewHolder>(
            R.layout.layout_item_party_type,
            list
        ) {

        /**
         * Only the row equal to currentSelectType is checked. A tap on a different row moves the
         * selection and refreshes every row after layout, so the old row unchecks. Tapping the row
         * that is already selected does nothing.
         */
        override fun convert(helper: BaseViewHolder, item: RoomPartyType?) {
            val isCheck = item != null && item == currentSelectType
            helper.getView<CheckBox>(R.id.check_box).isChecked = isCheck
            helper.getView<CheckBox>(R.id.check_box)?.apply {
                text = item?.text
                helper.itemView.setOnClickListener {
                    if (currentSelectType != item) {
                        currentSelectType = item
                        typeRecyclerView?.apply {
                            runAfterLayout { this@RoomPartyTypeDialog.adapter?.notifyDataSetChanged() }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.room_party_type_dialog

    override fun isCanOutCancelable(): Boolean = false

    override fun getWidthLayout(): Int = (ScreenUtils.getScreenWidth() * 0.75).toInt()

    override fun getHeightLayout(): Int = WindowManager.LayoutParams.WRAP_CONTENT

    override fun getGravity(): Int = Gravity.CENTER

    private var typeRecyclerView: RecyclerView? = null
    override fun initViews(container: View?) {
        typeRecyclerView = container?.findViewById(R.id.type_layout)
        typeRecyclerView?.addItemDecoration(
            DividerDecoration(
                context,
                0,
                DpConverter.dp2px(12)
            )
        )
        val layoutManager = FlexboxLayoutManager(context)
        typeRecyclerView?.layoutManager = layoutManager
        typeRecyclerView?.adapter = adapter
        container?.apply {
            findViewById<View>(R.id.ok_view)?.setOnClickListener {
                onConfirmClick(this@RoomPartyTypeDialog, it)
            }
        }
    }

    fun setOnTypeSelectListener(listener: OnTypeSelectListener) {
        this.onTypeSelectListener = listener
    }

    /**
     * Preselects the first entry, so an empty list leaves the selection null. Before initViews the
     * RecyclerView is null and the refresh is skipped. The adapter is attached later with the
     * already-filled list. Returns this so calls can be chained.
     */
    fun setData(types: List<RoomPartyType>): RoomPartyTypeDialog {
        data.clear()
        data.addAll(types)
        currentSelectType = data.firstOrNull()
        typeRecyclerView?.runAfterLayout { adapter?.notifyDataSetChanged() }
        return this
    }

    interface OnTypeSelectListener {
        fun onTypeSelect(partyType: RoomPartyType)
    }

    companion object {
        fun newInstance(): RoomPartyTypeDialog = RoomPartyTypeDialog()

        @JvmStatic
        fun onConfirmClick(dialog: RoomPartyTypeDialog, view: View?) {
            dialog.currentSelectType?.apply {
                dialog.onTypeSelectListener?.onTypeSelect(this)
                dialog.dismiss()
            }
        }
    }
}
