/*
 * Keeps one process-wide ApiManager that lazily builds a single OkHttpClient and a Retrofit on top
 * of it, both cached in instance fields. Callers go through the companion: getInstance creates the
 * singleton with double-checked locking, and the client and retrofit getters each build their
 * object on first access while holding the singleton's monitor. Building retrofit reads client, so
 * the shared client is created first if needed; the monitor is reentrant, so that nested entry
 * does not block. isNetworkAvailable only queries the system connectivity service.
 */
package app.net

import android.content.Context
import android.net.ConnectivityManager
import club.dratenia.mgvoice.core.arouter.provider.debug.DebugProvider
import net.CallAdapterFactory
import net.zalrorix.DnsResolver

import app.gson.GsonConverterFactory
import app.common.fragment.AppConstants
import app.common.context.AppContextHolder
import app.network.SignatureInterceptor
import app.network.HostSwitchInterceptor
import app.network.GzipRequestInterceptor
import app.network.PreRequestCacheInterceptor
import app.network.NetworkStatsInterceptor
import app.network.HeaderInterceptor
import okhttp3.logging.HttpLoggingInterceptor
import club.dratenia.mgvoice.AppApplication
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class ApiManager {

    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    /**
     * Shared by the built client: keeps up to 5 idle connections, each evicted after 5 minutes
     * unused.
     */
    private val connectionPool = ConnectionPool(5, 5, TimeUnit.MINUTES)

    companion object {
        val BASE_URL = AppConstants.ApiUrls.baseUrl

        // Volatile so that the unlocked first read in getInstance sees a fully published instance.
        @Volatile
        private var instance: ApiManager? = null

        fun isNetworkAvailable(): Boolean {
            return try {
                val manager = AppContextHolder.context?.getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as? ConnectivityManager
                // Returns false only when an active network exists and reports not connected; a
                // missing context, service or active network all yield true, as does any
                // exception.
                manager?.activeNetworkInfo?.isConnected ?: true
            } catch (e: Exception) {
                true
            }
        }

        @JvmStatic
        fun getInstance(): ApiManager {
            return instance ?: synchronized(ApiManager::class.java) {
                instance ?: ApiManager().also { instance = it }
            }
        }

        @JvmStatic
        val client: OkHttpClient
            get() {
                return synchronized(getInstance()) {
                    if (getInstance().okHttpClient == null) {
                        getInstance().okHttpClient = getInstance().buildClient()
                    }
                    getInstance().okHttpClient!!
                }
            }

        @JvmStatic
        val retrofit: Retrofit
            get() {
                return synchronized(getInstance()) {
                    if (getInstance().retrofit == null) {
                        getInstance().retrofit = getInstance().buildRetrofit()
                    }
                    getInstance().retrofit!!
                }
            }
    }

    private fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        // The debug provider's config, when present, is added as a network interceptor, so it sees
        // requests as sent on the wire.
        DebugProvider.flipperProvider?.getDebugConfig()?.let {
            builder.addNetworkInterceptor(it)
        }
        builder.dns(DnsResolver())

        // Application interceptors run in the order added, so this one sees each request first and
        // the last-added one sees it just before it goes out.
        builder.addInterceptor(
            PreRequestCacheInterceptor().apply {
                responseCache = HashMap()
            }
        )
        builder.addInterceptor(HostSwitchInterceptor())
        builder.addInterceptor(HttpLoggingInterceptor())
        builder.addInterceptor(GzipRequestInterceptor())
        builder.addInterceptor(HeaderInterceptor())
        builder.addInterceptor(SignatureInterceptor())
        builder.addInterceptor(NetworkStatsInterceptor())
        builder.connectTimeout(10000, TimeUnit.MILLISECONDS)
        builder.readTimeout(10000, TimeUnit.MILLISECONDS)
        builder.writeTimeout(10000, TimeUnit.MILLISECONDS)
        builder.retryOnConnectionFailure(true)
        builder.followRedirects(true)
        builder.followSslRedirects(true)
        builder.pingInterval(5, TimeUnit.SECONDS)
        builder.connectionPool(connectionPool)
        return builder.build()
    }

    @Synchronized
    private fun buildRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.INSTANCE)
            .addCallAdapterFactory(
                CallAdapterFactory(
                    AppContextHolder.application as AppApplication,
                    RxJava2CallAdapterFactory.create()
                )
            )
            .build()
    }
}
