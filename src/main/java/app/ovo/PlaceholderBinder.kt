/*
 * Gives any item an empty plain View, created without layout params. Binding does nothing.
 */
package app.ovo

import android.content.Context
import android.view.View
import com.drakeet.multitype.ViewDelegate

class PlaceholderBinder(typeId: Int) : ViewDelegate<Any, View>() {
    override fun onCreateView(context: Context): View {
        return View(context)
    }

    override fun onBindView(view: View, item: Any) {
    }
}
