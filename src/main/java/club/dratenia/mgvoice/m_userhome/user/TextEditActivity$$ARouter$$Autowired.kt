/*
 * ARouter injector that copies the "editContent" and "textType" string extras from the launching
 * intent into the matching TextEditActivity fields. Each key is checked separately, so either can
 * arrive without the other. A missing intent, extras bundle, key or null value leaves that field
 * as it was. Any other target type throws IllegalStateException after the SerializationService
 * lookup.
 */
package club.dratenia.mgvoice.m_userhome.user

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `TextEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as? TextEditActivity ?: throw IllegalStateException(
                "The target that needs to be injected must be TextEditActivity, please check your code!")
        // Fills the @Autowired fields from the launching intent's extras
        val intent = activity.intent
        if (intent != null) {
            val extras = intent.extras
            if ((extras != null) && extras.containsKey("editContent")) {
                val string = extras.getString("editContent")
                if (string != null) {
                    activity.editContent = string
                }
            }
        }
        // The intent is read again for the second key, which gives the same activity intent as
        // above.
        val intent2 = activity.intent
        if (intent2 != null) {
            val extras = intent2.extras
            if ((extras != null) && extras.containsKey("textType")) {
                val string = extras.getString("textType")
                if (string != null) {
                    activity.textType = string
                }
            }
        }
    }
}
