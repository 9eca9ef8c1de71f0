/*
 * Reads the google_app_id string resource from this app or from a named package, and looks up the
 * value paired with a key across two parallel arrays.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import app.game.api.GameDiscoverService;


import java.util.Objects;

public final class GoogleConfig {
    public static GoogleConfig instance;
    public static GameDiscoverService options;

    public GoogleConfig() {

    }

    public static String getGoogleAppId(Context context, String apkPackageName)
    {
        Objects.requireNonNull(context);
        Resources resources = context.getResources();
        // A null or empty package name falls back to the calling app's own package.
        String packageName = TextUtils.isEmpty(apkPackageName) ? context.getPackageName() : apkPackageName;
        int resourceId = resources.getIdentifier("google_app_id", "string", packageName);
        // getIdentifier returns 0 when no such resource exists, so the method returns null here
        // and never reaches getString.
        if (resourceId == 0) {
            return null;
        }
        try {
            return resources.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static String findMappedValue(String key, String[] keys,
                                         String[] values) {
        // Only indexes present in both arrays are searched: for keys {a, b, c} and values {1, 2},
        // key c yields null.
        int min = Math.min(keys.length, values.length);
        for (int i = 0; i < min; ++i) {
            String k = keys[i];
            // A null key matches a null entry, and if keys repeat, the first match wins.
            if ((key == null && k == null) || (key != null && key.equals(k))) {
                return values[i];
            }
        }

        return null;
    }
}
