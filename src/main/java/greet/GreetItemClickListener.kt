/*
 * Single-selection click handling for the greeting list. Clicking an unchecked, unselected text
 * item records its id and text on the activity, clears every item's selection, selects the clicked
 * item and redraws the list.
 */
package greet

import android.view.View
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetItem
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetTextItem
import club.dratenia.mgvoice.m_userhome.setting.greet.GreetTxtAdapter
import club.dratenia.mgvoice.m_userhome.setting.greet.UserGreetListActivity
import com.chad.library.adapter.base.BaseQuickAdapter

internal class GreetItemClickListener(private val activity: UserGreetListActivity) :
    BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Any other adapter, a null item or an item other than a GreetTextItem ends the click
        // silently.
        val listAdapter = adapter as? GreetTxtAdapter ?: return
        val model = listAdapter.getItem(i) as GreetItem? ?: return
        val model2 = model as? GreetTextItem ?: return
        if (model2.checked) {
            return
        }
        // A missing greetText gives an id of 0.
        val selectId = model2.greetText?.id ?: 0L
        val model3 = adapter.getItem(i) as GreetItem?
        if (model3 != null && model3.isSelected()) {
            return
        }
        activity.selectedId = selectId
        activity.selectedData = model3?.greetTxt?.greet_txt
        // Clearing every item first keeps at most one item selected.
        for (model4 in adapter.data as Collection<GreetItem>) {
            model4.setSelected(false)
        }
        val model5 = adapter.getItem(i) as GreetItem?
        model5?.setSelected(true)
        adapter.notifyDataSetChanged()
    }
}
