// Stand-in for Snap Kit's config service (com.snapchat.kit.sdk.core.config), not served here.
// The Retrofit interface the app's code creates; it calls none of its requests yet.
package com.snapchat.kit.sdk.core.config;

public interface ConfigService {
}
