/*
 * A RecyclerView for chat lists that re-checks after every layout whether its LinearLayoutManager
 * should stack from the end. It changes that flag only when the contents start or stop fitting on
 * screen. The nested layout manager swallows exceptions thrown during its child layout.
 */
package club.dratenia.mgvoice.m_message.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.handlers.StackFromEndUpdater
import app.chat.view.runAfterLayout
import club.dratenia.lib_ui.widget.StatRecyclerView
import kotlin.jvm.internal.Ref

class IMRecyclerView : StatRecyclerView {
    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
        // Turns off item animations by setting the animator to null.
        itemAnimator = null as? RecyclerView.ItemAnimator
        // The first check waits for a layout, because childCount is 0 before one has happened.
        runAfterLayout {
            DEFAULT_POSITION
            updateStackFromEnd()
        }
    }

    fun updateStackFromEnd() {
        if (layoutManager is LinearLayoutManager) {
            (layoutManager as? LinearLayoutManager)?.let { manager ->
                adapter?.let {
                    val stackFromEnd = manager.stackFromEnd
                    val isReverseLayout = manager.reverseLayout
                    val toStackFromEnd = Ref.BooleanRef().apply {
                        // The target is true when any child is laid out and the items fit, meaning
                        // at most 3 items or no more items than children; a non-reversed layout
                        // inverts it. For example, with 2 items and 2 children, a reversed layout
                        // gives true and a normal one gives false.
                        element = childCount > 0 && (it.itemCount <= 3 || it.itemCount <= childCount)
                        if (!isReverseLayout) {
                            element = !element
                        }
                    }
                    // Only a differing value is applied, and it is deferred through runAfterLayout
                    // rather than set during layout.
                    if (stackFromEnd != toStackFromEnd.element) {
                        runAfterLayout(StackFromEndUpdater(manager, toStackFromEnd))
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        updateStackFromEnd()
    }

    class IMLinearLayoutManager : LinearLayoutManager {
        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(context, attrs, defStyleAttr, defStyleRes)

        constructor(context: Context?) : super(context)

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: Exception) {
                // layout failures are ignored
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }


}
