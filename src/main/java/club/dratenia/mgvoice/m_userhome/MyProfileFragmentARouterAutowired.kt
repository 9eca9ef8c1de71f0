/*
 * ARouter's injection hook for MyProfileFragment: inject rejects any other target with
 * IllegalStateException, then fills userBadgeProvider by looking up the IAwardedUserBadgeProvider
 * service.
 */
package club.dratenia.mgvoice.m_userhome

import club.dratenia.mgvoice.core.arouter.provider.userbadge.IAwardedUserBadgeProvider
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the @Autowired fields of [MyProfileFragment].
 */
class `MyProfileFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?): Unit {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java) as SerializationService?
    val substitute = target as? MyProfileFragment ?: throw IllegalStateException(
        "The target that needs to be injected must be MyProfileFragment, please check your code!")
        // The lookup happens when ARouter inject runs, which MyProfileFragment calls from its init
        // block; a missing service leaves the field null.
        substitute.userBadgeProvider = ARouter.getInstance().navigation(IAwardedUserBadgeProvider::class.java) as IAwardedUserBadgeProvider?
  }
}
