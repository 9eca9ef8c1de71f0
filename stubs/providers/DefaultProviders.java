// Stand-in for the app's internal status-report/logging SDK, not served: the default provider set the start installs in the registry.
package providers;

public final class DefaultProviders {
    public static final DefaultProviders instance = new DefaultProviders();
}
