/*
 * At app startup, once CoreInitializer has run, resets the store provider if a user is already
 * logged in. Nothing happens for logged-out users or when no provider is registered.
 */
package club.dratenia.mgvoice.store.startup

import android.content.Context
import club.dratenia.mgvoice.core.arouter.provider.store.StoreCenterManager
import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserCenterManager
import club.dratenia.mgvoice.core.startup.CoreInitializer
import androidx.startup.Initializer

class StoreInitializer : Initializer<Unit> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(CoreInitializer::class.java)
    }

    override fun create(context: Context) {
        if(UserCenterManager.isLogin()){
            StoreCenterManager.storeProvider?.reset()
        }
    }
}
