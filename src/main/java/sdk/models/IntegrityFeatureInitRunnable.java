/*
 * Initializes the integrity feature when ReflectionGuard has disabled neither ModelManager nor
 * IntegrityFeature. It marks the feature initialized and reads its sample flag for the current app
 * id, with false as the default.
 */
package sdk.models;

import app.util.observable.ApplicationHolder;
import features.FeatureFlags;
import integrity.IntegrityFeature;
import shield.ReflectionGuard;

public final class IntegrityFeatureInitRunnable implements Runnable {

    @Override
    public final void run() {
        if (ReflectionGuard.isDisabled(ModelManager.class)) {
            return;
        }
        try {
            IntegrityFeature integrityFeature = IntegrityFeature.INSTANCE;
            if (ReflectionGuard.isDisabled(IntegrityFeature.class)) {
                return;
            }
            try {
                // initialized is set before the flag read, so it stays true even if getBoolean
                // throws.
                IntegrityFeature.initialized = true;
                FeatureFlags flags = FeatureFlags.INSTANCE;
                IntegrityFeature.sampleEnabled = FeatureFlags.getBoolean("FBSDKFeatureIntegritySample", ApplicationHolder.getAppId(), false);
            } catch (Throwable throwable) {
                // Failures here are charged to IntegrityFeature, while the outer catch charges
                // ModelManager.
                ReflectionGuard.handleThrowable(throwable, IntegrityFeature.class);
            }
        } catch (Throwable throwable) {
            ReflectionGuard.handleThrowable(throwable, ModelManager.class);
        }
    }
}
