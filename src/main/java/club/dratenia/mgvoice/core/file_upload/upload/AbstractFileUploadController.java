/*
 * Base for upload controllers that are lifecycle observers. Subclasses supply add, cancel and
 * start, and only onDestroy can be overridden. The other lifecycle callbacks are final no-ops, so
 * tear-down is the single lifecycle event a controller can react to.
 */
package club.dratenia.mgvoice.core.file_upload.upload;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public abstract class AbstractFileUploadController implements DefaultLifecycleObserver {

    public abstract boolean addFile(String localFilePath, String from);

    public abstract boolean cancel(String localFilePath);

    public abstract void start();

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {

    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }
}
