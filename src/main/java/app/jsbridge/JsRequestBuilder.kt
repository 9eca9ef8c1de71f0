/*
 * Turns reqNative's name, callback and parameter map into a JsCallContract and dispatches it; a
 * null name returns an empty string without dispatching.
 */
package app.jsbridge

/**
 * js 请求构建器
 */
object JsRequestBuilder {

    /**
     * js 构建 request 并进行 dispatch
     */
    fun buildRequest(callName: String?, callback: String?, paramMap: HashMap<String, Any?>): String? {
        if (callName != null) {
            //参数处理
            val paramList: ArrayList<Any?> = arrayListOf()
            // reqNative adds the webview entry, so more than one entry means the page sent
            // parameters. These become one map argument followed by the WebView reference, so
            // {id=1, webview=ref} gives params [{id=1}, ref].
            if (paramMap.size>1){
                val validMap:HashMap<String, Any> = HashMap()
                paramMap.forEach {
                    if (it.key is String && it.value!=null){
                        validMap[it.key] = it.value!!
                    }
                }

                //webview 参数单独取出，放到参数列表最后
                var webviewValue: Any? = null
               if (validMap.containsKey("webview")){
                   webviewValue = validMap["webview"]
                   validMap.remove("webview")
               }

                paramList.add(validMap)
                webviewValue?.let { paramList.add(webviewValue) }

            }else{
                // With one entry or none, each non-null value becomes a separate argument,
                // normally just the WebView reference.
                paramMap.forEach {
                    if (it.value!=null){
                        paramList.add(it.value!!)
                    }
                }
            }

            //执行业务
            val jsCallContract = JsCallContract(callMethod = callName,
                params = paramList,
                callback = if (callback==null || callback.isEmpty()){
                    ""
                }else{
                    callback
                })

            return JsCallDispatcher.dispatch(jsCallContract)
        }

        return ""
    }
}
