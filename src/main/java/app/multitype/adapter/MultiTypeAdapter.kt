/*
 * Shows a fixed list of items of mixed classes in a RecyclerView, with one ItemViewBinder per
 * class. Binders go into a private TypePool, and a row's view type is the pool index of the entry
 * matching its item's class. onCreateViewHolder turns that index back into a binder to build the
 * view, and binding finds the binder again through the holder's view type.
 */
package app.multitype.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bridge.BaseAdapter2
import club.dratenia.mgvoice.R
import com.drakeet.multitype.DelegateNotFoundException
import linker.TypeLinker

open class MultiTypeAdapter(
        val items: List<Any> = emptyList(),
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val typePool: TypeRegistry = TypePool()


    fun getBinderForHolder(holder: RecyclerView.ViewHolder): BaseAdapter2 {
        return typePool.getType<Any>(holder.itemViewType).delegate
    }

    /**
     * Any earlier entry for the class is cleared before the new one is appended, so registering a
     * class twice keeps only the newest binder. The removal can shift the indices of the entries
     * after it.
     */
    fun registerBinder(clazz: Class<*>, binder: ItemViewBinder<*, *>) {
        typePool.run {
            hasType(clazz)
            registerType(TypeKey(clazz, binder, TypeLinker.None()))
        }
    }


    override fun getItemCount() = items.size

    override fun getItemId(position: Int): Long {
        val item = items[position]
        val type = typePool.getType<Any?>(getItemViewType(position))
        return -1L
    }

    /**
     * Throws when neither the item's class nor any registered supertype has an entry, so it never
     * returns -1.
     */
    final override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val index =  typePool.getTypeIndex(item.javaClass)
        if (index == -1) {
            throw DelegateNotFoundException("Have you registered the ${item::class.java.name} type and its delegate or binder?")
        }
        typePool.getType<Any?>(index)
        return index
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        val item = items[position]
        val binder = getBinderForHolder(holder) as ItemViewBinder<Any, View>
        // Every holder here is a BinderViewHolder, since onCreateViewHolder builds only those. The
        // holder is stored in the view's tag before binding, and payloads are not passed to the
        // binder.
        binder.bindItem((holder as ItemViewBinder.BinderViewHolder<*>).view.apply {
            setTag(R.id.tagViewHolder, holder)}, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binder = typePool.getType<Any>(viewType).delegate as ItemViewBinder<Any, View>
        return ItemViewBinder
                .BinderViewHolder(binder.createView(parent.context))
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        getBinderForHolder(holder)
        return false
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        getBinderForHolder(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        getBinderForHolder(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        getBinderForHolder(holder)
    }

}
