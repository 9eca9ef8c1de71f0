/*
 * Declares two callbacks bound through androidx lifecycle annotations: once the observer is added
 * to a Lifecycle, onAppForeground runs on ON_START and onAppBackground runs on ON_STOP.
 */
package app.common;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * 监听App的前后台变化
 * 
 */
public interface AppLifecycleObserver extends LifecycleObserver {
    
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onAppForeground();

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onAppBackground();

    /**
     * 默认实现（空方法）
     */
    final class AppLifecycleDefaults {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public static void onAppForeground(AppLifecycleObserver observer) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public static void onAppBackground(AppLifecycleObserver observer) {
        }
    }
}
