/*
 * Binds greeting rows. The layout for each row is picked by item.type through the delegate
 * registered in UserGreetListActivity. Type 1 rows show the text, the checkbox and the edit and
 * delete buttons. Type 2 rows show only the hint.
 */
package club.dratenia.mgvoice.m_userhome.setting.greet

import club.dratenia.mgvoice.R
import club.dratenia.mgvoice.core.widget.svga.BaseTorririxQuickAdapter

import com.chad.library.adapter.base.BaseViewHolder

class GreetTxtAdapter(data: List<GreetItem>?) :
    BaseTorririxQuickAdapter<GreetItem, BaseViewHolder>(data) {


    override fun convert(helper: BaseViewHolder, item: GreetItem?) {
        // A null item leaves the row unbound.
        item?.let {
            helper.addOnClickListener(R.id.ib_room_greet_del, R.id.ib_room_greet_edit)
            when (it.type) {
                1 -> {
                    val greet = it.greetTxt
                    helper.setText(R.id.tv_room_greet_text, greet?.greet_txt)
                    helper.setChecked(R.id.cb_room_greet, it.isSelected())
                    // When greetTxt is null, isCustom counts as false for both buttons.
                    helper.setGone(R.id.ib_room_greet_edit, greet?.isCustom() ?: false)
                    helper.setGone(R.id.ib_room_greet_del, greet?.isCustom() ?: false)
                }

                2 -> {
                    helper.setText(R.id.tv_greet_text_hint, R.string.user_greet_hint)
                }
            }
        }
    }
}
