/*
 * Defers onLazyLoad until the fragment is first resumed with a view, then runs it once, posted to
 * the view's message queue.
 */
package club.dratenia.mgvoice.core;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

public abstract class ResumeLazyFragment extends BaseStatFragment {

    public boolean pendingLoad = true;

    public abstract void onLazyLoad();

    @Override
    public void onResume() {
        super.onResume();
        if (getLifecycle().getCurrentState() == Lifecycle.State.STARTED) {
            if (pendingLoad) {
                View root = getView();
                if (root != null) {
                    // Posting runs the load on a later pass of the view's message queue. runIdle
                    // checks pendingLoad again, so two resumes before it runs still load only
                    // once.
                    root.post(this::runIdle);
                }
            }
        }
    }

    private void runIdle() {
        if (pendingLoad) {
            pendingLoad = false;
            onLazyLoad();
        }
    }

    @Nullable
    @Override
    public String getPageName() {
        return null;
    }
}
