/*
 * Process-wide singleton, created through the nested Holder class, that carries a mutable
 * repository reference.
 */
package app.common.fragment;

import app.common.ItemFactory;

public final class SharedConfig {
    public ItemFactory repository;

    public static final class Holder {
        public static final SharedConfig INSTANCE = new SharedConfig();
    }
}
