/*
 * Lifecycle observer with empty callbacks for every event except destroy, which throws when the
 * observed owner is destroyed.
 */
package qsbk.app.voice.common;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CommonExtKt$postSafely$1 implements DefaultLifecycleObserver {

        /**
         * These five callbacks, from create through stop, do nothing, so only the destroy event
         * reaches any code here.
         */
        @Override
        public final void onCreate(LifecycleOwner owner){}

        @Override
        public final void onStart(LifecycleOwner owner){}

        @Override
        public final void onResume(LifecycleOwner owner){}

        @Override
        public final void onPause(LifecycleOwner owner){}

        @Override
        public final void onStop(LifecycleOwner owner){}

        /**
         * The throw propagates out of the dispatch that is moving the owner into its destroyed
         * state.
         */
        @Override
        public final void onDestroy(LifecycleOwner owner){
            // Always fails with a NullPointerException.
            throw null;
        }
    }
