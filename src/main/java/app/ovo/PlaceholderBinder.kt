package app.ovo

import android.content.Context
import android.view.View
import app.multitype.adapter.ItemViewBinder

class PlaceholderBinder(typeId: Int) : ItemViewBinder<Any, View>(typeId) {
    /**
     * A bare empty View, and binding ignores the item.
     */
    override fun createView(context: Context): View {
        return View(context)
    }

    override fun bindItem(view: View, item: Any) {
    }
}
