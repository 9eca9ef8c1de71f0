/*
 * Copies two string extras of the launching intent into FollowOrFansActivity: "userId" goes into
 * userId and "goPage" goes into goPage. Each field is set only when the extras contain its key
 * with a non-null string. A missing key keeps the activity's default, such as "go_fans_page" for
 * goPage. A target of any other class throws IllegalStateException.
 */
package club.dratenia.mgvoice.m_userhome.user

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.facade.service.SerializationService

class `FollowOrFansActivity$$ARouter$$Autowired` : com.alibaba.android.arouter.facade.template.ISyringe {
    private var serializationService: com.alibaba.android.arouter.facade.service.SerializationService? =
        null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? FollowOrFansActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FollowOrFansActivity, please check your code!")

        // userId
        val extraUserId = substitute.intent?.extras
        if (extraUserId != null && extraUserId.containsKey("userId")) {
            extraUserId.getString("userId")?.apply {
                substitute.userId = this
            }
        }

        // page
        val extraUserPage = substitute.intent?.extras
        if (extraUserPage != null && extraUserPage.containsKey("goPage")) {
            extraUserPage.getString("goPage")?.apply {
                substitute.goPage = this
            }
        }
    }
}
