/*
 * Shows a row of medal slots and puts a chosen medal into the selected one. convert gives a filled
 * slot its badge plus either an edit icon (selected) or a delete icon (not selected). An empty
 * slot gets the add icon, plus the edit icon when it is selected. setMedal builds a MedalSlot from
 * a MedalLevelBean and first clears any slot already holding that medal. It then stores the new
 * slot at selectedPosition, clears the selection and refreshes the whole list.
 */
package club.dratenia.mgvoice.m_userhome.badge

import android.annotation.SuppressLint
import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.model.MedalLevelBean
import club.dratenia.mgvoice.core.model.MedalSlot
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter
import club.dratenia.mgvoice.m_userhome.databinding.ViewMedalSlotBinding
import com.chad.library.adapter.base.BaseViewHolder
import app.common.bindBadge
import app.medal.MedalSlotCallback
import app.image.DpConverter
import app.chat.view.setGone
import app.chat.view.showView

class MyMedalSlotAdapter(layoutResId: Int, data: List<Any?>?) :
    BaseTorririxQuickAdapter<Any?,BaseViewHolder>(layoutResId, data) {
    /**
     * 当前选中的槽位位置，-1 表示未选中
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: Any?) {
        val medalSlot = item as MedalSlot
        val slotView = helper.getView<MedalSlotView>(R.id.slotView)
        // Reassigned on every bind because view holders are reused for other positions.
        slotView.onClickDelCallback = { slot -> MedalSlotCallback(this, 0).invoke(slot) }
        val  bind: ViewMedalSlotBinding? = slotView.binding
        val selected: Boolean = helper.adapterPosition == selectedPosition
        // A non-empty image string marks the slot as filled; an empty one shows the add state and
        // clears slotView.slot.
        if (medalSlot.image.length > 0) {
            slotView.slot = medalSlot
            bind?.medalView?.showView()
            bind?.ivAdd?.setGone()
            if (selected) {
                bind?.ivDel?.setGone()
                bind?.ivEdit?.showView()
            } else {
                bind?.ivDel?.showView()
                bind?.ivEdit?.setGone()
            }
            bind?.medalView?.let {
                // The badge is always drawn at a fixed 48dp square, whatever the slot position.
                it.bindBadge(Pair(DpConverter.dpToPx(48), DpConverter.dpToPx(48)), medalSlot.image, false)
            }

        } else {
            bind?.medalView?.setGone()
            bind?.ivAdd?.showView()
            bind?.ivDel?.setGone()
            if (selected) {
                bind?.ivEdit?.showView()
            } else {
                bind?.ivEdit?.setGone()
            }
            slotView.slot = null
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setMedal(medalLevelBean: MedalLevelBean) {
        // With no slot selected there is nowhere to place the medal, so the call is ignored.
        if (selectedPosition == -1) {
            return
        }
        val slot = MedalSlot()
        slot.medalLevelID = (medalLevelBean.id)
        slot.image = (medalLevelBean.activeImage)
        val dataList = data
        var sel = -1
        // sel ends as the last index whose medalLevelID equals the new medal's, or stays -1 if no
        // slot holds it yet.
        dataList.forEachIndexed { idx,s->
            s as MedalSlot
            if (s.medalLevelID == slot.medalLevelID) {
                sel = idx
            }
        }
        //说明之前就已经设置过了 这里直接重置
        if (sel != -1) {
            dataList[sel] = MedalSlot()
        }
        //位置从0开始，但后台的槽位从1开始
        slot.slot = (selectedPosition + 1)
        // For example, selectedPosition 2 writes the new slot at index 2 with slot number 3.
        dataList[selectedPosition] = slot
        // Clearing the selection makes the next setMedal return early until a slot is selected
        // again.
        selectedPosition = -1
        notifyDataSetChanged()
        notifyDataSetChanged()
    }
}
