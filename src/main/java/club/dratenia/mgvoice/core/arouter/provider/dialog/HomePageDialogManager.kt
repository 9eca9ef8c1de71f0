/*
 * A singleton IHomePageDialogProvider that has ARouter inject a real provider when the object is
 * first initialised, then hands every dialog request to that provider.
 */
package club.dratenia.mgvoice.core.arouter.provider.dialog

import android.content.Context
import app.common.resource.DismissActionProvider
import com.alibaba.android.arouter.launcher.ARouter
import club.dratenia.mgvoice.core.model.SignConfig
import com.alibaba.android.arouter.facade.annotation.Autowired

object HomePageDialogManager : IHomePageDialogProvider {

    @JvmField
    @Autowired
    var provider: IHomePageDialogProvider? = null

    init {
        ARouter.getInstance()

        // Injection runs once, while the object is being built, so provider is set before any
        // method below can be called.
        ARouter.getInstance().inject(this)
    }

    override fun init(context: Context?) {

    }

    override fun getHomePageDialog(): DismissActionProvider {
        // Throws NullPointerException if injection left provider null; createSignDialog below
        // behaves the same way.
        return provider!!.getHomePageDialog()
    }

    override fun createSignDialog(config: SignConfig): DismissActionProvider {
        return provider!!.createSignDialog(config)
    }

}
