/*
 * Base for the media-browsing pages: it supplies a default layout and, on attach, binds the host
 * activity as the listeners the pages report to. The host must implement MediaClickListener or
 * attaching fails. BrowseStateListener and BrowseCallback are bound only when the host implements
 * them, so those fields may stay null. Subclasses call clickListener and stateListener from their
 * own touch and drag handlers, and set pelvaRio when their layout holds one, so onDestroy can
 * recycle its velocity tracker.
 */
package club.dratenia.mgvoice.core.media.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.View;

import club.dratenia.lib_ui.baseui.BaseFragment;
import club.dratenia.mgvoice.R;
import club.dratenia.mgvoice.common.baseui.FingerPelvaRio;

public abstract class BrowseBaseFragment extends BaseFragment {
    public FingerPelvaRio pelvaRio;
    public MediaClickListener clickListener;
    public BrowseStateListener stateListener;
    public BrowseCallback browseCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragmenet_base_browse_img;
    }

    @Override
    public void initView(View view) {

    }


    /**
     * Called by drag and alpha handlers. In the shown code, LongImageAlphaListener calls
     * onDragStart on every drag progress and calls onAlphaOpaque only when alpha is exactly 1.
     */
    public interface BrowseStateListener {
        boolean shouldConsumeTouch();

        void onDragStart();

        void onAlphaTranslucent();

        void onAlphaOpaque();

    }

    public interface BrowseCallback {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This check runs first and is strict: a host without MediaClickListener gets an
        // IllegalArgumentException naming its class, so the optional listeners below are never
        // bound for it.
        if (activity instanceof MediaClickListener) {
            clickListener = (MediaClickListener) activity;
        } else {
            throw new IllegalArgumentException(activity.getClass().getSimpleName() + " must " +
                    "implement " + "MediaClickListener");
        }
        // The optional listeners stay null when the host lacks them, so every caller checks them
        // before use.
        if (activity instanceof BrowseStateListener) {
            stateListener = (BrowseStateListener) activity;
        }
        if (activity instanceof BrowseCallback) {
            browseCallback = (BrowseCallback) activity;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only subclasses that find a FingerPelvaRio in their layout set pelvaRio, so it may still
        // be null here.
        if (pelvaRio != null) {
            if (pelvaRio.velocityTracker != null) {
                pelvaRio.velocityTracker.recycle();
            }
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Context context = getContext();
        GestureDetector mDetector = new GestureDetector(context,
                new FragmentGestureListener(BrowseBaseFragment.this));

    }

    public interface MediaClickListener {
        void onMediaClick();
    }
}
