/*
 * Routes page calls to native methods. A name in registeredMethods, filled at startup from the
 * @JsCall methods of JsCallCommontMethod, is invoked at once and its result returned as text.
 * Otherwise each methodInfos key containing the name gets a JsCallEvent posted on EventBus, which
 * JsCallEventObserver turns into an invokeMethod call. invokeMethod matches arguments to the
 * declared parameter types by position and calls the method reflectively, and evaluateJs sends
 * calls back into the page.
 */
package app.jsbridge

import android.webkit.WebView
import club.dratenia.mgvoice.common.jsbridge.JsCallCommontMethod
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KClass
import eventbus.EventBus

object JsCallDispatcher {

    /**
     * Consulted by substring match in dispatch; nothing in this object adds to it.
     */
    val methodInfos: HashMap<String, JsCallMethodInfo> = HashMap()

    val registeredMethods = HashMap<String, JsCallCommonMethodInfo>()

    /**
     * Holds the classes registerMethods has already scanned; a class is added even when scanning
     * fails or finds no methods, so it is never scanned twice.
     */
    private val scannedClasses = HashSet<Class<*>>()

    val jsInterfaceName = "Interface.reqWeb"

    init {
        // 注册通用方法
        registerMethods(JsCallCommontMethod(), registeredMethods)
    }

    /**
     * Builds a javascript: URL from each arg's toString, comma separated: method cb with args 1
     * and x gives javascript:cb(1,x). Strings are not quoted here, and no args gives
     * javascript:cb().
     */
    fun evaluateJs(mWebView: WebView?,
                   method: String,
                   args: List<Any?>) {
        val str = StringBuffer()
        str.append("javascript:")
        str.append(method)
        str.append("(")
        for (item in args) {
            str.append(item)
            str.append(",")
        }
        var js = str.toString()
        if (str.toString().endsWith(",")) {
            js = str.toString().substring(0, str.toString().length - 1)
        }
        js += ")"
        mWebView?.loadUrl(js)
    }


    /**
     * 执行对应的指令
     */
    fun invokeMethod(contract: JsCallContract,
                     methodInfo: JsCallMethodInfo?,
                     obj: Any?):Any? {
        try {
            val method = methodInfo?.method
            if (method != null) {
                val params = contract.params
                val callback = contract.callback
                // The copy plus any JsCallback must match the declared parameter count exactly, or
                // null is returned without invoking.
                val args = params.toMutableList()
                if (callback != null && !callback.isEmpty()) {
                    args.add(JsCallback(callback))
                }
                val paramTypes = methodInfo.paramTypeMap
                if (args.size == paramTypes.size) {
                    for (i in args.indices) {
                        // JSON numbers arrive as Double, so for a non-Double parameter a value in
                        // Int range is narrowed: 3.0 becomes 3, while 3.0e10 stays Double and
                        // fails the check below. A null argument throws at !! and yields null.
                        if (Double::class == args[i]!!::class && paramTypes[i] != Double::class) {
                            val paramItem = args[i] as Double
                            if (paramItem >= Int.MIN_VALUE && paramItem <= Int.MAX_VALUE) {
                                args[i] = paramItem.toInt()
                            }
                        }
                        // Types must match exactly by KClass; a subclass or another number type
                        // returns null without invoking.
                        if (paramTypes[i] != args[i]!!::class) {
                            return null
                        }
                    }
                    // Only zero to eight arguments are dispatched; a longer list falls through to
                    // null.
                    when (args.size) {
                        0 -> {
                            return method.invoke(obj)
                        }
                        1 -> {
                            return method.invoke(obj,
                                args[0])
                        }
                        2 -> return method.invoke(obj,
                            args[0],
                            args[1])
                        3 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2])
                        4 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2],
                            args[3])
                        5 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2],
                            args[3],
                            args[4])
                        6 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2],
                            args[3],
                            args[4],
                            args[5])
                        7 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2],
                            args[3],
                            args[4],
                            args[5],
                            args[6])
                        8 -> return method.invoke(obj,
                            args[0],
                            args[1],
                            args[2],
                            args[3],
                            args[4],
                            args[5],
                            args[6],
                            args[7])
                    }
                }
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached on any mismatch or caught exception, so null does not tell a failure apart from
        // a method that returned null.
        return null
    }

    /**
     * 注册方法
     */
    fun registerMethods(obj: JsBridgeObject,
                        resultRegisteredMethods: HashMap<String, JsCallCommonMethodInfo>) {
        //检测注释方法
        val clazz = obj.javaClass
        if (scannedClasses.contains(clazz)) {
            return
        }
        try {
            val methods = clazz.declaredMethods
            if (methods.isEmpty()) return
            // Only methods carrying @JsCall are registered, keyed by simple name, so overloads
            // with the same name replace one another.
            methods.forEach {
                val jsCallMethodAnnotation = it.getAnnotation(JsCall::class.java)
                if (jsCallMethodAnnotation != null) {
                    val parameterTypes = it.parameterTypes
                    val paramTypeMap = HashMap<Int, KClass<out Any>>()
                    var ptSize = parameterTypes.size
                    var count = 0
                    while (count < ptSize) {
                        // Records each parameter's Kotlin class by position; invokeMethod compares
                        // argument classes against these.
                        paramTypeMap[count] = parameterTypes[count].kotlin
                        ++count
                    }
                    val methodInfo = JsCallCommonMethodInfo(it.name, it,paramTypeMap,obj)
                    resultRegisteredMethods[it.name] = methodInfo
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            scannedClasses.add(clazz)
        }
    }

    fun dispatch(jsCallContract: JsCallContract): String? {
            val callMethodName = jsCallContract.callMethod
            //判断对应的方法
            if (callMethodName.isNotEmpty()) {
                    // Registered common methods take precedence and return straight away; their
                    // target is the instance given to registerMethods.
                    if (registeredMethods.keys
                            .contains(callMethodName)) { //根据方法的名字来调用正确的方法
                        val methodInfo = registeredMethods[callMethodName]
                        return if (methodInfo != null) {
                            //重新wrapper一次数据
                            val info = JsCallMethodInfo(methodInfo.methodName,methodInfo.method, methodInfo.paramTypeMap)
                            val resultV = invokeMethod(jsCallContract,info,methodInfo.iJsCallCommontMethod)
                            // A null result is returned as the text null, since toString on null
                            // gives that.
                            resultV.toString()
                        } else ""
                    }

                    val keys = methodInfos.keys
                    val finds = ArrayList<String>()
                    keys.forEach {
                        // The match is by substring and case sensitive: a call named show matches
                        // the keys show and showDialog, and each match posts its own event.
                        if (it.contains(callMethodName, false)) {
                            finds.add(it)
                        }
                    }

                    var eventType = "jscall"

                    finds.forEach {

                        //todo 是否存在Mulit p试图的情况
                        jsCallContract.params.forEach  {
                            // The WeakReference added by JsBridge identifies the page, and that
                            // WebView's hash code becomes the event type, tying the event to one
                            // view.
                            if (it is WeakReference<*>){
                                val item = it.get()
                                if  (item is WebView){
                                    //唯一事件id
                                    eventType = item.hashCode().toString()
                                }
                            }
                        }

                        EventBus.instance.post(eventType, JsCallEvent(jsCallContract,methodInfos[it]))
                    }
                }

        // The event path and an empty name both return null; results from observers never reach
        // the page through this return.
        return null
    }
}
