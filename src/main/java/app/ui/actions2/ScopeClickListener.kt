package app.ui.actions2

import android.view.View
import kotlinx.coroutines.launch
import app.util.ItemViewUtils

/**
 * An [View.OnClickListener] that launches [ScopeClickAction] inside the
 * lifecycle scope of the clicked view.
 */
class ScopeClickListener(
    private val host: ScopeHost
) : View.OnClickListener {

    override fun onClick(v: View) {
        // A view without a lifecycle scope ignores the click; each click launches a new coroutine.
        ItemViewUtils.getLifecycleScope(v)?.launch(block = ScopeClickAction(host))
    }
}
