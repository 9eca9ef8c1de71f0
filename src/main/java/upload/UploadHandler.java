/*
 * Abstract base for upload handlers that also observes a lifecycle. onCreate, onStart, onResume,
 * onPause and onStop are final and empty, so subclasses cannot react to them. onDestroy is not
 * declared here, so it keeps DefaultLifecycleObserver's default and is the only lifecycle hook a
 * subclass can still override. Subclasses supply createHandler, isAllowed, matchesMime and reset.
 */
package upload;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.List;

public abstract class UploadHandler implements DefaultLifecycleObserver {
    /**
     * Public and unset here; it stays null until a caller assigns it.
     */
    public UploadListener listener;

    public abstract UploadHandler createHandler(List<String> list, HashMap<String, String> hashMap);

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onPause(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onResume(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStart(LifecycleOwner lifecycleOwner) {
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onStop(LifecycleOwner lifecycleOwner) {
    }

    public abstract boolean isAllowed(String str);

    public abstract boolean matchesMime(String str, String str2);

    public abstract void reset();
}
