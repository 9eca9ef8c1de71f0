/*
 * Copies route extras into CpSpaceActivity: only "userId" is read, and a missing or null value
 * leaves the field's default. A target of any other type throws IllegalStateException.
 */
package club.dratenia.mgvoice.m_userhome.cp.space

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CpSpaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val t = target as? CpSpaceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CpSpaceActivity, please check your code!")
        // Without intent extras, injection returns and changes nothing.
        val bundle = t.intent?.extras ?: return
        if (bundle.containsKey("userId")) {
            bundle.getString("userId")?.let {
                t.userId = it
            }
        }
    }

}
