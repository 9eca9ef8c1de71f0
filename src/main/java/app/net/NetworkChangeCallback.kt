/*
 * Tracks connectivity changes reported by ConnectivityManager and writes them into shared
 * process-wide state: network availability in AppContextHolder and a request counter in
 * NetCounter. Every write is gated on listener being non-null, so with no listener the callbacks
 * only call their super implementations.
 */
package app.net

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.common.context.AppContextHolder

class NetworkChangeCallback : ConnectivityManager.NetworkCallback() {

    var listener: NetworkChangeCallback? = null

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        if (listener != null) {
            AppContextHolder.isNetworkAvailable = true
        }
    }

    /**
     * Only validated networks are classified; the when takes the first matching transport, so a
     * network reporting both cellular and Wi-Fi is treated as cellular.
     */
    override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
        super.onCapabilitiesChanged(network, capabilities)

        val validatedCap = NetworkCapabilities.NET_CAPABILITY_VALIDATED
        if (capabilities.hasCapability(validatedCap)) {

            val transport = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ->
                    TransportType.TRANSPORT_CELLULAR

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ->
                    TransportType.TRANSPORT_WIFI

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ->
                    TransportType.TRANSPORT_ETHERNET

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ->
                    TransportType.TRANSPORT_VPN

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE) ->
                    TransportType.TRANSPORT_WIFI_AWARE

                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN) ->
                    TransportType.TRANSPORT_LOWPAN

                else -> TransportType.OTHER
            }

            // NetCounter.requestCount becomes 1 for Wi-Fi or Wi-Fi Aware and 0 for every other
            // transport, including VPN and Ethernet.
            if (listener != null) {
                NetCounter.requestCount = if (transport == TransportType.TRANSPORT_WIFI ||
                    transport == TransportType.TRANSPORT_WIFI_AWARE
                ) 1 else 0
            }
        }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (listener != null) {
            AppContextHolder.isNetworkAvailable = false
            // The false written above is immediately overwritten, so the flag ends as whatever
            // ApiManager.isNetworkAvailable() returns rather than always false.
            AppContextHolder.isNetworkAvailable = ApiManager.isNetworkAvailable()
        }
    }
}
