package app.loader;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

import app.content.LoaderHandle;

public abstract class LoaderHelper {

    public interface LoaderCallbacks<D> {
        void onLoadStart();
        LoaderHandle onCreateLoader();
        void onLoadFinished(Object data);
    }

    /**
     * The owner must also be a ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static LoaderController create(LifecycleOwner owner) {
        return new LoaderController(owner,
                ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
