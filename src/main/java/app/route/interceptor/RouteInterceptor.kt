/*
 * Contract driven by InterceptorChain: matches selects postcards, and process receives the next
 * chain.
 */
package app.route.interceptor

import com.alibaba.android.arouter.facade.Postcard

interface RouteInterceptor {
    fun matches(postcard: Postcard): Boolean
    fun process(chain: InterceptorChain)
    object PostcardUtils {
        fun trimPath(postcard: Postcard): String = postcard.path.orEmpty().trim().toString()
    }
}
