// Stand-in for the GrowingIO tracker, not served here: start-up keeps the settings and sends nothing.
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    final Configuration configuration;

    GrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    public static synchronized GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        if (instance == null) instance = new GrowingIO(configuration);
        return (GrowingIO) instance;
    }
}
