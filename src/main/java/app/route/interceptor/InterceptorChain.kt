/*
 * Runs a postcard through a list of RouteInterceptor objects, with one chain object per position.
 * Each step builds the next chain, then either hands it to a matching interceptor or skips ahead.
 */
package app.route.interceptor

import android.content.Context

import com.alibaba.android.arouter.facade.Postcard

class InterceptorChain(
    val interceptors: List<RouteInterceptor>?,
    val index: Int,
    val context: Context?,
    val postcard: Postcard
) {
    fun proceed(postcard: Postcard) {
        val interceptors = this.interceptors ?: throw IllegalArgumentException("Required value was null.")
        val size = interceptors.size
        val currentIndex = this.index
        // Calling proceed past the last interceptor throws; with two interceptors, the chain at
        // index 2 fails.
        if (currentIndex >= size) {
            throw IllegalArgumentException("越界了：index:${index},size：${interceptors.size}")
        }
        val newChain = InterceptorChain(interceptors, currentIndex + 1, context, postcard)
        val interceptor = interceptors[currentIndex]
        if (interceptor.matches(postcard)) {
            interceptor.process(newChain)
        } else {
            newChain.proceed(postcard)
        }
    }
}
