/*
 * Provider contract whose single method hands out an OkHttp Interceptor.
 */
package club.dratenia.mgvoice.core.arouter.provider.debug;

import club.dratenia.mgvoice.common.arouter.base.provider.IARouterProvider;

import okhttp3.Interceptor;

public interface IDebugProvider extends IARouterProvider {
    Interceptor getDebugConfig();
}
