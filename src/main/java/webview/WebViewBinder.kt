package webview

import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.jsbridge.JsCall
import app.jsbridge.JsCallDispatcher
import app.jsbridge.JsCallEventObserver
import app.jsbridge.JsCallMethodInfo
import eventbus.EventBus
import kotlin.reflect.KClass

/**
 * Joins a web view to the screen that shows it: the screen's @JsCall methods are registered with
 * JsCallDispatcher, and the calls the page makes through this web view (posted under the web
 * view's hash code) are run on the screen until its lifecycle ends.
 */
object WebViewBinder {

    @JvmStatic
    fun bind(webView: WebView, owner: LifecycleOwner) {
        val clazz = owner.javaClass
        clazz.declaredMethods.forEach {
            if (it.getAnnotation(JsCall::class.java) != null) {
                val paramTypeMap = HashMap<Int, KClass<out Any>>()
                it.parameterTypes.forEachIndexed { index, type -> paramTypeMap[index] = type.kotlin }
                JsCallDispatcher.methodInfos[clazz.name + "." + it.name] = JsCallMethodInfo(it.name, it, paramTypeMap)
            }
        }
        EventBus.instance.observe(owner, webView.hashCode().toString(), JsCallEventObserver(owner))
    }
}
