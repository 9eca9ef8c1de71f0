package app.billing

/**
 * The in-app billing service object handed over by BillingServiceConnection, or null.
 */
object BillingState {
    @Volatile
    var service: Any? = null
}
