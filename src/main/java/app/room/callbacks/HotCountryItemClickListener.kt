/*
 * Serves two roles. As an Rx Consumer it passes each value to the owner, cast to
 * RoomMatchOrGiftFlyCallback. As an item click listener it moves the HotCountryAdapter selection
 * and tells the owning HotCountryView which country was picked. Each role needs a different owner
 * type.
 */
package app.room.callbacks

import android.view.View
import app.room.match.RoomMatchOrGiftFlyCallback
import io.reactivex.functions.Consumer
import club.dratenia.mgvoice.core.model.CountryCode
import club.dratenia.mgvoice.m_room.widget.HotCountryAdapter
import club.dratenia.mgvoice.m_room.widget.HotCountryView
import com.chad.library.adapter.base.BaseQuickAdapter

class HotCountryItemClickListener(
    val owner: Any,
) : BaseQuickAdapter.OnItemClickListener, Consumer<Any> {
    override fun accept(value: Any) {
        (owner as RoomMatchOrGiftFlyCallback).invoke(value)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // For clicks the owner must be a HotCountryView; it is dereferenced with !! once the
        // selection changes.
        val hotCountryView = owner as HotCountryView?
        if (adapter is HotCountryAdapter) {
            val name = (adapter.getData().get(position) as CountryCode).name
            // Selection is tracked by country name, so tapping the selected country again neither
            // redraws nor fires the callback.
            if (adapter.mSelectedCountryName != name) {
                adapter.mSelectedCountryName = name
                // Every row is redrawn so the old and new selected rows both update.
                adapter.notifyDataSetChanged()
                val onSelectedCountryCallback = hotCountryView!!.onSelectedCountryCallback
                if (onSelectedCountryCallback != null) {
                    val selectedCountry: Any = adapter.getData().get(position)
                    onSelectedCountryCallback.invoke(selectedCountry as CountryCode)
                }
            }
        }
    }
}
