// Stand-in for the app's internal status-report/logging SDK, not served: holds the provider set the start installs.
package registry;

import providers.DefaultProviders;

public final class Registry {
    public static DefaultProviders provider;
}
