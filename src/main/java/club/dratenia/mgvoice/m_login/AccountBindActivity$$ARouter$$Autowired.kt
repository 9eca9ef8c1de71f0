/*
 * Copies the "channel", "isBind" and "isBindPhone" intent extras into the matching fields of an
 * AccountBindActivity when ARouter injects it. An extra that is absent leaves the field's current
 * value in place.
 */
package club.dratenia.mgvoice.m_login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 帐号绑定的路由自动注入实现类
 */
class `AccountBindActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws IllegalStateException, so inject must only be given an
        // AccountBindActivity.
        val substitute = (`object` as? AccountBindActivity)
            ?: throw IllegalStateException("The target that needs to be injected must be " +
                    "AccountBindActivity, please check your code!")

        // getString returns null for a missing key or missing extras, and the elvis then keeps the
        // existing default "".
        substitute.channelName =
            substitute.intent?.extras?.getString("channel") ?: substitute.channelName

        val isBindExtras = substitute.intent?.extras
        // The containsKey check matters because getBoolean returns false for an absent key, which
        // would overwrite the default true.
        if (isBindExtras != null && isBindExtras.containsKey("isBind")) {
            substitute.isBind = isBindExtras.getBoolean("isBind")
        }

        val isBindPhoneExtras = substitute.intent?.extras
        if (isBindPhoneExtras != null && isBindPhoneExtras.containsKey("isBindPhone")) {
            substitute.isBindPhone = isBindPhoneExtras.getBoolean("isBindPhone")
        }
    }
}
