/*
 * Copies the "auto", "from" and "url" extras from a WebViewDialogActivity's launch intent onto its
 * fields. A field keeps its current value when its key is absent, when the value is null, or when
 * the activity has no intent or no extras. ARouter passes the activity to inject. Any other target
 * throws IllegalStateException.
 */
package club.dratenia.mgvoice.core.web

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe

import com.alibaba.android.arouter.launcher.ARouter

class `WebViewDialogActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? WebViewDialogActivity ?: throw IllegalStateException("The target that needs to be injected must be WebViewDialogActivity, please check your code!")
    // Bundle.getBoolean yields false when the value under "auto" is not a Boolean, so in that case
    // the field becomes false rather than staying unchanged.
    substitute.isAuto = substitute.intent?.extras?.run {
        if (containsKey("auto")) {
           getBoolean("auto") 
        } else null
    } ?: substitute.isAuto
    substitute.from = substitute.intent?.extras?.run {
        if (containsKey("from")) {
           getString("from") 
        } else null
    } ?: substitute.from
    substitute.url = substitute.intent?.extras?.run {
        if (containsKey("url")) {
           getString("url") 
        } else null
    } ?: substitute.url
  }
}
