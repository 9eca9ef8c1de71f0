/*
 * Fills a MainActivity's autowired fields from its intent extras. The target must be a
 * MainActivity or inject throws, and each field keeps its current value when the intent, its
 * extras or the key is missing.
 */
package club.dratenia.mgvoice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MainActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? MainActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be MainActivity, please check your code!")
    substitute.tab = substitute.intent?.extras?.getString("tab") ?: substitute.tab
    // getBoolean falls back to the field itself for an absent key; the elvis covers a null intent
    // or null extras.
    substitute.isFormLogin = substitute.intent?.extras?.getBoolean("isFormLogin", substitute.isFormLogin) ?: substitute.isFormLogin
    substitute.clickAdDeeplink = substitute.intent?.extras?.getString("click_ad_deeplink") ?: substitute.clickAdDeeplink
    substitute.page = substitute.intent?.extras?.getString("page") ?: substitute.page
  }
}
