package club.dratenia.mgvoice.m_userhome.setting.greet

import com.chad.library.adapter.base.util.MultiTypeDelegate

/**
 * Picks each row's view type directly from the item's type field.
 */
class GreetTxtItemTypeDelegate:MultiTypeDelegate<GreetItem>(){
    override fun getItemType(item: GreetItem): Int {
        return item.type
    }

}
