package app.multitype.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.bridge.BaseAdapter2

/**
 * [ItemViewBinder] creates the item view for one data type and binds items to it.
 *
 * @param <T> The data type this binder is related to.
 * @param <V> The type of view this binder creates; it is wrapped in a
 * [ItemViewBinder.BinderViewHolder].
 *
 * @see ItemViewBinder.BinderViewHolder
 */
abstract class ItemViewBinder<T, V : View>(type: Int) : BaseAdapter2(type) {

    /**
     * @param context the context the view is created in.
     * @return the created view.
     */
    abstract fun createView(context: Context): V

    /**
     * @param view the view you have created from [createView]
     * @param item the data you should bind when the related view are going to be visible.
     */
    abstract fun bindItem(view: V, item: T)

    /**
     * A ViewHolder contains a prebuilt view.
     */
    class BinderViewHolder<V : View>(val view: V) : RecyclerView.ViewHolder(view)
}
