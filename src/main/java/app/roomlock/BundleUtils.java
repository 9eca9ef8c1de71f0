/*
 * Builds a new Bundle with two string entries; if both keys are equal, the second value replaces
 * the first.
 */
package app.roomlock;

import android.os.Bundle;

public final class BundleUtils {
    public static Bundle createBundle(String key1, String value1, String key2, String value2) {
        Bundle bundle = new Bundle();
        bundle.putString(key1, value1);
        bundle.putString(key2, value2);
        return bundle;
    }
}
