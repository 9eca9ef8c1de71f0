/*
 * Holds one static, app-wide map from a Resettable subtype to its instance; the map is a plain
 * HashMap with no synchronization.
 */
package app.common;

import java.util.HashMap;

// 一个简单的注册表
public final class ServiceRegistry {

    public static final HashMap<Class<? extends Resettable>, Resettable> services = new HashMap<>();

}
