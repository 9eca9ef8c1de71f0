/*
 * Stores the in-app billing service interface in shared state once the service connects. The raw
 * binder is wrapped through a reflected Stub.asInterface call. The result goes to
 * BillingState.service, or null if the reflection helper is flagged or the call throws.
 */
package app.billing

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

class BillingServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val context: Context = FacebookSdk.getApplicationContext()
        var billingService: Any? = null
        // Skipped when the reflection helper has been flagged as crashing
        if (!CrashShieldHandler.isObjectCrashing(BillingReflection::class.java)) {
            try {
                billingService = BillingReflection.invokeMethod(
                    context,
                    "com.android.vending.billing.IInAppBillingService\$Stub",
                    "asInterface",
                    null,
                    arrayOf<Any?>(service)
                )
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, BillingReflection::class.java)
            }
        }
        // Assigned even when null, so a skipped or failed wrap clears any earlier service.
        BillingState.service = billingService
    }

    override fun onServiceDisconnected(name: ComponentName) {  }

}
