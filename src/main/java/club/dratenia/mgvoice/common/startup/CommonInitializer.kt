/*
 * Registers with AndroidX App Startup an initializer whose create does nothing and which depends
 * on no other initializer.
 */
package club.dratenia.mgvoice.common.startup

import android.content.Context
import androidx.startup.Initializer

class CommonInitializer : Initializer<Unit> {
    override fun create(context: Context) {
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
