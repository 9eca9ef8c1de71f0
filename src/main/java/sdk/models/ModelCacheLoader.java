/*
 * Loads models from a private SharedPreferences cache, or fetches them again when the cache is
 * empty, stale or disabled, then hands them to ModelManager and finishes it. Fresh results are
 * written back with the request time so later runs can reuse them.
 */
package sdk.models;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import app.util.observable.ApplicationHolder;

import features.FeatureManager;
import shield.ReflectionGuard;

public final class ModelCacheLoader implements Runnable {
    @Override
    public final void run() {
        JSONObject models;
        ModelManager modelManager = ModelManager.INSTANCE;
        if (ReflectionGuard.isDisabled(ModelManager.class)) {
            return;
        }
        try {
            SharedPreferences sharedPreferences = ApplicationHolder.getApplication().getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE);
            String string = sharedPreferences.getString("models", null);
            // A missing or empty stored string gives an empty object, which later forces a fetch.
            if (string == null || string.length() == 0) {
                models = new JSONObject();
            } else {
                models = new JSONObject(string);
            }
            long timestamp = sharedPreferences.getLong("model_request_timestamp", 0L);
            FeatureManager featureManager = FeatureManager.INSTANCE;
            // Cached models younger than three days are reused
            boolean cacheValid = false;
            // Example: a timestamp two days old, with the feature on and models present, gives an
            // elapsed time of 172800000, under 259200000, so the cache is reused; at four days
            // old, or with timestamp 0, a fetch happens.
            if (FeatureManager.isEnabled(FeatureManager.Feature.ModelRequest) && models.length() != 0) {
                if (!ReflectionGuard.isDisabled(modelManager) && timestamp != 0L) {
                    try {
                        cacheValid = System.currentTimeMillis() - timestamp < 259200000L;
                    } catch (Throwable throwable) {
                        ReflectionGuard.handleThrowable(throwable, modelManager);
                    }
                }
            }
            if (!cacheValid) {
                JSONObject requestModels = modelManager.requestModels();
                if (requestModels != null) {
                    sharedPreferences.edit().putString("models", requestModels.toString()).putLong("model_request_timestamp", System.currentTimeMillis()).apply();
                    models = requestModels;
                } else {
                    // When the fetch yields null, this run calls neither setModels nor finish.
                    return;
                }
            }
            modelManager.setModels(models);
            modelManager.finish();
        } catch (Exception ignored) {
        } catch (Throwable throwable) {
            // Only throwables that are not Exceptions reach this point. Any Exception, including a
            // JSONException from a malformed stored string, is dropped by the catch above and also
            // skips setModels and finish.
            ReflectionGuard.handleThrowable(throwable, ModelManager.class);
        }
    }
}
