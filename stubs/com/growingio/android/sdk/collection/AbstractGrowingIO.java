// Stand-in for the GrowingIO tracker, not served here: it keeps the user id and sends nothing.
package com.growingio.android.sdk.collection;

public abstract class AbstractGrowingIO {
    static AbstractGrowingIO instance;

    String userId;

    public static AbstractGrowingIO getInstance() {
        return instance;
    }

    public AbstractGrowingIO setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
