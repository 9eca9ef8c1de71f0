/*
 * Resolves hostnames for OkHttp in up to three attempts and records successes in DnsMemoryCache.
 * It first asks DnsCache for a stored address; if that is non-empty, it caches it tagged 2 and
 * returns only that address. Otherwise it uses the system resolver, caches the first address
 * tagged 1 and returns all of them. If that fails, it repeats the system lookup once without
 * caching.
 */
package net.zalrorix

import android.text.TextUtils
import java.net.InetAddress
import java.net.UnknownHostException
import okhttp3.Dns

class DnsResolver : Dns {

    override fun lookup(host: String): List<InetAddress> {

        try {
            // Any throwable here, including a failed getByName on the cached string, is printed
            // and falls through to the system lookup.
            val dnsLocal = DnsCache.resolveFromCache(host)
            if (!TextUtils.isEmpty(dnsLocal)) {
                DnsMemoryCache.Holder.instance.cache.put(
                    host, DnsInfo(
                        host,
                        dnsLocal,
                        2
                    )
                )
                val realIp: List<InetAddress> = listOf<InetAddress>(
                    InetAddress.getByName(
                        dnsLocal
                    )
                )
                return realIp
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }


        try {

            //调用系统的 InetAddress 获取ip
            try {
                var ipAddresses = InetAddress.getAllByName(host)
                var addresses = ipAddresses.toList()
                // With no addresses, ipDefault stays null and the entry is cached with null
                // anyway.
                var ipDefault: String? = null
                if (addresses.size > 0) {
                    val sAddress = addresses[0]
                    ipDefault = sAddress.hostAddress
                }
                DnsMemoryCache.Holder.instance.cache.put(
                    host, DnsInfo(
                        host,
                        ipDefault,
                        1
                    )
                )
                return addresses

            } catch (npe: NullPointerException) {
                // This UnknownHostException is caught by the outer catch, which triggers the
                // retry.
                val ex = UnknownHostException("Broken system behaviour for dns lookup of $host")
                ex.initCause(npe)
                throw ex
            }


        } catch (e: Exception) {

            // Failures of this retry, such as UnknownHostException, propagate to OkHttp.
            return try {
                val ipAddresses: Array<InetAddress> = InetAddress.getAllByName(host)
                ipAddresses.toList()
            } catch (npe: NullPointerException) {
                val ex = UnknownHostException("Broken system behaviour for dns lookup of $host")
                ex.initCause(npe)
                throw ex
            }
        }
    }

}
