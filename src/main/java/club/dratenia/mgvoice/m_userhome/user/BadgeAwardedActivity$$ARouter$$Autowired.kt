/*
 * Sets BadgeAwardedActivity.userId from the launching intent's "userId" extra. Without extras,
 * without the key, or with a null value, the field keeps its default. A target of any other class
 * throws IllegalStateException.
 */
package club.dratenia.mgvoice.m_userhome.user

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService

class `BadgeAwardedActivity$$ARouter$$Autowired` : com.alibaba.android.arouter.facade.template.ISyringe {
    private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? =
        null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? BadgeAwardedActivity
            ?: throw IllegalStateException("The target that needs to be injected must be BadgeAwardedActivity, please check your code!")

        // userId
        val extraUserId = substitute.intent?.extras
        if (extraUserId != null && extraUserId.containsKey("userId")) {
            // Bundle.getString returns null for a value that is not a String, and the safe call
            // then skips the assignment.
            extraUserId.getString("userId")?.apply {
                substitute.userId = this
            }
        }
    }
}
