/*
 * Catch-all interceptor: matches accepts every postcard, and process only writes the not-found
 * string to the debug log without navigating anywhere.
 */
package app.deeplink

import club.dratenia.mgvoice.R

import com.alibaba.android.arouter.facade.Postcard

import app.common.resource.ResourceHelper

import app.route.interceptor.RouteInterceptor
import app.route.interceptor.InterceptorChain

import app.chat.view.logDebug

/**
 * 假如到了这一节点则输入的 deeplink 没有被匹配到，即为不存在或者不正确
 */
class DeeplinkNotFoundHandler : RouteInterceptor {

    override fun process(chain: InterceptorChain) {
        logDebug(ResourceHelper.getString2(R.string.common_deeplink_not_found_toast_text))
    }

    override fun matches(postcard: Postcard): Boolean = true
}
