/*
 * Wraps a private ArrayList copy of GraphRequest objects as a mutable list. Each read and write
 * goes straight to that copy. Each instance gets a numeric string id from a counter shared by all
 * instances. ItemObserver and ClearableItemObserver describe callbacks that receive the list.
 */
package app.util.observable

import android.os.Handler
import com.facebook.GraphRequest
import java.util.AbstractList
import java.util.concurrent.atomic.AtomicInteger

class ObservableItemList(items: List<GraphRequest>) : AbstractList<GraphRequest>() {
    private val items: ArrayList<GraphRequest>
    protected val observers = ArrayList<ItemObserver>()
    private val instanceId: String
    private var handler: Handler? = null

    constructor(vararg items: GraphRequest) : this(listOf(*items))

    override fun get(index: Int): GraphRequest {
        return items[index]
    }

    override val size: Int
        get() = items.size

    override fun add(index: Int, element: GraphRequest) {
        items.add(index, element)
    }

    override fun add(element: GraphRequest): Boolean {
        return items.add(element)
    }

    override fun set(index: Int, element: GraphRequest): GraphRequest {
        return items.set(index, element)
    }

    override fun removeAt(index: Int): GraphRequest {
        return items.removeAt(index)
    }

    override fun clear() {
        items.clear()
    }

    fun getInstanceId(): String {
        return instanceId
    }

    interface ItemObserver {
        fun onChanged(list: ObservableItemList)
    }

    interface ClearableItemObserver : ItemObserver {
        fun reset()
    }

    init {
        // Copies the input, so later changes to the caller's list don't reach this one, and
        // changes here don't reach the caller's list.
        this.items = ArrayList(items)
        // Each list gets a distinct id from a shared counter
        instanceId = Companion.idCounter.incrementAndGet().toString()
    }

    companion object {
        /**
         * AtomicInteger keeps ids distinct even when lists are built on several threads. The first
         * list gets "1", the next "2", and so on.
         */
        private val idCounter = AtomicInteger()
    }
}
