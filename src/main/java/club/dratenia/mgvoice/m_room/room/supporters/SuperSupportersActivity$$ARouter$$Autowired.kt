/*
 * Copies the "userId" and "from" string extras of the launching Intent into a
 * SuperSupportersActivity's fields when inject is called with that activity, and throws
 * IllegalStateException for any other target. An absent key leaves the field at its default. A key
 * that is present but holds a null or non-string value also keeps the current value, through the
 * elvis fallback.
 */
package club.dratenia.mgvoice.m_room.room.supporters

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

class `SuperSupportersActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target: SuperSupportersActivity = (`object` as? SuperSupportersActivity)
                ?: throw IllegalStateException("The target that needs to be injected must be SuperSupportersActivity, please check your code!")

        if (target.intent != null
                && target.intent.extras != null
                && target.intent.extras!!.containsKey("userId")) {
            target.userId = target.intent.extras!!.getString("userId") ?: target.userId
        }
        if (target.intent != null
                && target.intent.extras != null
                && target.intent.extras!!.containsKey("from")) {
            target.from = target.intent.extras!!.getString("from") ?: target.from
        }
    }
}
