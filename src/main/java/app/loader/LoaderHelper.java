/*
 * Gets a LoaderManager for a lifecycle owner and declares the callbacks a loader reports to.
 */
package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public abstract class LoaderHelper {

    public interface LoaderCallbacks<D> {
        void onLoadStart();
        Loader onCreateLoader();
        void onLoadFinished(Object data);
    }

    public static LoaderManager create(LifecycleOwner owner) {
        // The intersection cast requires owner to also be a ViewModelStoreOwner; if it is not,
        // this throws ClassCastException.
        return LoaderManager.getInstance((LifecycleOwner & ViewModelStoreOwner) owner);
    }
}
