/*
 * Fills GiveWelcomeGiftActivity.type from its launch intent. It first fetches ARouter's
 * SerializationService, then checks the target, then reads the "biz_type" int extra. If the extra
 * or the whole extras bundle is missing, the current type is kept.
 */
package club.dratenia.mgvoice.m_userhome.give_welcome_gift

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `GiveWelcomeGiftActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute = target as? GiveWelcomeGiftActivity
        // Any other target, including null, throws instead of being skipped.
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be GiveWelcomeGiftActivity, please check your code!")
        }
        val intent = substitute.intent
        intent?.extras?.apply {
            substitute.type = getInt("biz_type", substitute.type);
        }
    }
}
