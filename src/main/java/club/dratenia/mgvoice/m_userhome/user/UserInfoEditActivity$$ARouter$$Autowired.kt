/*
 * Fills UserInfoEditActivity's userHomeInfo from the launching Intent's Parcelable extra named
 * "userHomeInfo", as part of the router's autowiring. inject first looks up the router's
 * SerializationService. It then throws IllegalStateException for any target that is not that
 * activity, and leaves the field untouched when the intent or the extra is missing.
 */
package club.dratenia.mgvoice.m_userhome.user

import com.alibaba.android.arouter.launcher.ARouter

import club.dratenia.mgvoice.core.arouter.provider.usercenter.UserHomeInfo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

public class `UserInfoEditActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService =
        ARouter.getInstance().navigation<SerializationService>(SerializationService::class.java)
    val substitute = target as? UserInfoEditActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be UserInfoEditActivity, please check your code!")
    }
    val intent = substitute.getIntent()
    if (intent != null) {
      val userHomeInfo = intent.getParcelableExtra<UserHomeInfo>("userHomeInfo")
      // When the extra is absent, the field keeps its current value, which starts as null.
      if (userHomeInfo != null) {
        substitute.userHomeInfo = userHomeInfo
      }
    }
  }
}
