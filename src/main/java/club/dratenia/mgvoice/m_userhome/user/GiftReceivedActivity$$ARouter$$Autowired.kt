/*
 * ARouter injector that copies the "userId" string extra from the launching intent into
 * GiftReceivedActivity.userId. It looks up the SerializationService first and throws
 * IllegalStateException for any other target type.
 */
package club.dratenia.mgvoice.m_userhome.user

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `GiftReceivedActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val activity = target as? GiftReceivedActivity ?: throw IllegalStateException(
                "The target that needs to be injected must be GiftReceivedActivity, please check your code!")
        // Fills the @Autowired fields from the launching intent's extras
        val intent = activity.intent
        if ((intent != null)) {
            val extras = intent.extras
            if ((extras != null) && extras.containsKey("userId")) {
                val string = extras.getString("userId")
                // If the intent, the extras, the key or the value is missing, userId keeps its
                // default empty string.
                if (string != null) {
                    activity.userId = string
                }
            }
        }
    }
}
