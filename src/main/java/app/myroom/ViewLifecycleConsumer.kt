/*
 * Rx consumer that ignores the emitted value and calls onClose on a new CreateMyRoomClickListener
 * for the fragment.
 */
package app.myroom

import androidx.lifecycle.lifecycleScope
import club.dratenia.mgvoice.m_room.tab.TabMyRoomFragment
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch

class ViewLifecycleConsumer(private val fragment: TabMyRoomFragment) : Consumer<Any?> {
    override fun accept(value: Any?) {
        CreateMyRoomClickListener(fragment).onClose()
    }
}
