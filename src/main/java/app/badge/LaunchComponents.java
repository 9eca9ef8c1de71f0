/*
 * Finds the component the launcher starts for this app's package and keeps it in a static field,
 * so later calls skip the package manager. getLaunchClassName reads that cache first and otherwise
 * goes through getLaunchComponent; it returns an empty string when no launch component is found.
 */
package app.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final  class LaunchComponents {
    /**
     * Shared by both methods. It stays null until a launch intent carrying a component is found,
     * so a package without one is queried again on every call.
     */
    public static ComponentName cachedComponent;

    public static String getLaunchClassName(Context context) {
        ComponentName cachedComponent = LaunchComponents.cachedComponent;
        if (cachedComponent != null) {
            return cachedComponent.getClassName();
        }
        ComponentName launchComponent = getLaunchComponent(context);
        return launchComponent == null ? "" : launchComponent.getClassName();
    }

    public static ComponentName getLaunchComponent(Context context) {
        ComponentName cachedComponent =  LaunchComponents.cachedComponent;
        if (cachedComponent != null) {
            return cachedComponent;
        }
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntentForPackage != null) {
            cachedComponent = launchIntentForPackage.getComponent();
             LaunchComponents.cachedComponent = cachedComponent;
        }
        return cachedComponent;
    }
}
