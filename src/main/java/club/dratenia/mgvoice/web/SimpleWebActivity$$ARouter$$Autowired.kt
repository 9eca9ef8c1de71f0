/*
 * Fills a SimpleWebActivity's url and needBackHome from the launch intent extras "url" and "back".
 * Each field keeps its current value when the extra or the extras are absent, and any other target
 * type throws IllegalStateException.
 */
package club.dratenia.mgvoice.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SimpleWebActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? SimpleWebActivity
    substitute ?: throw IllegalStateException("The target that needs to be injected must be SimpleWebActivity, please check your code!")
    substitute.url = substitute.intent?.extras?.getString("url") ?: substitute.url
    // getBoolean takes the current value as its default, so a missing "back" leaves needBackHome
    // unchanged.
    substitute.needBackHome =  substitute.intent?.extras?.getBoolean("back", substitute.needBackHome)?: substitute.needBackHome
  }
}
