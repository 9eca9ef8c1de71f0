package app.net

/**
 * Transport of a validated network, as NetworkChangeCallback reads it from its capabilities.
 */
enum class TransportType {
    TRANSPORT_CELLULAR,
    TRANSPORT_WIFI,
    TRANSPORT_ETHERNET,
    TRANSPORT_VPN,
    TRANSPORT_WIFI_AWARE,
    TRANSPORT_LOWPAN,
    OTHER
}
